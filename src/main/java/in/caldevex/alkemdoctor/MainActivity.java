/*
 * Runs the doctor search screen. The user works through a chain of three filters: designation,
 * then a name under it, then a sub area, and only then loads a doctor list. Each filter tab
 * fetches its options and puts them in a new FilterListAdapter with type code 1, 2 or 3. That
 * adapter calls SelectedItem, which stores the pick in the designation, childFsDetails or subArea
 * field. Later steps read those fields: the name tab needs a designation, the sub-area tab needs a
 * name, and the show-doctor button needs both the name and the sub area. Loaded doctors can be
 * narrowed by the search box and opened in the profile screen.
 */
package in.caldevex.alkemdoctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.api.ApiResponseListener;
import in.caldevex.alkemdoctor.databinding.ActivityMainBinding;
import in.caldevex.alkemdoctor.interfaces.FilterSelectionCallBack;
import in.caldevex.alkemdoctor.interfaces.NoDataFoundCallback;
import in.caldevex.alkemdoctor.interfaces.RecyclerViewClickListener;
import in.caldevex.alkemdoctor.model.ChildFsDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.model.SubArea;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.profile.ProfileActivity;
import in.caldevex.alkemdoctor.util.BaseActivity;

import java.util.List;

import org.json.JSONArray;

public class MainActivity extends BaseActivity implements FilterSelectionCallBack, NoDataFoundCallback{

        ActivityMainBinding binding;
        Button showDoctorBtn;
        FilterListAdapter mFilterListAdapter;
        DoctorListAdapter mAdapter;
        RecyclerView filterRv;
        TextView designationBtn,selectNameBtn,subAeaBtn,header,clearAll;
        /**
         * Set to this activity in onCreate and passed to each FilterListAdapter, so row clicks
         * reach SelectedItem.
         */
        FilterSelectionCallBack callBack;
        /**
         * These three fields hold the current picks of the filter steps, and null means nothing is
         * picked. SelectedItem sets them; the designation tab and Clear All handlers reset them.
         */
        Designation designation;
        ChildFsDetails childFsDetails;
        SubArea subArea;
        RecyclerViewClickListener listener;
        RelativeLayout filterViewLayout;
        NoDataFoundCallback noDataFoundCallback;

    /**
     * True only during the 2000 ms after a first back press; see onBackPressed.
     */
    protected boolean doubleBackToExitPressedOnce = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setUpBase(this);

        callBack = this;

        showDoctorBtn = findViewById(R.id.showDoctorBtn);
        filterRv = findViewById(R.id.filterRv);
        designationBtn = findViewById(R.id.designationBtn);
        header = findViewById(R.id.header);
        clearAll = findViewById(R.id.clearAll);
        filterViewLayout = findViewById(R.id.filterViewLayout);
        subAeaBtn = findViewById(R.id.subAeaBtn);
        selectNameBtn = findViewById(R.id.selectNameBtn);
        noDataFoundCallback =this;

        // The screen starts on the designation tab with its options loading, and onCreate's last
        // call shows the filter panel and the header.
        designationBtnSelected();
        fetchDesignation();

        clickListeners();

        showHideFilterScreen(true, true);
    }
    /**
     * Each of the three tab helpers gives one tab the white background and clears the other two,
     * so exactly one tab looks active.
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
     * These two helpers always change the enabled state and the button style together.
     */
    private void showDoctorBtnEnabled() {

        showDoctorBtn.setEnabled(true);
        showDoctorBtn.setBackgroundResource(R.drawable.button_style);
    }
    private void showDoctorBtnDisabled() {

        showDoctorBtn.setEnabled(false);
        showDoctorBtn.setBackgroundResource(R.drawable.disabled_btn_style);

    }
    /**
     * Called after each fetch builds a new mFilterListAdapter. The shared filter list switches to
     * the new options, which start with no row checked, while the stored picks keep their values.
     */
    public void setUpRecyclerView() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        filterRv.setLayoutManager(mLayoutManager);
        filterRv.setItemAnimator(new DefaultItemAnimator());
        filterRv.setAdapter(mFilterListAdapter);
        filterRv.setNestedScrollingEnabled(false);

    }
    /**
     * Called after each doctor fetch, attaching the newly built mAdapter to the doctor list.
     */
    public void setUpDoctorRecyclerView() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.doctorListRV.setLayoutManager(mLayoutManager);
        binding.doctorListRV.setItemAnimator(new DefaultItemAnimator());
        binding.doctorListRV.setAdapter(mAdapter);
        binding.doctorListRV.setNestedScrollingEnabled(false);

    }

    private void clickListeners() {

        binding.filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the filter panel over the current list and keeps the header hidden.
                showHideFilterScreen(true, false);
            }
        });
        binding.ibLogout.setOnClickListener((v) -> {
            // Logout clears the saved user and starts again from the splash screen. finish() drops
            // this screen from the back stack.
            new AlertDialog.Builder(actCtx).setMessage("Are you sure you want to logout?").setPositiveButton("Yes", (dialog, which) -> {
                UserDetails.clearLoggedInUserDetails();
                startActivity(new Intent(actCtx, SplashActivity.class));
                finish();
            }).show();
        });
        showDoctorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click needs a name with both an FS code and an employee number, and a sub
                // area with a code. If any of these is missing, the click does nothing and the
                // panel stays open.
                if (childFsDetails != null && childFsDetails.getFsCode() != null && childFsDetails.getEmpNo() != null && subArea != null && subArea.getSubCode() != null) {


                    fetchDoctorList(childFsDetails.getFsCode(), childFsDetails.getEmpNo(), subArea.getSubCode());
                    showHideFilterScreen(false, false);

                }
            }
        });

        designationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the designation. The name and sub area picked earlier stay stored
                // until a new pick replaces them or Clear All resets them.
                designation = null;
                designationBtnSelected();
                fetchDesignation();
            }
        });

        selectNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (designation != null && designation.getDesignationType() != null) {
                    selectNameBtnSelected();
                    // Name options are fetched for the chosen designation type, scoped to the
                    // logged-in user.
                    fetchChildFS(designation.getDesignationType());
                } else {
                    showAlertDialog("Please Select the Designation");
                }
            }
        });

        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all three picks and the button, then loads the designation options again.
                // A doctor list that is already loaded stays on screen.
                designation = null;
                childFsDetails = null;
                subArea = null;

                fetchDesignation();
                designationBtnSelected();
                showDoctorBtnDisabled();

            }
        });

        subAeaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sub-area options depend on the picked name's FS code and employee number.
                if (childFsDetails != null && childFsDetails.getFsCode() != null && childFsDetails.getEmpNo() != null) {

                    subAreaBtnSelected();
                    fetchSubArea(childFsDetails.getFsCode(), childFsDetails.getEmpNo());
                } else {
                    showAlertDialog("Please Select the Name");
                }

            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on whichever doctor adapter is current. Before the first doctor
                // load there is no adapter and typing does nothing.
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The name and sub-area passed on are read when the row is clicked, not when the list was
        // loaded. After Clear All the list stays with neither picked, and a row then opens nothing.
        listener = (View v, DoctorDetails doctorDetails, int position) -> {
            if (childFsDetails == null || subArea == null) {
                return;
            }
            Intent intent=new Intent(MainActivity.this ,ProfileActivity.class);
            // The extras carry the clicked doctor record, the current name's FS code and employee
            // number, and the sub area's name as place.
            intent.putExtra("doctorDetails",doctorDetails);
            intent.putExtra("fsCode",childFsDetails.getFsCode());
            intent.putExtra("empNo",childFsDetails.getEmpNo());
            intent.putExtra("place",subArea.getSubName());
            startActivity(intent);

        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the doctor list each time the screen resumes, for example after returning from a
        // profile. On the first start both picks are null, so nothing is fetched.
        if(childFsDetails!=null &&subArea!=null)
        fetchDoctorList(childFsDetails.getFsCode(), childFsDetails.getEmpNo(), subArea.getSubCode());
    }

    /**
     * A non-empty array whose first entry has no code is treated like an empty one and shows the
     * alert. Otherwise a new DoctorListAdapter replaces the old one. The header texts read
     * childFsDetails and subArea when the response arrives, not when the request was sent.
     */
    private void fetchDoctorList(String fsCode, String empNo, String subCode) {
        ApiHelper.getDocList(this, fsCode, empNo, subCode, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                List<DoctorDetails> doctorDetailsList = gson.fromJson(response.toString(), new TypeToken<List<DoctorDetails>>() {
                }.getType());
                if (doctorDetailsList.size() > 0) {
                    if (doctorDetailsList.get(0).getCode() != null) {
                        mAdapter= new DoctorListAdapter(getApplicationContext(), doctorDetailsList,listener, true,noDataFoundCallback);
                        setUpDoctorRecyclerView();
                        binding.fsName.setText("Selected F.S: "+childFsDetails.getFsName());
                        binding.place.setText(subArea.getSubName());
                    } else {
                        showAlertDialog("No Doctors Found");
                    }
                } else {
                    showAlertDialog("No Doctors Found");
                }
            }
        });
    }

    /**
     * Uses the same parse-and-check pattern as the other fetches: only index 0 is tested, and on
     * success the options become type 3 rows.
     */
    private void fetchSubArea(String fsCode, String empNo) {
        ApiHelper.getSubAreas(this, fsCode, empNo, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                List<SubArea> subAreas = gson.fromJson(response.toString(), new TypeToken<List<SubArea>>() {
                }.getType());
                if (subAreas.size() > 0) {
                    if (subAreas.get(0).getSubCode() != null) {
                        Log.e("fs Success", subAreas.get(0).getSubName());
                        mFilterListAdapter = new FilterListAdapter(getApplicationContext(), subAreas, 3, callBack);
                        setUpRecyclerView();
                    } else {
                        showAlertDialog("No Data Found");
                    }
                } else {
                    showAlertDialog("No Data Found");
                }
            }
        });
    }

    private void fetchChildFS(String designationType) {

        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        // The logged-in user's FS code and employee code scope the request, together with the
        // designation type.
        ApiHelper.getChildFs(this, userDetails.getFsCode(), userDetails.getEmpCode(), designationType, new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                List<ChildFsDetails> childFsDetailsList = gson.fromJson(response.toString(), new TypeToken<List<ChildFsDetails>>() {
                }.getType());
                if (childFsDetailsList.size() > 0) {
                    if (childFsDetailsList.get(0).getFsCode() != null) {
                        Log.e("fs Success", childFsDetailsList.get(0).getFsCode());
                        mFilterListAdapter = new FilterListAdapter(getApplicationContext(), childFsDetailsList, 2, callBack);
                        setUpRecyclerView();
                    } else {
                        showAlertDialog("No Data Found");
                    }
                } else {
                    showAlertDialog("No Data Found");
                }
            }
        });
    }

    /**
     * Loads the type 1 options. It is called on start, from the designation tab and from Clear
     * All.
     */
    private void fetchDesignation() {

        UserDetails userDetails = UserDetails.getLoggedInUserDetails();
        ApiHelper.getDesignations(this, userDetails.getFsCode(), userDetails.getEmpCode(), new ApiResponseListener() {
            @Override
            public void onResponse(JSONArray response) {

                Gson gson = new Gson();
                List<Designation> designations = gson.fromJson(response.toString(), new TypeToken<List<Designation>>() {
                }.getType());
                if (designations.size() > 0) {
                    if (designations.get(0).getDesignationType() != null) {
                        Log.e("desognation Success", designations.get(0).getDesignation());
                        mFilterListAdapter = new FilterListAdapter(getApplicationContext(), designations, 1, callBack);
                        setUpRecyclerView();
                    } else {
                        showAlertDialog("No Data Found");
                    }
                } else {
                    showAlertDialog("No Data Found");
                }
            }
        });
    }

    /**
     * When headershow is true, the header shows and filterViewLayout is hidden. When it is false,
     * the header is hidden but keeps its space (INVISIBLE) and filterViewLayout shows. filtershow
     * toggles only the filter panel. The calls are: onCreate (true, true), filter icon (true,
     * false) and show-doctor (false, false).
     */
    public void showHideFilterScreen(boolean filtershow, boolean headershow) {

        if (headershow) {
            header.setVisibility(View.VISIBLE);
            filterViewLayout.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.INVISIBLE);
            filterViewLayout.setVisibility(View.VISIBLE);
        }

        if (filtershow) {
            binding.filterlayout.getRoot().setVisibility(View.VISIBLE);

        } else {
            binding.filterlayout.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Only a sub area with a code enables the show-doctor button. Designation and name picks can
     * only disable it, and any unchecked row (a null item) disables it. Example: pick a sub area
     * that has a code, then uncheck the name row. childFsDetails becomes null and the button turns
     * disabled, while subArea stays set.
     */
    @Override
    public void SelectedItem(int type, boolean isChecked, Object selectedItem) {

        switch (type) {
            case 1: {
                // Designation Selected
                Designation designationLocal = (Designation) selectedItem;
                if (designationLocal != null) {
                    designation =designationLocal;
                    if (designation.getDesignationType() == null) {
                        showDoctorBtnDisabled();
                    }
                } else {
                    designation=null;
                    showDoctorBtnDisabled();
                }
                break;
            }
            case 2: {
                // Child Fs Details
                ChildFsDetails childFsDetailsLocal=(ChildFsDetails) selectedItem;
                if (childFsDetailsLocal!= null) {
                    childFsDetails= childFsDetailsLocal;
                    if (childFsDetails.getFsCode() == null || childFsDetails.getEmpNo() == null) {
                        showDoctorBtnDisabled();
                    }
                } else {
                    childFsDetails=null;
                    showDoctorBtnDisabled();
                }
                break;
            }
            case 3: {
                //  Subarea selected
                SubArea subAreaLocal=(SubArea)selectedItem;
                if (subAreaLocal!= null) {
                    subArea=subAreaLocal;
                    if (subArea.getSubCode() != null) {
                        showDoctorBtnEnabled();
                    } else {
                        showDoctorBtnDisabled();
                    }
                } else {
                    subArea=null;
                    showDoctorBtnDisabled();
                }

                break;
            }
            default:
        }
    }

    @Override
    public void onBackPressed() {

        // A second press within 2000 ms of the first closes the screen.
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Snackbar.make(binding.parent, "Press back again to exit", Snackbar.LENGTH_SHORT).show();
        // Resets the flag after 2000 ms, so a later single press only shows the snackbar again.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

        /**
         * Required by NoDataFoundCallback. Calls to it change nothing on this screen.
         */
        @Override
        public void noListFound(boolean isListEmpty) {
        }
    }
