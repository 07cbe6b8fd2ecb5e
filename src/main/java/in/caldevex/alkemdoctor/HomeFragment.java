/*
 * Drives the doctor side of the home screen: a step-by-step filter panel (designation, then a
 * child FS name, then a sub area) and the doctor list that these picks unlock. Each pick is stored
 * on the hosting MainActivityBottomNavigation, so it outlives this fragment. On every rebuild and
 * resume the stored picks decide which ApiHelper request runs next. Users whose log FS type is "1"
 * skip the first two steps and pick a sub area of their own FS. Each response is parsed with Gson
 * into a list for FilterListAdapter or DoctorListAdapter, and taps on those lists come back
 * through SelectedItem and the row listener. The activity's search box filters the loaded doctor
 * list, and the show buttons set the activity's doctor or chemist mode.
 */
package in.caldevex.alkemdoctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.api.ApiResponseListener;
import in.caldevex.alkemdoctor.api.DocOrChemSelectionCallback;
import in.caldevex.alkemdoctor.api.FiltersSelectionCallback;
import in.caldevex.alkemdoctor.chemist_module.ChemistHomeFragment;
import in.caldevex.alkemdoctor.databinding.FragmentHomeBinding;
import in.caldevex.alkemdoctor.interfaces.FilterSelectionCallBack;
import in.caldevex.alkemdoctor.interfaces.NoDataFoundCallback;
import in.caldevex.alkemdoctor.interfaces.RecyclerViewClickListener;
import in.caldevex.alkemdoctor.model.ChildFsDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.model.SubArea;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.profile.ProfileActivity;

import java.util.List;

import org.json.JSONArray;

/**
 * The fragment is its own listener for all four callback interfaces. The fields below hold it
 * under each interface type so it can be handed to the activity and to the adapters.
 */
public class HomeFragment extends Fragment implements FiltersSelectionCallback, FilterSelectionCallBack, NoDataFoundCallback, DocOrChemSelectionCallback {

    /**
     * These are the three tabs of the filter panel plus its header and the Clear All control.
     * hideButtons may hide two of the tabs and retitle the header.
     */
    TextView selectNameBtn, designationBtn, subAeaBtn, header, clearAll;
    RecyclerView filterRv;
    /**
     * Each designation, name or sub area fetch replaces this adapter, so filterRv shows whichever
     * list answered last.
     */
    FilterListAdapter mFilterListAdapter;
    /**
     * This stays null until a doctor list loads, and the search watcher checks for that before
     * filtering.
     */
    DoctorListAdapter mAdapter;
    Button showDoctorBtn, showChemistBtn;
    public RelativeLayout filterViewLayout;
    FragmentHomeBinding binding;
    /**
     * onCreate reads this from the arguments, and it is passed to every DoctorListAdapter this
     * fragment builds.
     */
    boolean isUpdatedDrList;

    /**
     * callBack and noDataFoundCallback are set only in onCreateView, before the first fetch that
     * hands them to an adapter. The two fields initialized here exist from construction, which
     * onAttach relies on.
     */
    FilterSelectionCallBack callBack;
    FiltersSelectionCallback filtersSelectionCallback = this;
    NoDataFoundCallback noDataFoundCallback;
    DocOrChemSelectionCallback docOrChemSelectionCallback = this;

    /**
     * Built in clickListeners and handed to each DoctorListAdapter, so it must exist before a
     * doctor response arrives. onCreateView ensures this by calling clickListeners before any
     * fetch.
     */
    RecyclerViewClickListener listener;
    /**
     * This view's watcher on the activity's search box; onDestroyView removes it.
     */
    TextWatcher searchWatcher;
    /**
     * The flag travels in the arguments bundle, which Android restores along with the fragment.
     * onCreate reads it back through getArguments(), so instances should be made through this
     * method.
     */
    public static HomeFragment newInstance(boolean isUpdatedDrList) {
        Bundle args = new Bundle();
        args.putBoolean("isUpdatedDrList", isUpdatedDrList);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers this fragment with the activity for filter-button and doctor/chemist events.
        // If the host is not MainActivityBottomNavigation, the cast throws, the exception is
        // swallowed and nothing is registered.
        try {
            ((MainActivityBottomNavigation) getActivity()).initializeCallbacks(filtersSelectionCallback);
            ((MainActivityBottomNavigation) getActivity()).initializeDocOrChemCallBacks(docOrChemSelectionCallback);
        }catch (ClassCastException e) {

        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false when the key is absent from the bundle.
        isUpdatedDrList = getArguments().getBoolean("isUpdatedDrList",false);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Most views are looked up by id here. doctorListRV, filterlayout and dataNotFound are
        // reached later through the binding instead.
        View view = binding.getRoot();
        showDoctorBtn = view.findViewById(R.id.showDoctorBtn);
        showChemistBtn = view.findViewById(R.id.showChemistBtn);
        filterRv = view.findViewById(R.id.filterRv);
        designationBtn = view.findViewById(R.id.designationBtn);
        header = view.findViewById(R.id.header);
        clearAll = view.findViewById(R.id.clearAll);
        filterViewLayout = view.findViewById(R.id.filterViewLayout);
        subAeaBtn = view.findViewById(R.id.subAeaBtn);
        selectNameBtn = view.findViewById(R.id.selectNameBtn);
        // Both callbacks must be set before the fetches below, because their responses pass them
        // into new adapters.
        callBack = this;
        noDataFoundCallback = this;
        // The order matters. clickListeners builds the row listener the doctor adapter needs,
        // designationBtnSelected highlights the first tab as the default step, and hideButtons
        // then hides tabs for log FS type "1" users.
        clickListeners();
        designationBtnSelected();
        hideButtons();

        // Auto-loading happens only when the filter button has not been pressed (0) and the
        // activity is in doctor mode (1). Otherwise the view is returned without any request.
        if(((MainActivityBottomNavigation) getActivity()).filterbtnClicked == 0){
            if(((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection == 1){
                Log.d("check", "onCreateDoc");
                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                ((MainActivityBottomNavigation) getActivity()).frameLayout.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).navigation.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).frameLayout_chem.setVisibility(View.GONE);
                ((MainActivityBottomNavigation) getActivity()).navigation_chem.setVisibility(View.GONE);
                // Log FS type "1" users work on their own FS. With a stored sub area the doctor
                // list loads at once; without one, or without an FS code, the sub area list is
                // fetched so one can be picked.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")){
                    if(userDetails.getFsCode() != null){
                        if(((MainActivityBottomNavigation) getActivity()).subArea != null){
                            fetchDoctorList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        }
                        else {
                            fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                        }
                    }
                    else {
                        fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    }
            }
            else if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null && ((MainActivityBottomNavigation) getActivity()).subArea != null){
                    // Other users need both a picked child FS and a stored sub area before doctors
                    // can load.
                    fetchDoctorList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(),((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                }
            else {
                // If either pick is missing, the chain restarts at the designation list. For
                // example, after Clear All nulls all three picks, a rebuilt view lands here.
                fetchDesignation();
            }
        }
        }
        Log.d("inside", "onCreateDoc");
        return binding.getRoot();
    }

    /**
     * A null log FS type leaves every tab visible. INVISIBLE keeps the hidden tabs' space in the
     * layout, unlike GONE.
     */
    private void hideButtons() {
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        if(userDetails.getLogFsType() != null){
            if(userDetails.getLogFsType().equalsIgnoreCase("1")){
                designationBtn.setVisibility(View.INVISIBLE);
                selectNameBtn.setVisibility(View.INVISIBLE);
                header.setText("Select Subarea");
            }
        }
    }

    private void clickListeners() {
        showDoctorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the chemist fragment is rebuilt (showDoctor false, showChemist true) before
                // the switch to doctor mode. Resetting filterbtnClicked lets later rebuilds and
                // resumes auto-load again.
                docOrChemSelectionCallback.fragSelectionClick(false, true);
                ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 0;
                ((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection = 1;
                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                // The list loads and the panel closes only if the needed picks are stored.
                // Otherwise the mode flags still change, but the panel stays open and nothing is
                // fetched.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                    if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                        fetchDoctorList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        showHideFilterScreen(false, false);
                        ((MainActivityBottomNavigation) getActivity()).showHideBottomNavigation(true);
                    }
                }
                else if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                    // For other users, each part of the request (FS code, employee number and sub
                    // area code) is checked for null before the call.
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null) {
                        if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null) {
                            if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                                if(((MainActivityBottomNavigation) getActivity()).subArea.getSubCode() != null){
                                    fetchDoctorList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(),((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                                    showHideFilterScreen(false, false);
                                    ((MainActivityBottomNavigation) getActivity()).showHideBottomNavigation(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        showChemistBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to chemist mode closes the filter panel and swaps which frame and
                // bottom navigation of the activity are visible. No doctor request is made.
                docOrChemSelectionCallback.fragSelectionClick(false, true);
                ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 0;
                ((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection = 2;
                showHideFilterScreen(false, false);
                ((MainActivityBottomNavigation) getActivity()).frameLayout.setVisibility(View.GONE);
                ((MainActivityBottomNavigation) getActivity()).navigation.setVisibility(View.GONE);
                ((MainActivityBottomNavigation) getActivity()).frameLayout_chem.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).navigation_chem.setVisibility(View.VISIBLE);
            }
        });

        designationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityBottomNavigation) getActivity()).designation = null;
                // Only the designation pick is cleared. Any stored name and sub area stay on the
                // activity until they are replaced or cleared by Clear All.
                designationBtnSelected();
                fetchDesignation();

            }
        });

        selectNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name list depends on the designation type. Without a stored designation that
                // carries one, the user gets an alert and no request is sent.
                if (((MainActivityBottomNavigation) getActivity()).designation == null ||
                        ((MainActivityBottomNavigation) getActivity()).designation.getDesignationType() == null) {
                    ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Designation");
                } else {
                    selectNameBtnSelected();
                    fetchChildFS(((MainActivityBottomNavigation) getActivity()).designation.getDesignationType());
                }


            }
        });

        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                // For log FS type "1" users, only the sub area list is refetched and the show
                // buttons are disabled. The stored sub area itself stays on the activity.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                    fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                } else {
                    ((MainActivityBottomNavigation) getActivity()).designation = null;
                    ((MainActivityBottomNavigation) getActivity()).childFsDetails = null;
                    ((MainActivityBottomNavigation) getActivity()).subArea = null;
                    // With all three picks cleared just above, the chain restarts at the
                    // designation list, with the first tab highlighted and both show buttons
                    // disabled.
                    fetchDesignation();
                    designationBtnSelected();
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }

            }
        });

        subAeaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                // The own-FS branch leaves the tab highlight unchanged. For other users the sub
                // area list belongs to the picked child FS, so a name with both an FS code and an
                // employee number must be chosen first.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                    fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                } else {
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null &&
                            ((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null &&
                    ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null){
                        subAreaBtnSelected();
                        fetchSubArea(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo());
                    }
                    else{
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Name");
                    }
                }
            }
        });

        ((MainActivityBottomNavigation) getActivity()).editText.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters by the full current text, not just the change. Before the
                // first doctor list loads there is nothing to filter, so typing has no effect.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The FS and place sent to the profile are read from the activity when the row is tapped,
        // not from when the list was loaded. Clear All or an unticked pick leaves the list on
        // screen without them, and a row then opens nothing.
        listener = (view, details, position) -> {
            // Type "1" users need only a sub area. Other users also need a child FS, because its
            // codes replace the user's own in the extras.
            UserDetails userDetails = UserDetails.getLoggedInUserDetails();
            if (((MainActivityBottomNavigation) getActivity()).subArea == null || (!userDetails.getLogFsType().equalsIgnoreCase("1")
                    && ((MainActivityBottomNavigation) getActivity()).childFsDetails == null)) {
                return;
            }
            Intent profileIntent = new Intent(getActivity(), ProfileActivity.class);
            profileIntent.putExtra("doctorDetails", details);
            // For type "1" users the FS code and employee number are the logged-in user's own.
            // Otherwise the picked child FS supplies them under the same keys.
            if(userDetails.getLogFsType().equalsIgnoreCase("1")){
                profileIntent.putExtra("fsCode",userDetails.getFsCode());
                profileIntent.putExtra("empNo",userDetails.getEmpCode());

            }else {
                profileIntent.putExtra("fsCode",((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode());
                profileIntent.putExtra("empNo",((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo());
            }
            profileIntent.putExtra("place",((MainActivityBottomNavigation) getActivity()).subArea.getSubName());
            startActivity(profileIntent);

        };
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("OnActivity", "onOnActivity");
        // App.isFirstFilter is a process-wide flag. Only the first HomeFragment to reach this
        // point opens the filter panel in its first-load form, and clearing the flag stops later
        // instances from doing so.
        if(App.isFirstFilter){
            Log.d("OnActivity", "inside");
            showHideFilterScreen(true, true);
            App.isFirstFilter = false;
        }

    }

    /**
     * The search box belongs to the activity and outlives this view. Without this removal, every
     * new view would add another watcher, each still filtering through its own fragment's adapter.
     */
    @Override
    public void onDestroyView() {
        ((MainActivityBottomNavigation) getActivity()).editText.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("inside", "onResumeDoc");
        // onResume runs after onCreateView and again whenever the fragment returns to the
        // foreground. It repeats the same choice of request using the picks stored on the activity
        // at that moment, and skips it while filterbtnClicked is 1 or chemist mode is on.
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        if(((MainActivityBottomNavigation) getActivity()).filterbtnClicked == 0){
            if(((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection == 1){
                Log.d("check", "onResumeDoc");
                ((MainActivityBottomNavigation) getActivity()).frameLayout.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).navigation.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).frameLayout_chem.setVisibility(View.GONE);
                ((MainActivityBottomNavigation) getActivity()).navigation_chem.setVisibility(View.GONE);
                if (userDetails.getLogFsType().equalsIgnoreCase("1")){
                    if(userDetails.getFsCode() != null){
                        if(((MainActivityBottomNavigation) getActivity()).subArea != null){
                            fetchDoctorList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        }
                        else {
                            fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                        }
                    }
                    else {
                        fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    }
                }
                else if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null && ((MainActivityBottomNavigation) getActivity()).subArea != null){
                    fetchDoctorList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(),((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                }
                else {
                    fetchDesignation();
                }
            }
        }


    }

    private void fetchDoctorList(String fsCode, String empCode, String subAreaCode) {
        // The request is asynchronous, and everything below runs when ApiHelper delivers a JSON
        // array. The header texts therefore use the picks stored when the response arrives, not
        // those stored at call time.
        ApiHelper.getDocList((MainActivityBottomNavigation) getActivity(), fsCode, empCode, subAreaCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                // The TypeToken carries the generic element type Gson needs, since
                // List<DoctorDetails>.class cannot be written in Java.
                List<DoctorDetails> mDocList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<DoctorDetails>>() {
                }.getType());

                // Only the first row is checked. A response of [{}] parses to one DoctorDetails
                // with a null code and shows the alert, and an empty array [] fails the size check
                // and shows the same alert.
                if (mDocList.size() > 0) {
                    if (mDocList.get(0).getCode() != null) {
                        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                        // Each successful load replaces the adapter, so the search watcher and
                        // noListFound then work on this new list.
                        mAdapter = new DoctorListAdapter(getActivity(), mDocList, listener,isUpdatedDrList,noDataFoundCallback);
                        setUpDoctorRecyclerView();



                        // The header names the user's own FS for log FS type "1" and the picked
                        // child FS otherwise. This fragment enables the search box only here,
                        // after a list has loaded.
                        if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                            ((MainActivityBottomNavigation) getActivity()).fsName.setText("Selected F.S: " + userDetails.getFsName());
                        } else {
                            ((MainActivityBottomNavigation) getActivity()).fsName.setText("Selected F.S: " + ((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsName());
                        }
                        ((MainActivityBottomNavigation) getActivity()).place.setText(((MainActivityBottomNavigation) getActivity()).subArea.getSubName());
                        ((MainActivityBottomNavigation) getActivity()).editText.setEnabled(true);
                    } else {
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Doctors Found");

                    }
                } else {
                    ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Doctors Found");

                }

            }
        });
    }

    private void fetchSubArea(String fsCode, String empCode) {
        // The sub areas are shown in filterRv as list type 3, so taps on them arrive in
        // SelectedItem's sub area case.
        ApiHelper.getSubAreas((MainActivityBottomNavigation) getActivity(), fsCode, empCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                List<SubArea> mSubAreaList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SubArea>>() {
                }.getType());
                // As with doctors, a non-empty list whose first entry lacks a sub code counts as
                // no data.
                if (mSubAreaList.size() > 0) {
                    if (mSubAreaList.get(0).getSubCode() != null) {
                        Log.e("fs Success", mSubAreaList.get(0).getSubName());
                        mFilterListAdapter = new FilterListAdapter(getActivity(), mSubAreaList, 3, callBack);
                        setUpRecyclerView();
                    } else {
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");

                    }
                } else {
                    ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");
                }

            }
        });
    }

    private void fetchChildFS(String fsType) {

        UserDetails userDetails = UserDetails.getLoggedInUserDetails();

        Log.e("LOGINFS_TYPE",userDetails.getLogFsType()+"--");

        // The request uses the logged-in user's own FS code and employee number, narrowed by the
        // designation type. Results appear as list type 2.
        ApiHelper.getChildFs((MainActivityBottomNavigation) getActivity(), userDetails.getFsCode(), userDetails.getEmpCode(), fsType,
                new ApiResponseListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        List<ChildFsDetails> mChildfsList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ChildFsDetails>>() {
                        }.getType());
                        if (mChildfsList.size() > 0) {
                            if (mChildfsList.get(0).getFsCode() != null) {
                                Log.e("fs Success", mChildfsList.get(0).getFsCode());
                                mFilterListAdapter = new FilterListAdapter(getActivity(), mChildfsList, 2, callBack);
                                setUpRecyclerView();
                            } else {
                                ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");
                            }
                        } else {
                            ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");
                        }

                    }
                });
    }

    private void fetchDesignation() {
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        // This is the first step of the chain for users who are not log FS type "1", and results
        // appear as list type 1. The first entry must carry a designation type, or the list counts
        // as empty.
        ApiHelper.getDesignations((MainActivityBottomNavigation) getActivity(), userDetails.getFsCode(), userDetails.getEmpCode(),
                new ApiResponseListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        List<Designation> mDesignationList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Designation>>() {
                        }.getType());
                        if (mDesignationList.size() > 0) {
                            if (mDesignationList.get(0).getDesignationType() != null) {
                                Log.e("designation Success", mDesignationList.get(0).getDesignation());
                                mFilterListAdapter = new FilterListAdapter(getActivity(), mDesignationList, 1, callBack);
                                setUpRecyclerView();
                            } else {
                                ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");
                            }
                        } else {
                            ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Data Found");
                        }

                    }
                });
    }

    /**
     * The three tab highlights are exclusive: one tab gets the white background and the other two
     * turn transparent.
     */
    private void designationBtnSelected() {
        designationBtn.setBackgroundResource(R.color.white);
        selectNameBtn.setBackgroundColor(Color.TRANSPARENT);
        subAeaBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void selectNameBtnSelected() {
        designationBtn.setBackgroundColor(Color.TRANSPARENT);
        selectNameBtn.setBackgroundResource(R.color.white);
        subAeaBtn.setBackgroundColor(Color.TRANSPARENT);
    }

    private void subAreaBtnSelected() {
        designationBtn.setBackgroundColor(Color.TRANSPARENT);
        selectNameBtn.setBackgroundColor(Color.TRANSPARENT);
        subAeaBtn.setBackgroundResource(R.color.white);
    }

    /**
     * Enabling pairs setEnabled with a background swap so the look matches the state. Only
     * SelectedItem's sub area case calls the enabling pair.
     */
    private void showDoctorBtnEnabled() {
        showDoctorBtn.setEnabled(true);
        showDoctorBtn.setBackgroundResource(R.drawable.show_doc_btn_bg);
    }
    private void showDoctorBtnDisabled() {
        showDoctorBtn.setEnabled(false);
        showDoctorBtn.setBackgroundResource(R.drawable.disablebtn_style_new_bg);
    }
    private void showChemistBtnEnabled() {
        showChemistBtn.setEnabled(true);
        showChemistBtn.setBackgroundResource(R.drawable.show_doc_btn_bg);
    }

    private void showChemistBtnDisabled() {
        showChemistBtn.setEnabled(false);
        showChemistBtn.setBackgroundResource(R.drawable.disablebtn_style_new_bg);
    }
    /**
     * All three filter steps use this. Each call installs a fresh layout manager and swaps in
     * whatever mFilterListAdapter holds, replacing the previous list.
     */
    public void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        filterRv.setLayoutManager(layoutManager);
        filterRv.setItemAnimator(new DefaultItemAnimator());
        filterRv.setAdapter(mFilterListAdapter);
        filterRv.setNestedScrollingEnabled(false);
    }
    /**
     * The doctor list gets the same setup, but it lives in the binding rather than in a field set
     * by findViewById.
     */
    public void setUpDoctorRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.doctorListRV.setLayoutManager(layoutManager);
        binding.doctorListRV.setItemAnimator(new DefaultItemAnimator());
        binding.doctorListRV.setAdapter(mAdapter);
        binding.doctorListRV.setNestedScrollingEnabled(false);
    }

    /**
     * The two flags act independently. isFirstLoad chooses between showing the header with
     * filterViewLayout gone, or hiding the header with filterViewLayout shown. showFilterLayout
     * shows or removes the included filter panel. For example, (true, true) from onActivityCreated
     * shows the header and the panel, and (false, false) from the show buttons hides the panel and
     * reveals filterViewLayout.
     */
    public void showHideFilterScreen(boolean showFilterLayout,boolean isFirstLoad) {
        Log.d("inside", "ShowHideFilter");
            if(isFirstLoad){
                Log.d("firstLoad", "ShowHideFilter");
                App.logite("firstLoad","ininin");

                header.setVisibility(View.VISIBLE);
                filterViewLayout.setVisibility(View.GONE);
            }else{
                Log.d("firstLoadElse", "ShowHideFilter");
                App.logite("firstLoad","outtt");
                header.setVisibility(View.INVISIBLE);
                filterViewLayout.setVisibility(View.VISIBLE);

            }
            if(showFilterLayout){
                Log.d("Visibility", "ShowHideFilter");
                App.logite("visibility","ininin");

                binding.filterlayout.getRoot().setVisibility(View.VISIBLE);
            }
            else{
                Log.d("VisibilityElse", "ShowHideFilter");
                App.logite("visibility","gonee");

                binding.filterlayout.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void filterClick(boolean showFilter,boolean firstLoad) {
        // Setting filterbtnClicked to 1 stops onCreateView and onResume from auto-loading until a
        // show button sets it back to 0.
        Log.d("filterClick", "ShowHideFilter");
        ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 1;
        showHideFilterScreen(showFilter,firstLoad);
    }

    @Override
    public void SelectedItem(int type, boolean isChecked, Object dataObject) {
        // type says which list the tap came from and matches the number each fetch passes
        // to FilterListAdapter: 1 for designations, 2 for child FS entries, 3 for sub areas. Each
        // pick is stored on the activity so it outlives this fragment. Only a sub area with a
        // non-null code switches the show buttons to their enabled background. An incomplete
        // designation or name pick resets them.
        switch (type) {
            // isChecked is not read, and the stored pick is exactly the object passed, so a null
            // argument clears it. A designation with a type leaves the show buttons untouched.
            case 1:
                ((MainActivityBottomNavigation) getActivity()).designation = (Designation) dataObject;
                if(((MainActivityBottomNavigation) getActivity()).designation != null
                            && ((MainActivityBottomNavigation) getActivity()).designation.getDesignationType() != null){

                    }
                    else {
                        showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                    }
                break;
            case 2:
                ((MainActivityBottomNavigation) getActivity()).childFsDetails = (ChildFsDetails) dataObject;
                // A name carrying both codes also leaves the buttons as they are, because the sub
                // area step decides when they enable.
                if(((MainActivityBottomNavigation) getActivity()).childFsDetails != null
                            && ((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null
                        && ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null
                ){

                    }
                    else {
                showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                    }
                break;
            case 3:
                ((MainActivityBottomNavigation) getActivity()).subArea = (SubArea) dataObject;
                // For example, a sub area with a code enables both buttons, while a null or
                // code-less one disables them. A later incomplete designation or name pick
                // disables them again even though the sub area is still stored.
                if(((MainActivityBottomNavigation) getActivity()).subArea != null
                            && ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode() != null){
                    showDoctorBtnEnabled();
                    showChemistBtnEnabled();

                }
                else {
                showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }
                break;
        }
    }

    @Override
    public void noListFound(boolean isListEmpty) {
        // This fragment is passed to each DoctorListAdapter as its NoDataFoundCallback. This
        // method toggles the binding's dataNotFound view.
        if (isListEmpty) {
            binding.dataNotFound.setVisibility(View.VISIBLE);
        } else {
            binding.dataNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * showDoctor replaces the home fragment with a fresh instance whose isUpdatedDrList is false.
     * showChemist does the same for the chemist fragment. The two are independent, so (true, true)
     * reloads both.
     */
    @Override
    public void fragSelectionClick(boolean showDoctor, boolean showChemist) {
        if (showDoctor) {
            ((MainActivityBottomNavigation) getActivity()).fragment = HomeFragment.newInstance(false);
            ((MainActivityBottomNavigation) getActivity()).loadFragment(((MainActivityBottomNavigation) getActivity()).fragment);
        }
        // This fragment's show buttons call this with (false, true), so they rebuild only the
        // chemist fragment. The new instance is stored on the activity before loadFragmentChem
        // receives it.
        if (showChemist){
            ((MainActivityBottomNavigation) getActivity()).fragmentChem = ChemistHomeFragment.newInstance(false);
            ((MainActivityBottomNavigation) getActivity()).loadFragmentChem(((MainActivityBottomNavigation) getActivity()).fragmentChem);
        }
    }
}
