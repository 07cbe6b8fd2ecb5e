/*
 * Walks the filter flow on MainActivityBottomNavigation and on MainActivity. Designation, name and
 * sub area are picked in order from one shared filter list, and then doctors or chemists load for
 * the picked sub area. The helpers find rows by their text and tap them, waiting for network
 * answers. The tests check what the server recorded for each index, the rows shown, the header
 * labels and the intents that a tapped row starts. A manager picks all three steps, while a staff
 * member of type one picks only a sub area.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.chemist_module.ChemistProfileActivity;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The filter steps, the doctor and chemist lists, their modes and search.
 */
public class FilterAndListTest extends AppTest {

    /** The texts of the rows that a list shows now, from the view with this id in each row. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Only children that are laid out count, so rows outside the layout are missed. The same
        // id is read from each row.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits for a row whose text starts with this, then taps it. */
    static void tap(RecyclerView list, int textId, String text) {
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(textId);
                if (((TextView) view).getText().toString().startsWith(text)) {
                    // In the filter list the name view takes the click; in the doctor and chemist
                    // lists the whole row does.
                    row[0] = textId == R.id.name ? view : list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
    }

    static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    /**
     * The user is saved before the activity is built, so setup already sees the logged-in user.
     */
    private MainActivityBottomNavigation openFilters(String user) {
        loginAs(user);
        MainActivityBottomNavigation main = Robolectric.buildActivity(MainActivityBottomNavigation.class).setup().get();
        main.findViewById(R.id.filterIcon).performClick();
        return main;
    }

    /** Designation, name and sub-area picked on the doctor fragment as a manager would. */
    private MainActivityBottomNavigation pick(String designation, String name, String subArea) {
        MainActivityBottomNavigation main = openFilters("anil");
        Fragment home = main.fragment;
        // Each step's button fills the shared filterRv with its options, and tapping one picks it
        // so that the next step's button can work.
        click(home, R.id.designationBtn);
        tap(list(home, R.id.filterRv), R.id.name, designation);
        click(home, R.id.selectNameBtn);
        tap(list(home, R.id.filterRv), R.id.name, name);
        click(home, R.id.subAeaBtn);
        tap(list(home, R.id.filterRv), R.id.name, subArea);
        return main;
    }

    @Test
    public void aManagerPicksEachStepThenSeesTheDoctorsAndOpensOne() {
        MainActivityBottomNavigation main = openFilters("anil");
        Fragment home = main.fragment;
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.filterViewLayout).getVisibility());
        // A skipped step is refused with an alert that names the missing one; both orders are
        // tried before any pick.
        click(home, R.id.selectNameBtn);
        assertEquals("Please Select the Designation", alert());
        click(home, R.id.subAeaBtn);
        assertEquals("Please Select the Name", alert());

        click(home, R.id.designationBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Medical Representative");
        // Picking a designation makes the index 110 call with FsCode FS100.
        assertEquals("FS100", server.lastCall(110).get("FsCode"));
        click(home, R.id.selectNameBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Ravi Shah");
        // Picking a name sends Data 1 to index 111. The list still shows both names until the
        // sub-area button replaces it.
        assertEquals("1", server.lastCall(111).get("Data"));
        assertEquals(List.of("Ravi Shah", "Sunita Rao"), rows(list(home, R.id.filterRv), R.id.name));
        click(home, R.id.subAeaBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Kothrud");
        // The sub-area request goes out under the picked person's FsCode, FS200, not the manager's
        // FS100.
        assertEquals("FS200", server.lastCall(112).get("FsCode"));

        click(home, R.id.showDoctorBtn);
        RecyclerView doctors = list(home, R.id.doctorListRV);
        // The list loads asynchronously, so the test waits for two rows before reading them. SA1
        // is the code sent for Kothrud.
        waitFor(() -> doctors.getChildCount() == 2);
        assertEquals("SA1", server.lastCall(108).get("Data"));
        assertEquals(List.of("Asha Patil (D01)", "Meena Kulkarni (D03)"), rows(doctors, R.id.doctorName));
        // After loading, the header shows the picked person and place, the filter panel hides and
        // the bottom navigation appears.
        assertEquals("Selected F.S: Ravi Shah", main.fsName.getText().toString());
        assertEquals("Kothrud", main.place.getText().toString());
        assertEquals(View.GONE, home.getView().findViewById(R.id.filterlayout).getVisibility());
        assertEquals(View.VISIBLE, main.navigation.getVisibility());

        // Tapping a doctor starts ProfileActivity with the doctor object, the picked person's
        // codes and the place as extras.
        tap(doctors, R.id.doctorName, "Meena");
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("D03", ((DoctorDetails) profile.getSerializableExtra("doctorDetails")).getCode());
        assertEquals("FS200", profile.getStringExtra("fsCode"));
        assertEquals("E200", profile.getStringExtra("empNo"));
        assertEquals("Kothrud", profile.getStringExtra("place"));

        // After clearAll the rows stay on screen, but tapping one starts nothing because the picks
        // are gone.
        click(home, R.id.clearAll);
        tap(doctors, R.id.doctorName, "Meena");
        assertNull("no picks, no profile", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeListsTheUntouchedDoctorsAndSearchTheUpdatedOnesByName() {
        MainActivityBottomNavigation main = pick("Medical Representative", "Ravi Shah", "Kothrud");
        click(main.fragment, R.id.showDoctorBtn);
        waitFor(() -> list(main.fragment, R.id.doctorListRV).getChildCount() == 2);

        // The search tab swaps another fragment into frame_container, so each round of the wait
        // looks the fragment up again until its list has one row.
        main.navigation.setSelectedItemId(R.id.action_menu_search);
        waitFor(() -> main.fragment != null && main.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView() != null
                && list(main.getSupportFragmentManager().findFragmentById(R.id.frame_container), R.id.doctorListRV).getChildCount() == 1);
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView doctors = list(search, R.id.doctorListRV);
        // Only D02 appears here, apart from the two doctors the home list showed.
        assertEquals(List.of("Vikram Joshi (D02)"), rows(doctors, R.id.doctorName));

        // Lets the list load finish first, so that its answer cannot arrive after the search text
        // changes.
        settle();
        EditText box = main.findViewById(R.id.editText);
        // The list filters as the text changes, with no button. A miss shows dataNotFound, and
        // "VIK" brings Vikram back, so case is ignored.
        box.setText("zzz");
        waitFor(() -> search.getView().findViewById(R.id.dataNotFound).getVisibility() == View.VISIBLE);
        box.setText("VIK");
        waitFor(() -> doctors.getChildCount() == 1 && search.getView().findViewById(R.id.dataNotFound).getVisibility() == View.GONE);
    }

    @Test
    public void chemistsFollowTheSamePicksModesAndSearch() {
        MainActivityBottomNavigation main = pick("Medical Representative", "Ravi Shah", "Kothrud");
        // The chemist button shows frameLayout_chem, hides the doctor frame, and loads through
        // index 208 with the same sub-area code.
        click(main.fragment, R.id.showChemistBtn);
        assertEquals(View.VISIBLE, main.frameLayout_chem.getVisibility());
        assertEquals(View.GONE, main.frameLayout.getVisibility());
        waitFor(() -> main.fragmentChem.getView() != null && list(main.fragmentChem, R.id.doctorListRV).getChildCount() == 1);
        assertEquals("SA1", server.lastCall(208).get("Data"));
        RecyclerView chemists = list(main.fragmentChem, R.id.doctorListRV);
        assertEquals(List.of("Shree Medical (C01)"), rows(chemists, R.id.doctorName));
        // Chemist rows also show the owner's name behind a fixed "Owner Name - " prefix.
        assertEquals("Owner Name - Suresh Jain", rows(chemists, R.id.ownername_tv).get(0));

        tap(chemists, R.id.doctorName, "Shree");
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(ChemistProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("C01", ((ChemistDetails) profile.getSerializableExtra("chemistDetails")).getCode());
        assertEquals("Kothrud", profile.getStringExtra("place"));

        // The chemist navigation has its own search tab, whose fragment lists only C02.
        main.navigation_chem.setSelectedItemId(R.id.action_menu_search);
        waitFor(() -> {
            Fragment updated = main.getSupportFragmentManager().findFragmentById(R.id.frame_container_chem);
            return updated.getView() != null && rows(list(updated, R.id.doctorListRV), R.id.doctorName).equals(List.of("Om Pharmacy (C02)"));
        });
        // The load is settled before "shree" is typed; that text matches no chemist in this list,
        // so the not-found view shows.
        settle();
        ((EditText) main.findViewById(R.id.editText)).setText("shree");
        Fragment updated = main.getSupportFragmentManager().findFragmentById(R.id.frame_container_chem);
        waitFor(() -> updated.getView().findViewById(R.id.dataNotFound).getVisibility() == View.VISIBLE);

        ((EditText) main.findViewById(R.id.editText)).setText("");
        // The search box was emptied just before, so Om's row is listed again for the tap after
        // clearAll.
        click(updated, R.id.clearAll);
        tap(list(updated, R.id.doctorListRV), R.id.doctorName, "Om");
        assertNull("no picks, no profile", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void comingBackFromAProfileReloadsTheList() {
        loginAs("ravi");
        ActivityController<MainActivityBottomNavigation> controller = Robolectric.buildActivity(MainActivityBottomNavigation.class).setup();
        MainActivityBottomNavigation main = controller.get();
        main.findViewById(R.id.filterIcon).performClick();
        // A type-one user skips the designation and name steps, so the sub-area button works at
        // once.
        click(main.fragment, R.id.subAeaBtn);
        tap(list(main.fragment, R.id.filterRv), R.id.name, "Aundh");
        click(main.fragment, R.id.showDoctorBtn);
        waitFor(() -> list(main.fragment, R.id.doctorListRV).getChildCount() == 1);
        // Counts the index 108 loads so far; stopping and restarting the activity has to send
        // exactly one more.
        int loads = count(108);
        controller.pause().stop();
        controller.restart().resume();
        waitFor(() -> count(108) == loads + 1);
    }

    private int count(int index) {
        // Counts every call this test's server recorded whose IndexNo equals the index.
        return (int) server.calls.stream().filter(call -> String.valueOf(index).equals(call.get("IndexNo"))).count();
    }

    @Test
    public void aStaffMemberOfTypeOnePicksOnlyHisOwnSubArea() {
        MainActivityBottomNavigation main = openFilters("ravi");
        Fragment home = main.fragment;
        // INVISIBLE rather than GONE, so the two hidden buttons still keep their space in the
        // layout.
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.designationBtn).getVisibility());
        assertEquals(View.INVISIBLE, home.getView().findViewById(R.id.selectNameBtn).getVisibility());
        click(home, R.id.subAeaBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Aundh");
        assertEquals("FS200", server.lastCall(112).get("FsCode"));
        click(home, R.id.showDoctorBtn);
        waitFor(() -> list(home, R.id.doctorListRV).getChildCount() == 1);
        // The load sends SA2 for Aundh together with this user's own EmpCode, E200.
        assertEquals("SA2", server.lastCall(108).get("Data"));
        assertEquals("E200", server.lastCall(108).get("EmpCode"));
        assertEquals("Selected F.S: Ravi Shah", main.fsName.getText().toString());
        assertEquals("Aundh", main.place.getText().toString());
    }

    @Test
    public void emptyAnswersSayNothingWasFound() {
        MainActivityBottomNavigation main = openFilters("anil");
        Fragment home = main.fragment;
        click(home, R.id.designationBtn);
        // Trainee has nobody under it in this data, so the name step shows the empty-answer alert
        // instead of a list.
        tap(list(home, R.id.filterRv), R.id.name, "Trainee");
        click(home, R.id.selectNameBtn);
        assertEquals("No Data Found", alert());

        // The tap right after clearAll works because clearAll leaves the designation options in
        // the filter list.
        click(home, R.id.clearAll);
        tap(list(home, R.id.filterRv), R.id.name, "Area Manager");
        click(home, R.id.selectNameBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Mohan Das");
        click(home, R.id.subAeaBtn);
        tap(list(home, R.id.filterRv), R.id.name, "Baner");
        click(home, R.id.showDoctorBtn);
        // Baner has neither doctors nor chemists, so each load ends in its own alert.
        assertEquals("No Doctors Found", alert());
        click(home, R.id.showChemistBtn);
        assertEquals("No Chemist Found", alert());
    }

    @Test
    public void theSingleScreenListWalksTheSameSteps() {
        loginAs("anil");
        // MainActivity shows the designation options in filterRv on start, so the first tap needs
        // no button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView filters = main.findViewById(R.id.filterRv);
        tap(filters, R.id.name, "Medical Representative");
        main.findViewById(R.id.filterIcon).performClick();
        // Even with a designation picked, the sub-area button still needs a name.
        main.findViewById(R.id.subAeaBtn).performClick();
        assertEquals("Please Select the Name", alert());
        main.findViewById(R.id.selectNameBtn).performClick();
        tap(filters, R.id.name, "Sunita Rao");
        main.findViewById(R.id.subAeaBtn).performClick();
        tap(filters, R.id.name, "Camp");
        main.findViewById(R.id.showDoctorBtn).performClick();
        RecyclerView doctors = main.findViewById(R.id.doctorListRV);
        waitFor(() -> doctors.getChildCount() == 1);
        assertEquals(List.of("Kavita Shah (D05)"), rows(doctors, R.id.doctorName));
        assertEquals("Selected F.S: Sunita Rao", ((TextView) main.findViewById(R.id.fsName)).getText().toString());
        ((EditText) main.findViewById(R.id.editText)).setText("x");
        // Text with no match empties the list, and "kav" then matches Kavita again, ignoring case.
        waitFor(() -> doctors.getChildCount() == 0);
        ((EditText) main.findViewById(R.id.editText)).setText("kav");
        tap(doctors, R.id.doctorName, "Kavita");
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertNotNull(profile);
        assertEquals("FS300", profile.getStringExtra("fsCode"));
        assertEquals("Camp", profile.getStringExtra("place"));
        assertTrue(profile.getSerializableExtra("doctorDetails") instanceof DoctorDetails);
        // Here too, clearAll stops a tapped row from starting a profile.
        main.findViewById(R.id.clearAll).performClick();
        tap(doctors, R.id.doctorName, "Kavita");
        assertNull("no picks, no profile", shadowOf(main).getNextStartedActivity());

        // Logout asks first; the positive button clears the saved user, and the app then starts
        // SplashActivity.
        main.findViewById(R.id.ibLogout).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the tasks already posted, so the logout completes before the checks.
        idleFor(0);
        assertTrue(!in.caldevex.alkemdoctor.model.UserDetails.isUserLoggedIn());
        next(main, SplashActivity.class);
    }
}
