/*
 * Checks single profile rules with little setup. These are which strings count as a mobile number,
 * and that the chemist's submit rejects a malformed number before asking for photos. They also
 * cover how a geocoded address string is split into the address and pin fields, and the size a
 * picked photo is scaled to. Most cases call the activities' methods directly rather than going
 * through the screens.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.Gson;

import in.caldevex.alkemdoctor.chemist_module.ChemistProfileActivity;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.profile.ProfileActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the profiles: the mobile number pattern, the chemist's order of checks, the address
 * split and the photo size.
 */
public class ProfileRulesTest extends AppTest {

    /**
     * Logs in, loads doctor D03 through server.record and opens ProfileActivity with it under the
     * doctorDetails extra.
     */
    private ProfileActivity doctor() {
        loginAs("anil");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("doctorDetails", new Gson().fromJson(server.record("doctors", "c_code", "D03"), DoctorDetails.class));
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    @Test
    public void mobileNumbersAreTenDigitsFromSixToNine() {
        // Ten digits with a first digit from 6 to 9 pass; 6000000000 is the lowest such number.
        assertTrue(ProfileActivity.isValid("6000000000"));
        // A leading 5, an eleventh digit or a letter each fail.
        assertFalse(ProfileActivity.isValid("5876543210"));
        assertFalse(ProfileActivity.isValid("98765432101"));
        assertFalse(ProfileActivity.isValid("98765a3210"));
        // The chemist screen's own check refuses a slash and a leading 0 as well.
        assertFalse(ChemistProfileActivity.isValid("0/919876543"));
    }

    @Test
    public void theChemistChecksTheNumberBeforeThePhotos() {
        loginAs("anil");
        ChemistDetails chemist = new Gson().fromJson(server.record("chemists", "c_code", "C03"), ChemistDetails.class);
        ChemistProfileActivity profile = Robolectric.buildActivity(ChemistProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChemistProfileActivity.class).putExtra("chemistDetails", chemist)).setup().get();
        // Let the record's loading finish before the field is edited.
        settle();
        ((EditText) profile.findViewById(R.id.etMobileNo)).setText("98331");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Valid Mobile Number!", alert());
        ((EditText) profile.findViewById(R.id.etMobileNo)).setText("");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Upload at least one Photo!", alert());
    }

    @Test
    public void anAddressOfFewerThanFourPartsLeavesTheFields() throws Exception {
        ProfileActivity profile = doctor();
        // The activity only writes the fields while this private flag is set, so it is switched on
        // by reflection.
        Field tracking = ProfileActivity.class.getDeclaredField("mTrackingLocation");
        tracking.setAccessible(true);
        tracking.set(profile, true);
        ((EditText) profile.findViewById(R.id.etZipCode)).setText("411001");
        // A string with no commas is one part, fewer than four, so the fields keep their values.
        profile.onTaskCompleted("No address found");
        assertEquals("411001", ((EditText) profile.findViewById(R.id.etZipCode)).getText().toString());
        // Five parts: the first two joined with a comma and space make address 1, the next two
        // address 2, and the last the pin.
        profile.onTaskCompleted("A,B,C,D,411002");
        assertEquals("A, B", ((EditText) profile.findViewById(R.id.etAddress1)).getText().toString());
        assertEquals("C, D", ((EditText) profile.findViewById(R.id.etAddress2)).getText().toString());
        assertEquals("411002", ((EditText) profile.findViewById(R.id.etZipCode)).getText().toString());
        // With tracking off a later result is ignored, so the pin stays 411002.
        tracking.set(profile, false);
        profile.onTaskCompleted("E,F,G,H,411003");
        assertEquals("411002", ((EditText) profile.findViewById(R.id.etZipCode)).getText().toString());
    }

    @Test
    public void photosAreShownWithTheirLongerSideAt500() {
        ProfileActivity profile = doctor();
        // For 1000 by 750 the longer side becomes 500 and the other keeps the ratio: 750 × 500 /
        // 1000 = 375.
        Bitmap landscape = profile.getResizedBitmap(Bitmap.createBitmap(1000, 750, Bitmap.Config.ARGB_8888));
        assertEquals(500, landscape.getWidth());
        assertEquals(375, landscape.getHeight());
        // Smaller pictures are scaled up too: 60 by 80 becomes 375 by 500, since 60 × 500 / 80 =
        // 375.
        Bitmap portrait = profile.getResizedBitmap(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888));
        assertEquals(375, portrait.getWidth());
        assertEquals(500, portrait.getHeight());
    }
}
