/*
 * Shows the chemist list for a field staff user and runs the filter panel that picks whose
 * chemists to load. The chain is designation, then name (child field staff), then sub area, and
 * each pick is stored on the host MainActivityBottomNavigation in designation, childFsDetails and
 * subArea, which this fragment and the activity both read. Users whose getLogFsType is "1" skip
 * the first two steps and pick only a sub area under their own codes. Each fetch method calls
 * ApiHelper, parses the JSONArray with Gson and, when the list is non-empty, builds an adapter for
 * filterRv or doctorListRV; otherwise it shows an alert. onCreateView and onResume each decide
 * what to load from the activity's filterbtnClicked and chem_or_doc_toogle_selection flags.
 */
package in.caldevex.alkemdoctor.chemist_module;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.caldevex.alkemdoctor.App;
import in.caldevex.alkemdoctor.FilterListAdapter;
import in.caldevex.alkemdoctor.HomeFragment;
import in.caldevex.alkemdoctor.MainActivityBottomNavigation;
import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.api.ApiResponseListener;
import in.caldevex.alkemdoctor.api.DocOrChemSelectionCallback;
import in.caldevex.alkemdoctor.api.FiltersSelectionCallbackChem;
import in.caldevex.alkemdoctor.chemist_module.adapter.ChemistListAdapter;
import in.caldevex.alkemdoctor.chemist_module.chemistInterface.RecyclerViewClickListener_chem;
import in.caldevex.alkemdoctor.databinding.FragmentChemistHomeBinding;
import in.caldevex.alkemdoctor.interfaces.FilterSelectionCallBack;
import in.caldevex.alkemdoctor.interfaces.NoDataFoundCallback;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.ChildFsDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.SubArea;
import in.caldevex.alkemdoctor.model.UserDetails;

import java.util.List;

import org.json.JSONArray;

/**
 * Serves as its own callback for four interfaces: the activity's filter button and doctor/chemist
 * toggle (registered in onAttach), picks in the filter list (FilterListAdapter), and empty-list
 * notices (ChemistListAdapter).
 */
public class ChemistHomeFragment extends Fragment implements FiltersSelectionCallbackChem, FilterSelectionCallBack, NoDataFoundCallback, DocOrChemSelectionCallback {
    /**
     * Read from the arguments in onCreate and used only as a ChemistListAdapter constructor
     * argument.
     */
    boolean isUpdatedDrList;
    TextView clearAll;
    TextView designationBtn;
    TextView selectNameBtn;
    TextView subAeaBtn;
    /**
     * Built in clickListeners and given to every new ChemistListAdapter. clickListeners runs in
     * onCreateView before any fetch starts, so it is set before any chemist response can use it.
     */
    RecyclerViewClickListener_chem listener;
    /**
     * This view's watcher on the activity's search box; onDestroyView removes it.
     */
    TextWatcher searchWatcher;
    /**
     * Stays null until the first chemist list loads. The search watcher checks for null, so typing
     * before then does nothing.
     */
    ChemistListAdapter mAdapter;
    FragmentChemistHomeBinding binding;
    Button showDoctorBtn;
    Button showChemistBtn;
    RecyclerView filterRv;
    TextView header;
    RelativeLayout filterViewLayout;
    /**
     * Replaced by each sub area, child field staff or designation response, so filterRv shows
     * whichever of those responses arrived last.
     */
    FilterListAdapter mFilterListAdapter;
    /**
     * Both callback fields point at this fragment and are set in onCreateView before any fetch can
     * hand them to an adapter.
     */
    FilterSelectionCallBack callBack;
    NoDataFoundCallback noDataFoundCallback;
    /**
     * These two initializers refer to this instance. The doctor and chemist buttons call through
     * docOrChemSelectionCallback, so their taps reach fragSelectionClick.
     */
    DocOrChemSelectionCallback docOrChemSelectionCallback = this;
    FiltersSelectionCallbackChem filtersSelectionCallback = this;

    /**
     * Keeps the flag in the arguments Bundle so it survives fragment recreation. onCreate reads it
     * back under the same key.
     */
    public static ChemistHomeFragment newInstance(boolean isUpdatedDrList) {
        ChemistHomeFragment fragment = new ChemistHomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpdatedDrList", isUpdatedDrList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not a MainActivityBottomNavigation, the cast throws, the exception is
        // swallowed and neither callback is registered with the activity.
        try {
            ((MainActivityBottomNavigation) getActivity()).initializeCallBacksChem(filtersSelectionCallback);
            ((MainActivityBottomNavigation) getActivity()).initializeDocOrChemCallBacks(docOrChemSelectionCallback);


        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance. The default false applies only when the Bundle lacks the key.
        isUpdatedDrList = getArguments().getBoolean("isUpdatedDrList", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without the container and returned at the end. The other views are then looked
        // up by id on this same root.
        binding = FragmentChemistHomeBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        showDoctorBtn = rootView.findViewById(R.id.showDoctorBtn);
        showChemistBtn = rootView.findViewById(R.id.showChemistBtn);
        filterRv = rootView.findViewById(R.id.filterRv);
        designationBtn = rootView.findViewById(R.id.designationBtn);
        header = rootView.findViewById(R.id.header);
        clearAll = rootView.findViewById(R.id.clearAll);
        filterViewLayout = rootView.findViewById(R.id.filterViewLayout);
        subAeaBtn = rootView.findViewById(R.id.subAeaBtn);
        selectNameBtn = rootView.findViewById(R.id.selectNameBtn);
        callBack = this;
        noDataFoundCallback = this;
        // Must run before the loading logic below, because fetchChemistList passes the listener
        // that it assigns.
        clickListeners();

        // Highlights the Designation tab first. hideButtons then hides Designation and Name for
        // type "1" users, leaving only the sub area tab in use.
        designationBtnSelected();
        hideButtons();

        // Loads only while the activity's filter button has not been pressed (filterClick sets the
        // flag to 1, and the doctor and chemist buttons reset it to 0) and the chemist side is
        // selected (2).
        if (((MainActivityBottomNavigation) getActivity()).filterbtnClicked == 0) {
            if (((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection == 2) {
                Log.d("check", "onCreateChem");

                UserDetails userDetails = UserDetails.getLoggedInUserDetails();

                // A type "1" user loads chemists under their own codes once a sub area exists, and
                // otherwise loads the sub area list. Other users need both a picked name and a sub
                // area; missing either restarts the chain at the designation list.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {


                    // A null fs code never reaches fetchChemistList; it takes the same
                    // fetchSubArea path as the no-sub-area case.
                    if (userDetails.getFsCode() != null) {

                        if (((MainActivityBottomNavigation) getActivity()).subArea != null) {

                            fetchChemistList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        } else {
                            fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                        }

                    } else {
                        fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    }

                } else {


                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                        if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                            fetchChemistList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());

                        } else {
                            fetchDesignation();
                        }
                    } else {
                        fetchDesignation();
                    }
                }
            }
        }
        Log.d("inside", "onCreateChem");

        return binding.getRoot();
    }

    /**
     * getLogFsType is null-checked here, so a user with no type keeps all three tabs.
     */
    private void hideButtons() {
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        if (userDetails.getLogFsType() != null) {
            if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                // INVISIBLE rather than GONE keeps the space of both buttons, so the sub area tab
                // does not shift position.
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

                // Loads a fresh HomeFragment into the doctor container via fragSelectionClick,
                // then sets the toggle to 1 and swaps the containers and navigation bars so that
                // the doctor side shows and the chemist side is gone.
                docOrChemSelectionCallback.fragSelectionClick(true, false);

                ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 0;
                ((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection = 1;

                showHideFilterScreen(false, false);

                ((MainActivityBottomNavigation) getActivity()).frameLayout.setVisibility(View.VISIBLE);
                ((MainActivityBottomNavigation) getActivity()).navigation.setVisibility(View.VISIBLE);

                ((MainActivityBottomNavigation) getActivity()).frameLayout_chem.setVisibility(View.GONE);

                ((MainActivityBottomNavigation) getActivity()).navigation_chem.setVisibility(View.GONE);

            }
        });
        showChemistBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the doctor button, this passes showDoctor as true, so a fresh HomeFragment
                // is loaded. This fragment then reloads its own list below from the stored picks.
                docOrChemSelectionCallback.fragSelectionClick(true, false);

                ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 0;
                ((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection = 2;

                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                // Type "1" users need only a stored sub area; their fs and emp codes come from the
                // logged-in user.
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {


                    // subArea is set when SelectedItem case 3 receives a sub area. Without one the
                    // tap loads nothing and keeps the filter screen open.
                    if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                        fetchChemistList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());

                        showHideFilterScreen(false, false);
                        ((MainActivityBottomNavigation) getActivity()).showHideBottomNavigation(true);
                    }
                } else {

                    // Every link must be non-null: the child field staff, its fs code and emp
                    // number, the sub area and its sub code. A null anywhere leaves the filter
                    // screen open and shows no message.
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                        if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null) {
                            if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null) {

                                if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                                    if (((MainActivityBottomNavigation) getActivity()).subArea.getSubCode() != null) {

                                        fetchChemistList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(),
                                                ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(),
                                                ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());

                                        showHideFilterScreen(false, false);
                                        ((MainActivityBottomNavigation) getActivity()).showHideBottomNavigation(true);
                                    }
                                }
                            }
                        }
                    }

                }

            }
        });
        // Clears the stored designation before refetching, so the Name tab alerts until a new
        // designation is picked.
        designationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivityBottomNavigation) getActivity()).designation = null;
                designationBtnSelected();
                fetchDesignation();
            }
        });
        selectNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The designation type picked in step one is the parameter that fetchChildFS sends
                // to the server.
                if (((MainActivityBottomNavigation) getActivity()).designation != null) {
                    if (((MainActivityBottomNavigation) getActivity()).designation.getDesignationType() != null) {
                        selectNameBtnSelected();

                        fetchChildFS(((MainActivityBottomNavigation) getActivity()).designation.getDesignationType());
                    } else {
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Designation");

                    }
                } else {
                    ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Designation");

                }

            }
        });

        // Type "1" users reload the sub area list but keep the stored sub area. Other users lose
        // all three picks and restart at the designation list. In both cases the show buttons stay
        // disabled until SelectedItem case 3 receives a sub area with a code.
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {

                    fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();

                } else {

                    ((MainActivityBottomNavigation) getActivity()).designation = null;
                    ((MainActivityBottomNavigation) getActivity()).childFsDetails = null;
                    ((MainActivityBottomNavigation) getActivity()).subArea = null;
                    fetchDesignation();
                    designationBtnSelected();
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }
            }
        });

        // Type "1" users fetch sub areas under their own codes. Other users fetch them under the
        // picked name, so the request needs that pick's fs code and emp number.
        subAeaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                    fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                } else {
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                        if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null) {
                            if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null) {
                                subAreaBtnSelected();
                                fetchSubArea(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo());
                            } else {
                                ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Name");

                            }
                        } else {
                            ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Name");

                        }
                    } else {
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("Please Select the Name");

                    }
                }

            }
        });
        ((MainActivityBottomNavigation) getActivity()).editText.addTextChangedListener(searchWatcher = new TextWatcher() {
            // Each change sends the whole current text of the activity's search box to the
            // adapter's filter, not only the changed range.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

        // Handed to ChemistListAdapter in fetchChemistList. The profile gets fs/emp codes from the
        // same source used to load the list, read when the row is tapped. Clear All or an unticked
        // pick leaves the list on screen without them, and a row then opens nothing.
        listener = (view, model, position) -> {

            UserDetails userDetails = UserDetails.getLoggedInUserDetails();
            if (((MainActivityBottomNavigation) getActivity()).subArea == null || (!userDetails.getLogFsType().equalsIgnoreCase("1")
                    && ((MainActivityBottomNavigation) getActivity()).childFsDetails == null)) {
                return;
            }
            // putExtra compiles with this model, so ChemistDetails is Parcelable or Serializable
            // and the profile receives a copy under "chemistDetails".
            Intent intent = new Intent(getActivity(), ChemistProfileActivity.class);
            intent.putExtra("chemistDetails", model);
            if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                intent.putExtra("fsCode", userDetails.getFsCode());
                intent.putExtra("empNo", userDetails.getEmpCode());
            } else {
                intent.putExtra("fsCode", ((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode());
                intent.putExtra("empNo", ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo());
            }
            // The profile receives the sub area's display name here, not its code.
            intent.putExtra("place", ((MainActivityBottomNavigation) getActivity()).subArea.getSubName());
            startActivity(intent);

        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A static one-shot flag. Only the first fragment to reach this point opens the filter
        // panel in first-load form, and it clears the flag so that later instances start with the
        // panel in its layout default.
        if (App.isFirstFilter) {
            showHideFilterScreen(true, true);
            App.isFirstFilter = false;
        }
    }

    @Override
    public void onDestroyView() {
        ((MainActivityBottomNavigation) getActivity()).editText.removeTextChangedListener(searchWatcher);
        // The search box belongs to the activity and outlives this view. Without the removal, each
        // recreated view would add another watcher, and the old ones would keep filtering their
        // own adapters.
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Repeats the decision from onCreateView and also brings the chemist container and
        // navigation to the front. On first display both methods run, so the same request goes out
        // twice.
        super.onResume();
        Log.d("inside", "onResumeChem");
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();

        if (((MainActivityBottomNavigation) getActivity()).filterbtnClicked == 0) {
            if (((MainActivityBottomNavigation) getActivity()).chem_or_doc_toogle_selection == 2) {
                Log.d("check", "onResumeChem");

                ((MainActivityBottomNavigation) getActivity()).frameLayout.setVisibility(View.GONE);
                ((MainActivityBottomNavigation) getActivity()).navigation.setVisibility(View.GONE);

                ((MainActivityBottomNavigation) getActivity()).frameLayout_chem.setVisibility(View.VISIBLE);

                ((MainActivityBottomNavigation) getActivity()).navigation_chem.setVisibility(View.VISIBLE);

                if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                    if (userDetails.getFsCode() != null) {

                        if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                            fetchChemistList(userDetails.getFsCode(), userDetails.getEmpCode(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        } else {
                            fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                        }
                    } else {
                        fetchSubArea(userDetails.getFsCode(), userDetails.getEmpCode());
                    }

                } else {
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                        if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                            fetchChemistList(((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode(), ((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo(), ((MainActivityBottomNavigation) getActivity()).subArea.getSubCode());
                        } else {
                            fetchDesignation();
                        }
                    } else {
                        fetchDesignation();
                    }
                }
            }
        }
    }

    /**
     * The response reads the activity's childFsDetails and subArea when it arrives, not when the
     * request was made. Each success builds a new adapter, attaches it to doctorListRV, writes the
     * field staff name and sub area name into the activity header, and enables the search box.
     */
    private void fetchChemistList(String fsCode, String empCode, String subCode) {
        ApiHelper.getChemList(((MainActivityBottomNavigation) getActivity()), fsCode, empCode, subCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                List<ChemistDetails> chemDetails = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ChemistDetails>>() {
                }.getType());
                // Only the first element's code is checked. An empty array ("[]" gives size 0) or
                // a null first code shows "No Chemist Found" and leaves the previous adapter on
                // screen.
                if (chemDetails.size() > 0) {

                    if (chemDetails.get(0).getCode() != null) {

                        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
                        mAdapter = new ChemistListAdapter(getActivity(), chemDetails, listener, isUpdatedDrList, noDataFoundCallback);
                        setUpDoctorRecyclerView();

                        if (userDetails.getLogFsType().equalsIgnoreCase("1")) {
                            ((MainActivityBottomNavigation) getActivity()).fsName.setText("Selected F.S: " + userDetails.getFsName());
                        } else {
                            ((MainActivityBottomNavigation) getActivity()).fsName.setText("Selected F.S: " + ((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsName());
                        }

                        ((MainActivityBottomNavigation) getActivity()).place.setText(((MainActivityBottomNavigation) getActivity()).subArea.getSubName());

                        ((MainActivityBottomNavigation) getActivity()).editText.setEnabled(true);
                    } else {
                        ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Chemist Found");

                    }

                } else {
                    ((MainActivityBottomNavigation) getActivity()).showAlertDialog("No Chemist Found");
                }
            }
        });
    }

    /**
     * A successful response replaces filterRv's adapter with a sub area list of type 3, so each
     * pick there reaches SelectedItem case 3.
     */
    private void fetchSubArea(String fsCode, String empCode) {

        ApiHelper.getSubAreas(((MainActivityBottomNavigation) getActivity()), fsCode, empCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                List<SubArea> subAreaList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SubArea>>() {
                }.getType());
                if (subAreaList.size() > 0) {

                    // As in the other fetches, only the first element decides between building the
                    // list and showing "No Data Found".
                    if (subAreaList.get(0).getSubCode() != null) {

                        Log.e("fs Success", subAreaList.get(0).getSubName());

                        mFilterListAdapter = new FilterListAdapter(getActivity(), subAreaList, 3, callBack);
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
     * Always queries with the logged-in user's own codes plus the picked designation type, and
     * lists the results as type 2.
     */
    private void fetchChildFS(String designationType) {

        UserDetails userDetails = UserDetails.getLoggedInUserDetails();

        Log.e("LOGINFS_TYPE", userDetails.getLogFsType() + "--");

        ApiHelper.getChildFs(((MainActivityBottomNavigation) getActivity()), userDetails.getFsCode(), userDetails.getEmpCode(),
                designationType, new ApiResponseListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {

                        List<ChildFsDetails> childFSList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ChildFsDetails>>() {
                        }.getType());
                        if (childFSList.size() > 0) {

                            if (childFSList.get(0).getFsCode() != null) {

                                Log.e("fs Success", childFSList.get(0).getFsCode());

                                mFilterListAdapter = new FilterListAdapter(getActivity(), childFSList, 2, callBack);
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
     * Always queries with the logged-in user's codes and lists the results as type 1, the start of
     * the filter chain.
     */
    private void fetchDesignation() {
        UserDetails userDetails = UserDetails.getLoggedInUserDetails();

        ApiHelper.getDesignations(((MainActivityBottomNavigation) getActivity()), userDetails.getFsCode(), userDetails.getEmpCode(), new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                List<Designation> mDesignation = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<Designation>>() {
                }.getType());

                if (mDesignation.size() > 0) {
                    if (mDesignation.get(0).getDesignationType() != null) {
                        Log.e("designation Success", mDesignation.get(0).getDesignation());
                        mFilterListAdapter = new FilterListAdapter(getActivity(), mDesignation, 1, callBack);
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
     * These three helpers give exactly one tab the white background and make the other two
     * transparent.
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
     * Each of these four helpers switches the enabled state and the matching background drawable
     * together, so a disabled button also looks disabled.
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
     * Each call installs a new layout manager and animator, and replacing the adapter discards the
     * previous filter list. Nested scrolling is switched off.
     */
    public void setUpRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        filterRv.setLayoutManager(mLayoutManager);
        filterRv.setItemAnimator(new DefaultItemAnimator());
        filterRv.setAdapter(mFilterListAdapter);
        filterRv.setNestedScrollingEnabled(false);
    }

    /**
     * Same setup as setUpRecyclerView, but for the chemist list in doctorListRV with mAdapter.
     */
    public void setUpDoctorRecyclerView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.doctorListRV.setLayoutManager(mLayoutManager);
        binding.doctorListRV.setItemAnimator(new DefaultItemAnimator());
        binding.doctorListRV.setAdapter(mAdapter);
        binding.doctorListRV.setNestedScrollingEnabled(false);
    }

    /**
     * The two flags act independently. firstLoad chooses between the header and filterViewLayout,
     * and showFilter shows or hides the whole filter layout. For example, (true, true) from
     * onActivityCreated shows the panel with its header and hides filterViewLayout, while (false,
     * false) hides the panel and makes filterViewLayout visible.
     */
    public void showHideFilterScreen(boolean showFilter, boolean firstLoad) {
        if (firstLoad) {
            App.logite("firstLoad", "ininin");
            header.setVisibility(View.VISIBLE);
            filterViewLayout.setVisibility(View.GONE);
        } else {
            App.logite("firstLoad", "outtt");
            header.setVisibility(View.INVISIBLE);
            filterViewLayout.setVisibility(View.VISIBLE);
        }
        if (showFilter) {
            App.logite("visibility", "ininin");
            binding.filterlayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            App.logite("visibility", "gonee");
            binding.filterlayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Setting filterbtnClicked to 1 stops onCreateView and onResume from loading anything
     * automatically until the doctor or chemist button resets it.
     */
    @Override
    public void filterClick(boolean showFilter, boolean firstLoad) {
        ((MainActivityBottomNavigation) getActivity()).filterbtnClicked = 1;
        showHideFilterScreen(showFilter, firstLoad);
    }

    // type 1 = designation, 2 = child field staff, 3 = sub area
    @Override
    public void SelectedItem(int type, boolean isChecked, Object model) {
        // isChecked is not read. The model is cast and stored on the activity as given, so a null
        // model clears that pick. Cases 1 and 2 can only disable the show buttons, and case 3 with
        // a non-null sub code is the only path that enables them.
        switch (type) {
            case 1:
                ((MainActivityBottomNavigation) getActivity()).designation = (Designation) model;

                if (((MainActivityBottomNavigation) getActivity()).designation != null) {
                    if (((MainActivityBottomNavigation) getActivity()).designation.getDesignationType() != null) {
                    } else {
                        showDoctorBtnDisabled();
                        showChemistBtnDisabled();
                    }
                } else {
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }
                break;

            case 2:
                ((MainActivityBottomNavigation) getActivity()).childFsDetails = (ChildFsDetails) model;

                if (((MainActivityBottomNavigation) getActivity()).childFsDetails != null) {
                    if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getFsCode() != null) {
                        if (((MainActivityBottomNavigation) getActivity()).childFsDetails.getEmpNo() != null) {
                        } else {
                            showDoctorBtnDisabled();
                            showChemistBtnDisabled();
                        }
                    } else {
                        showDoctorBtnDisabled();
                        showChemistBtnDisabled();
                    }
                } else {
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }
                break;

            case 3:

                ((MainActivityBottomNavigation) getActivity()).subArea = (SubArea) model;

                if (((MainActivityBottomNavigation) getActivity()).subArea != null) {
                    if (((MainActivityBottomNavigation) getActivity()).subArea.getSubCode() != null) {

                        showDoctorBtnEnabled();
                        showChemistBtnEnabled();

                    } else {

                        showDoctorBtnDisabled();
                        showChemistBtnDisabled();
                    }
                } else {
                    showDoctorBtnDisabled();
                    showChemistBtnDisabled();
                }

                break;
        }
    }

    /**
     * ChemistListAdapter receives this callback at construction and decides when to report an
     * empty list. Here the flag only shows or hides the dataNotFound view.
     */
    @Override
    public void noListFound(boolean isListEmpty) {

        if (isListEmpty) {
            binding.dataNotFound.setVisibility(View.VISIBLE);
        } else {
            binding.dataNotFound.setVisibility(View.GONE);
        }

    }

    /**
     * Each flag loads its side independently: both true loads both fragments, and both false does
     * nothing. The new fragment is stored on the activity field before being passed to the
     * matching load method.
     */
    @Override
    public void fragSelectionClick(boolean showDoctor, boolean showChemist) {
        if (showDoctor) {
            ((MainActivityBottomNavigation) getActivity()).fragment = HomeFragment.newInstance(false);
            ((MainActivityBottomNavigation) getActivity()).loadFragment(((MainActivityBottomNavigation) getActivity()).fragment);
        }

        if (showChemist) {

            ((MainActivityBottomNavigation) getActivity()).fragmentChem = ChemistHomeFragment.newInstance(false);
            ((MainActivityBottomNavigation) getActivity()).loadFragmentChem(((MainActivityBottomNavigation) getActivity()).fragmentChem);
        }

    }

}
