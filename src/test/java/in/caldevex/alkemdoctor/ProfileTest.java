/*
 * Drives the doctor and chemist profile screens end to end under Robolectric against the inherited
 * server. Its stored records seed each screen, and its recorded calls show what each action sent.
 * The helpers open a profile for a stored record with the same intent extras every time and hand
 * back the controller, so tests can also step the lifecycle. Photo slots are checked through
 * shows, validation through the alert text, and saves by rereading the stored record. Two nested
 * classes replace the geocoder and the fused location client so location results and update
 * requests can be controlled and counted. Native graphics mode makes bitmaps real, so compressed
 * pictures decode to the sizes asserted.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.chemist_module.ChemistProfileActivity;
import in.caldevex.alkemdoctor.model.ChemistDetails;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.profile.ImagePickerActivity;
import in.caldevex.alkemdoctor.profile.LocationResponse;
import in.caldevex.alkemdoctor.profile.ProfileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/**
 * The doctor and chemist profiles with their photos, qualification, location and submit, the
 * image picker and geolocate.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

    /**
     * Logs in, then opens the activity with the record under the given extra key plus fsCode
     * FS200, empNo E200 and the place extra; the record must be Serializable or the cast throws.
     * setup runs create, start and resume before returning.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> type, String extra, Object record) {
        loginAs("anil");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(extra, (java.io.Serializable) record)
                .putExtra("fsCode", "FS200").putExtra("empNo", "E200").putExtra("place", "Kothrud");
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Opens the doctor profile for the stored doctor with this c_code, read through Gson.
     */
    private ProfileActivity doctor(String code) {
        return open(ProfileActivity.class, "doctorDetails", new Gson().fromJson(server.record("doctors", "c_code", code), DoctorDetails.class)).get();
    }

    private ChemistProfileActivity chemist(String code) {
        return open(ChemistProfileActivity.class, "chemistDetails", new Gson().fromJson(server.record("chemists", "c_code", code), ChemistDetails.class)).get();
    }

    /**
     * Works for EditText too, since it is a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A slot counts as filled only when its image holds a bitmap drawable and its delete button is
     * visible.
     */
    private static boolean shows(Activity activity, int imageId, int deleteId) {
        return ((ImageView) activity.findViewById(imageId)).getDrawable() instanceof BitmapDrawable
                && activity.findViewById(deleteId).getVisibility() == View.VISIBLE;
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Writes a blank JPEG of the given size to a temp file, used as a picked photo.
     */
    private static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void theDoctorProfileShowsTheRecordAndItsPhotos() {
        ProfileActivity profile = doctor("D01");
        idleFor(100);
        assertEquals("Asha Patil", text(profile, R.id.tvDoctorName));
        assertEquals("A", text(profile, R.id.doctorImage));
        assertEquals("A1", text(profile, R.id.etDoctorGrade));
        assertEquals("MBBS", text(profile, R.id.etQualification));
        assertEquals("MH1234", text(profile, R.id.etMciNo));
        assertEquals("9876543210", text(profile, R.id.etMobileNo));
        assertEquals("12 MG Road", text(profile, R.id.etAddress1));
        assertEquals("411038", text(profile, R.id.etZipCode));
        assertEquals("asha.patil@example.com", text(profile, R.id.etEmailId));
        // The place comes from the intent extra, not from the record.
        assertEquals("Kothrud", text(profile, R.id.tvPlace));
        // Photos arrive after the fields; D01 has two, filling slots 1 and 2, which leaves slot 3
        // with its add button and slot 4 without a delete button.
        waitFor(() -> shows(profile, R.id.ivImage1, R.id.ivDelete1) && shows(profile, R.id.ivImage2, R.id.ivDelete2));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ivAdd3).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.ivDelete4).getVisibility());
    }

    @Test
    public void photosPastTheFourthArePassedOver() {
        // Any activity serves as the context ApiHelper needs, and LoginActivity is set up only for
        // that.
        LoginActivity base = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DoctorDetails doctor = new Gson().fromJson(server.record("doctors", "c_code", "D01"), DoctorDetails.class);
        // The stored picture data of D01's first photo is reused for the extra uploads.
        String picture = server.record("images", "c_doc_image", "D01_1.jpg").get("c_b64").getAsString();
        // Stores photos numbered 5 to 7, beyond the four slots.
        for (int number = 5; number <= 7; number++) {
            // Each upload must reach the server before the next starts, so the loop waits for the
            // call count to grow.
            int uploads = server.calls.size();
            ApiHelper.imageSaving(base, "FS200", "E200", doctor, "4", picture, "D01_" + number + ".jpg", data -> { });
            waitFor(() -> server.calls.size() > uploads);
        }
        ProfileActivity profile = doctor("D01");
        // The fourth slot fills, and after settling the first still shows, so the extra photos did
        // not push the earlier ones out.
        waitFor(() -> shows(profile, R.id.ivImage4, R.id.ivDelete4));
        settle();
        assertTrue(shows(profile, R.id.ivImage1, R.id.ivDelete1));
    }

    @Test
    public void aNewPhotoIsTakenUploadedAndShown() throws Exception {
        // Permissions are granted before the activity opens, so any check made during the add flow
        // finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = doctor("D01");
        // Waits until slots 1 and 2 are filled, so slot 3 is the first free slot.
        waitFor(() -> shows(profile, R.id.ivImage2, R.id.ivDelete2));
        profile.findViewById(R.id.ivAdd3).performClick();
        idleFor(100);
        // Tapping add opens a panel of choices rather than the picker itself.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.filterlayout).getVisibility());
        profile.findViewById(R.id.signBoardBtn).performClick();
        assertEquals(View.GONE, profile.findViewById(R.id.filterlayout).getVisibility());
        // The sign board choice closed the panel and started ImagePickerActivity with a locked
        // aspect ratio and a width cap of 1000.
        Intent picker = shadowOf(profile).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("lock_aspect_ratio", false));
        assertEquals(1000, picker.getIntExtra("max_width", 0));

        // Feeds back the picker's result as a file Uri under the path extra, the same key the
        // picker itself returns.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(picture(40, 40))));
        assertEquals("Image Saved Successfully", alert());
        // Call 115 uploads the picture: its Data pairs the doctor code with the slot number, and
        // the file is named code_slot.jpg.
        assertEquals("D01|3", server.lastCall(115).get("Data"));
        assertEquals("D01_3.jpg", server.lastCall(115).get("filename"));
        // Call 119 records the upload with fsCode, empNo, code and file name from the intent,
        // while its FsCode field is FS100, so that value does not come from the extras.
        assertEquals("FS200|E200|D01|D01_3.jpg", server.lastCall(119).get("Data"));
        assertEquals("FS100", server.lastCall(119).get("FsCode"));
        waitFor(() -> shows(profile, R.id.ivImage3, R.id.ivDelete3));
    }

    @Test
    public void photosAreDeletedButNeverTheLastOne() {
        ProfileActivity profile = doctor("D01");
        waitFor(() -> shows(profile, R.id.ivImage2, R.id.ivDelete2));
        // Deleting slot 1 sends call 114 with code, slot and file name, then the photos reload:
        // slot 2 empties and the remaining photo shows in slot 1.
        profile.findViewById(R.id.ivDelete1).performClick();
        waitFor(() -> profile.findViewById(R.id.ivDelete2).getVisibility() == View.GONE);
        assertEquals("D01|1|D01_1.jpg", server.lastCall(114).get("Data"));
        waitFor(() -> shows(profile, R.id.ivImage1, R.id.ivDelete1));
        // With one photo left the delete is refused before any request, so only one 114 call was
        // ever sent.
        profile.findViewById(R.id.ivDelete1).performClick();
        assertEquals("It cannot be deleted, Please replace it with Other Image", alert());
        assertEquals(1, server.calls.stream().filter(call -> "114".equals(call.get("IndexNo"))).count());
    }

    @Test
    public void theQualificationIsSearchedAndPicked() {
        ProfileActivity profile = doctor("D01");
        idleFor(100);
        // Text typed in the field becomes the search term when the field is clicked.
        setText(profile, R.id.etQualification, "md");
        profile.findViewById(R.id.etQualification).performClick();
        idleFor(100);
        // The dialog is added under the tag dialog; call 116 searched for md and two rows came
        // back.
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView rows = dialog.getView().findViewById(R.id.qualificationRv);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("md", server.lastCall(116).get("Data"));
        ((EditText) dialog.getView().findViewById(R.id.et_search)).setText("bhms");
        dialog.getView().findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        // Picking a row copies it into the field and dismisses the dialog.
        FilterAndListTest.tap(rows, R.id.qualification, "BHMS");
        idleFor(100);
        assertEquals("BHMS", text(profile, R.id.etQualification));
        assertFalse(dialog.isAdded());
    }

    /** Robolectric's Geocoder, answering with the addresses that a test gives it. */
    @Implements(Geocoder.class)
    public static class GeocoderAnswer {
        /**
         * Static so the test can set it before the activity asks; every call answers with this
         * list whatever the coordinates, and it stays set for later users of the shadow.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = GeocoderAnswer.class)
    public void locateFillsTheAddressFromTheFix() throws Exception {
        ProfileActivity profile = doctor("D01");
        LocationManager locations = (LocationManager) profile.getSystemService(android.content.Context.LOCATION_SERVICE);
        // With the GPS provider off, locate opens the location settings instead of tracking.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        profile.findViewById(R.id.btnLocate).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(profile).getNextStartedActivity().getAction());

        // Location is enabled and fine location granted so the second tap starts tracking.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Four named parts plus a postal code, matching the split the activity applies.
        Address address = new Address(java.util.Locale.getDefault());
        address.setFeatureName("12");
        address.setThoroughfare("East Street");
        address.setSubLocality("Camp");
        address.setLocality("Pune");
        address.setPostalCode("411001");
        GeocoderAnswer.addresses = Collections.singletonList(address);
        profile.findViewById(R.id.btnLocate).performClick();

        // The callback is private, so it is taken by reflection and handed a fix directly instead
        // of waiting for real updates.
        Field callback = ProfileActivity.class.getDeclaredField("mLocationCallback");
        callback.setAccessible(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5166);
        fix.setLongitude(73.88);
        ((LocationCallback) callback.get(profile)).onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        waitFor(() -> text(profile, R.id.etZipCode).equals("411001"));
        assertEquals("12, East Street", text(profile, R.id.etAddress1));
        assertEquals("Camp, Pune", text(profile, R.id.etAddress2));
    }

    /** Play services' location client, keeping the callbacks that are asked for and not yet removed. */
    static class RecordingClient extends FusedLocationProviderClient {
        /**
         * The callbacks currently requested; remove drops the first equal entry, so the size tells
         * how many requests are live.
         */
        final List<LocationCallback> active = new ArrayList<>();

        RecordingClient() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            active.add(callback);
            // Returns an already completed task, so the caller sees success without any real
            // provider.
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            active.remove(callback);
            return Tasks.forResult(null);
        }
    }

    @Test
    public void locationUpdatesEndWithTrackingAndWithTheScreen() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both profile screens must behave the same, so each is opened with its own record and run
        // through the same steps.
        List<ActivityController<? extends Activity>> profiles = List.of(
                open(ProfileActivity.class, "doctorDetails", new Gson().fromJson(server.record("doctors", "c_code", "D01"), DoctorDetails.class)),
                open(ChemistProfileActivity.class, "chemistDetails", new Gson().fromJson(server.record("chemists", "c_code", "C01"), ChemistDetails.class)));
        for (ActivityController<? extends Activity> controller : profiles) {
            Activity profile = controller.get();
            RecordingClient client = new RecordingClient();
            // The activity's private client is swapped after setup, so only requests made from
            // here on are recorded.
            Field field = profile.getClass().getDeclaredField("fusedLocationClient");
            field.setAccessible(true);
            field.set(profile, client);
            // The first tap turns tracking on and requests updates once.
            profile.findViewById(R.id.btnLocate).performClick();
            assertEquals(1, client.active.size());
            // Pausing removes the request, and resuming restores it while tracking is still on.
            controller.pause();
            assertTrue("paused", client.active.isEmpty());
            controller.resume();
            assertEquals(1, client.active.size());
            // A second tap turns tracking off and removes the request.
            profile.findViewById(R.id.btnLocate).performClick();
            assertTrue("tracking off", client.active.isEmpty());
            // Play services calls this once the map's API client connects.
            ((GoogleApiClient.ConnectionCallbacks) profile).onConnected(null);
            // Connecting requests updates again even with tracking off; the final pause, stop and
            // destroy leave nothing requested.
            assertEquals(1, client.active.size());
            controller.pause().stop().destroy();
            assertTrue("destroyed", client.active.isEmpty());
        }
    }

    @Test
    public void submitChecksEachFieldInOrderThenSaves() {
        // D03 has no photos, so submit stops at the photo rule before any field check.
        ProfileActivity bare = doctor("D03");
        idleFor(2000);
        bare.findViewById(R.id.submit).performClick();
        assertEquals("Please Upload at least one Photo!", alert());

        ProfileActivity profile = doctor("D01");
        waitFor(() -> shows(profile, R.id.ivImage2, R.id.ivDelete2));
        // Each step sets the mobile and MCI fields and names the alert expected. The first needs
        // at least one of the two. A short number gets the message with the exclamation mark, and
        // ten-digit numbers that still fail get the one without. That includes 9999999999, which
        // the start-digit rule alone would pass, so the two messages tell which check fired.
        String[][] steps = {
                {"", "", "Please Enter the Mobile Number or MCI Number"},
                {"98765", "MH1", "Please Enter Valid Mobile Number!"},
                {"5876543210", "MH1", "Please Enter Valid Mobile Number"},
                {"9999999999", "MH1", "Please Enter Valid Mobile Number"},
        };
        for (String[] step : steps) {
            setText(profile, R.id.etMobileNo, step[0]);
            setText(profile, R.id.etMciNo, step[1]);
            profile.findViewById(R.id.submit).performClick();
            assertEquals(step[2], alert());
        }
        // An empty mobile number is accepted while an MCI number remains, so the email check is
        // reached.
        setText(profile, R.id.etMobileNo, "");
        setText(profile, R.id.etEmailId, "asha@");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Valid Email Id", alert());
        setText(profile, R.id.etEmailId, "asha@clinic.in");
        // Each later step fixes the previous field so that submit goes on to the next rule: email,
        // then pin, then address.
        setText(profile, R.id.etZipCode, "4110");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Valid Pincode", alert());
        setText(profile, R.id.etZipCode, "411004");
        setText(profile, R.id.etAddress1, "");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Address Details", alert());

        // With every field valid the save runs: call 118 sends FS200, E200 and the code, and the
        // stored record takes the new values and a modified date.
        setText(profile, R.id.etAddress1, "5 FC Road");
        setText(profile, R.id.etMobileNo, "9123456780");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Success", alert());
        assertEquals("FS200|E200|D01", server.lastCall(118).get("Data"));
        DoctorDetails saved = new Gson().fromJson(server.record("doctors", "c_code", "D01"), DoctorDetails.class);
        assertEquals("9123456780", saved.getcPhone());
        assertEquals("5 FC Road", saved.getcAdd1());
        assertEquals("411004", saved.getcPin());
        assertEquals("asha@clinic.in", saved.getEmailId());
        assertEquals("MH1", saved.getMciNo());
        assertTrue(saved.getModifiedDate() != null);
    }

    @Test
    public void theSuccessDialogLeavesTheProfile() {
        // D02 as stored is expected to pass every check, so submit goes straight to the success
        // dialog.
        ProfileActivity profile = doctor("D02");
        waitFor(() -> shows(profile, R.id.ivImage1, R.id.ivDelete1));
        profile.findViewById(R.id.submit).performClick();
        // A one-element array lets the lambda hand back the dialog it finds; the null test in the
        // condition is always true and only stores it.
        android.app.AlertDialog[] success = new android.app.AlertDialog[1];
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog && d.isShowing()
                && "Success".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString())
                && (success[0] = (android.app.AlertDialog) d) != null));
        // Confirming the success dialog finishes the profile.
        success[0].getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void theChemistProfileShowsOwnerAndLicenceAndSavesThem() {
        ChemistProfileActivity profile = chemist("C01");
        waitFor(() -> shows(profile, R.id.ivImage1, R.id.ivDelete1));
        assertEquals("Shree Medical", text(profile, R.id.tvDoctorName));
        assertEquals("Suresh Jain", text(profile, R.id.etOwnerName));
        assertEquals("MH-PZ1-1001", text(profile, R.id.etDLNo));
        // The photo heading is built from the chemist's name.
        assertEquals("Add Images For Shree Medical", text(profile, R.id.tvImage));
        // Unlike the doctor screen with an MCI number, the chemist screen refuses an empty mobile
        // number.
        setText(profile, R.id.etMobileNo, "");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Please Enter Valid Mobile Number!", alert());
        setText(profile, R.id.etMobileNo, "9811111112");
        // Saving keeps the owner name and stores the new licence and phone with a modified date.
        setText(profile, R.id.etDLNo, "MH-PZ1-2002");
        profile.findViewById(R.id.submit).performClick();
        assertEquals("Success", alert());
        ChemistDetails saved = new Gson().fromJson(server.record("chemists", "c_code", "C01"), ChemistDetails.class);
        assertEquals("MH-PZ1-2002", saved.getDLno());
        assertEquals("9811111112", saved.getcPhone());
        assertEquals("Suresh Jain", saved.getOwnername());
        assertTrue(saved.getModifiedDate() != null);
    }

    @Test
    public void thePickerCropsTheCameraPictureOrCancels() throws Exception {
        // The options ask for a square crop and a 1000 by 1000 cap.
        Intent options = new Intent(RuntimeEnvironment.getApplication(), ImagePickerActivity.class)
                .putExtra("lock_aspect_ratio", true).putExtra("aspect_ratio_x", 1).putExtra("aspect_ratio_Y", 1)
                .putExtra("set_bitmap_max_width_height", true).putExtra("max_width", 1000).putExtra("max_height", 1000);
        ActivityController<ImagePickerActivity> controller = Robolectric.buildActivity(ImagePickerActivity.class, options).setup();
        ImagePickerActivity picker = controller.get();
        // The picker starts the camera straight away with an output Uri.
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera by writing a 1600 by 1200 picture to that Uri.
        try (OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // On success the picker returns a path to an image cropped to a square and capped at 1000,
        // so 1600 by 1200 comes back 1000 by 1000.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri path = shadowOf(picker).getResultIntent().getParcelableExtra("path");
        Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(picker.getContentResolver().openInputStream(path));
        assertEquals(1000, bitmap.getWidth());
        assertEquals(1000, bitmap.getHeight());

        ImagePickerActivity cancelled = Robolectric.buildActivity(ImagePickerActivity.class, options).setup().get();
        // A cancelled capture with no data ends the picker with RESULT_CANCELED.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void geolocateAnswersTheServersPosition() throws Exception {
        // A synchronous call to the server's geolocate endpoint; the values must match exactly,
        // hence the zero tolerance.
        LocationResponse answer = ServiceCall.getAPI().getLocation("key").execute().body();
        assertEquals(18.5204, answer.getLocation().getLat(), 0);
        assertEquals(73.8567, answer.getLocation().getLng(), 0);
        assertEquals(25.0, answer.getAccuracy(), 0);
    }
}
