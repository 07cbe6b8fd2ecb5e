/*
 * Exercises the list adapters and the home screen's filter under Robolectric. The designation
 * filter list keeps at most one ticked row and reports every tick and untick to its listener. The
 * chemist and doctor lists keep either only the records with a modified date or only those without
 * one, according to a flag. They search those rows by name ignoring case, and report after
 * building and after each search whether nothing is left. The last test checks that the show
 * buttons stay disabled and load nothing unless a sub area with a code is picked. Listener calls
 * are collected in call order, so assertions read them by index.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.caldevex.alkemdoctor.chemist_module.adapter.ChemistListAdapter;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.DoctorDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the lists: the filter list's single choice, the lists' split by modified date and
 * their search, and which picks enable the show buttons.
 */
public class ListRulesTest extends AppTest {

    /**
     * One entry per filter listener call, holding the position, the selected flag and the item in
     * that order.
     */
    private final List<Object[]> selections = new ArrayList<>();
    /**
     * Every empty-or-not flag from all list adapters built in a test, in call order; the asserted
     * indices count constructor reports as well as search reports.
     */
    private final List<Boolean> emptyReports = new ArrayList<>();

    @Test
    public void theFilterListKeepsOneTickAndReportsEachChange() {
        List<Designation> designations = Arrays.asList(new Gson().fromJson(
                "[{\"Designation\":\"A\",\"DesignationType\":\"1\"},{\"Designation\":\"B\",\"DesignationType\":\"2\"}]", Designation[].class));
        // The listener stores each call so the order of changes can be checked afterwards.
        FilterListAdapter adapter = new FilterListAdapter(RuntimeEnvironment.getApplication(), designations, 1,
                (pos, selected, item) -> selections.add(new Object[]{pos, selected, item}));
        // The rows must be laid out before box can find their view holders.
        RecyclerView list = attach(adapter);
        box(list, 0).performClick();
        // Idle after each click so the adapter's rebinding has run before states are read.
        idleFor(100);
        box(list, 1).performClick();
        idleFor(100);
        // Ticking the second row cleared the first, so only one box is ticked at a time.
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
        assertEquals(1, selections.get(1)[0]);
        assertEquals(true, selections.get(1)[1]);
        // assertSame shows the listener gets the very object from the given list.
        assertSame(designations.get(1), selections.get(1)[2]);
        // Clicking the ticked row again unticks it; the third report carries false and a null
        // item, so a listener must cope with null.
        box(list, 1).performClick();
        assertEquals(false, selections.get(2)[1]);
        assertNull(selections.get(2)[2]);
    }

    @Test
    public void theListsSplitByModifiedDateAndSearchByName() {
        // Only C2 has a modifieddate.
        List<ChemistDetails> chemists = Arrays.asList(new Gson().fromJson("[{\"c_code\":\"C1\",\"c_name\":\"Om Pharmacy\"},"
                + "{\"c_code\":\"C2\",\"c_name\":\"Shree Medical\",\"modifieddate\":\"2026-11-05\"},{\"c_code\":\"C3\",\"c_name\":\"Omkar Drugs\"}]", ChemistDetails[].class));
        // With the flag false only C1 and C3 stay, and building the adapter already sends one
        // empty report.
        ChemistListAdapter fresh = new ChemistListAdapter(RuntimeEnvironment.getApplication(), chemists, null, false, emptyReports::add);
        assertEquals(2, fresh.getItemCount());
        assertEquals(1, new ChemistListAdapter(RuntimeEnvironment.getApplication(), chemists, null, true, emptyReports::add).getItemCount());
        // Each constructor reported false because each kept at least one row.
        assertEquals(Arrays.asList(false, false), emptyReports);
        // Searching is asynchronous, so the count is read only after the third report; OMKAR
        // matches one name despite its case, while the other kept name does not contain it.
        fresh.getFilter().filter("OMKAR");
        waitFor(() -> emptyReports.size() == 3);
        assertEquals(1, fresh.getItemCount());
        // Shree names only C2, which this adapter dropped, so the search sees only the split rows
        // and reports empty.
        fresh.getFilter().filter("Shree");
        waitFor(() -> emptyReports.size() == 4);
        assertEquals(true, emptyReports.get(3));

        // This record spells the key ModifiedDate, unlike the chemist JSON.
        List<DoctorDetails> doctors = Arrays.asList(new Gson().fromJson("[{\"c_code\":\"D1\",\"c_name\":\"Asha Patil\",\"ModifiedDate\":\"2026-11-02\"}]", DoctorDetails[].class));
        DoctorListAdapter untouched = new DoctorListAdapter(RuntimeEnvironment.getApplication(), doctors, null, false, emptyReports::add);
        // With the flag false the one dated doctor is dropped, and the constructor's report, the
        // fifth, is true.
        assertEquals(0, untouched.getItemCount());
        assertEquals(true, emptyReports.get(4));
        DoctorListAdapter updated = new DoctorListAdapter(RuntimeEnvironment.getApplication(), doctors, null, true, emptyReports::add);
        updated.getFilter().filter("patil");
        // Report index 5 comes from the constructor and index 6 from the search; the lowercase
        // query still matches.
        waitFor(() -> emptyReports.size() == 7);
        assertEquals(false, emptyReports.get(6));
        assertEquals(1, updated.getItemCount());
    }

    @Test
    public void onlyASubAreaWithACodeEnablesTheShowButtons() {
        loginAs("ravi");
        MainActivityBottomNavigation main = Robolectric.buildActivity(MainActivityBottomNavigation.class).setup().get();
        main.findViewById(R.id.filterIcon).performClick();
        Fragment home = main.fragment;
        Button showDoctor = home.getView().findViewById(R.id.showDoctorBtn);
        FilterAndListTest.click(home, R.id.subAeaBtn);
        RecyclerView areas = FilterAndListTest.list(home, R.id.filterRv);
        // Picking the sub area whose code is SA1 gives the show doctor button its enabled
        // background.
        FilterAndListTest.tap(areas, R.id.name, "Kothrud");
        assertEquals(R.drawable.show_doc_btn_bg, shadowOf(showDoctor.getBackground()).getCreatedFromResId());
        assertEquals("SA1", main.subArea.getSubCode());
        // Tapping the same row again clears the pick, so subArea goes null and the button returns
        // to the disabled background.
        FilterAndListTest.tap(areas, R.id.name, "Kothrud");
        assertNull(main.subArea);
        assertEquals(R.drawable.disablebtn_style_new_bg, shadowOf(showDoctor.getBackground()).getCreatedFromResId());
        // Clicks on the disabled buttons must start no loading; the waits give any request time to
        // land before fsName is checked.
        showDoctor.performClick();
        idleFor(1000);
        FilterAndListTest.click(main.fragmentChem, R.id.showChemistBtn);
        idleFor(1000);
        assertTrue("nothing loaded without a sub area", main.fsName.getText().toString().isEmpty());
    }

    /**
     * Assumes the row at that position is laid out; otherwise findViewHolderForAdapterPosition
     * returns null and this throws.
     */
    private static CheckBox box(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name);
    }

    /**
     * Hosts the list in a plain activity so it is attached, measured and laid out; the final idle
     * lets the first layout bind the rows.
     */
    private RecyclerView attach(RecyclerView.Adapter<?> adapter) {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idleFor(100);
        return list;
    }
}
