/*
 * Runs the main screen, which holds two fragment containers and two bottom navigation bars: one
 * pair for doctors and one for chemists. Each bar's home and search items replace their own
 * container with a new home fragment, in normal or search mode. The field
 * chem_or_doc_toogle_selection decides which bar appears once showHideBottomNavigation(true) is
 * called. Fragments register their filter and selection callbacks through the initialize methods,
 * and the filter icon then notifies both sides. The screen also handles logout with a confirmation
 * dialog and a press-back-twice exit.
 */
package in.caldevex.alkemdoctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import in.caldevex.alkemdoctor.api.DocOrChemSelectionCallback;
import in.caldevex.alkemdoctor.api.FiltersSelectionCallback;
import in.caldevex.alkemdoctor.api.FiltersSelectionCallbackChem;
import in.caldevex.alkemdoctor.chemist_module.ChemistHomeFragment;
import in.caldevex.alkemdoctor.model.ChildFsDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.SubArea;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.util.BaseActivity;

public class MainActivityBottomNavigation extends BaseActivity {

    public TextView place, fsName;
    public FrameLayout frameLayout,frameLayout_chem;
    public BottomNavigationView navigation,navigation_chem;
    public ConstraintLayout parent;
    public EditText editText;
    public ImageButton filterIcon,ibLogout;
    /**
     * A value of 1 shows the doctor bar, and any other value shows the chemist bar, when the bars
     * are made visible.
     */
    public int chem_or_doc_toogle_selection=0, filterbtnClicked=0;
    public ChildFsDetails childFsDetails;
    public SubArea subArea;
    public Designation designation;
    /**
     * Set by the first back press and cleared by a Handler two seconds later.
     */
    protected boolean doubleBackToExitPressedOnce = false;
    /**
     * Hold the initial doctor and chemist home fragments created in onCreate.
     */
    public Fragment fragment,fragmentChem;
    /**
     * Registered by fragments through the initialize methods. The filter icon calls both filter
     * callbacks directly, so each must be registered before the icon is tapped.
     */
    FiltersSelectionCallback filtersSelectionCallback;
    FiltersSelectionCallbackChem filtersSelectionCallbackChem;
    DocOrChemSelectionCallback docOrChemSelectionCallback;

    /**
     * Doctor bar: home loads HomeFragment with false and search loads it with true. Any other item
     * returns false, so the bar does not mark that item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.action_home:
                loadFragment(HomeFragment.newInstance(false));
                return true;
            case R.id.action_menu_search:
                loadFragment(HomeFragment.newInstance(true));
                return true;
        }
        return false;
    };

    /**
     * Chemist bar: does the same as the doctor bar, but loads ChemistHomeFragment into the chemist
     * container.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onChemNavigationItemSelectedListener
            = item -> {
        switch (item.getItemId()) {
            case R.id.action_home:
                loadFragmentChem(ChemistHomeFragment.newInstance(false));
                return true;
            case R.id.action_menu_search:
                loadFragmentChem(ChemistHomeFragment.newInstance(true));
                return true;
        }
        return false;
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity_bottomnavigation_layout);

        filterIcon = findViewById(R.id.filterIcon);
        ibLogout = findViewById(R.id.ibLogout);
        fsName = findViewById(R.id.fsName);
        place = findViewById(R.id.place);
        editText = findViewById(R.id.editText);
        parent = findViewById(R.id.parent);
        setUpBase(this);

        // The search field starts disabled and without focus.
        editText.setEnabled(false);
        editText.clearFocus();

        frameLayout = findViewById(R.id.frame_container);
        frameLayout_chem = findViewById(R.id.frame_container_chem);
        navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation_chem = findViewById(R.id.bottom_navigation_chem);
        navigation_chem.setOnNavigationItemSelectedListener(onChemNavigationItemSelectedListener);
        // Both bars start hidden, and neither shows until showHideBottomNavigation(true) is
        // called.
        showHideBottomNavigation(false);
        // Needs filterIcon and ibLogout, which are bound above.
        clickListeners();

        //this fragment refers to the doctor home
        fragment = HomeFragment.newInstance(false);
        fragmentChem = ChemistHomeFragment.newInstance(false);
        // Both containers get a home fragment at start, so each side has content before any bar
        // item is tapped.
        loadFragment(fragment);
        loadFragmentChem(fragmentChem);

    }


    public void initializeCallbacks(final FiltersSelectionCallback callBacks) {
        filtersSelectionCallback = callBacks;  //this call backs are for doctor..
    }

    public void initializeCallBacksChem(final FiltersSelectionCallbackChem callBacks) {
        filtersSelectionCallbackChem = callBacks;  //this call backs are for chemist..
    }

    public void initializeDocOrChemCallBacks(final DocOrChemSelectionCallback callBacks) {
        docOrChemSelectionCallback = callBacks;  //this call backs are for doctor or chemist selection..
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Clears any search text each time the activity returns to the foreground.
        editText.setText("");
    }

    /**
     * Every call adds a back stack entry. onBackPressed here never calls super, so the back button
     * does not pop these entries.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void loadFragmentChem(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container_chem, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private void clickListeners() {
        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both bars and then passes the same (true, false) arguments to the doctor
                // callback and then the chemist callback.
                showHideBottomNavigation(false);

                filtersSelectionCallback.filterClick(true, false); //doctor fragments

                filtersSelectionCallbackChem.filterClick(true, false); //chemist fragments
            }
        });

        ibLogout.setOnClickListener(v -> {

                // The dialog has only a Yes button. On Yes it clears the stored user, resets
                // App.isFirstFilter, starts the splash again and finishes this activity.
                new AlertDialog.Builder(actCtx)
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Yes", (dialog, which) -> {
                            UserDetails.clearLoggedInUserDetails();
                            App.isFirstFilter = true;
                            startActivity(new Intent(actCtx, SplashActivity.class));
                            finish();
                        })
                        .show()
                ;

        });



    }


    /**
     * For example, with showHide true and the toggle at 0, the doctor bar is gone and the chemist
     * bar is visible. With showHide false, both bars are gone whatever the toggle holds.
     */
    public void showHideBottomNavigation(final boolean showHide) {

        if(showHide){
            if(chem_or_doc_toogle_selection==1){
                navigation.setVisibility(View.VISIBLE);
                navigation_chem.setVisibility(View.GONE);
            }else {
                navigation.setVisibility(View.GONE);
                navigation_chem.setVisibility(View.VISIBLE);
            }
        }else {
            navigation.setVisibility(View.GONE);
            navigation_chem.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first finishes the activity.
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        doubleBackToExitPressedOnce = true;
        Snackbar.make(parent, "Press back again to exit", Snackbar.LENGTH_SHORT).show();
        // The no-argument Handler uses the main thread's looper here, so the reset runs on the
        // same thread that reads the flag.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }
}
