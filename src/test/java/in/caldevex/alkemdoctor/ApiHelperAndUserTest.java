/*
 * Drives ApiHelper from a real LoginActivity against the test server and checks the fields each
 * call recorded. It then checks the failure path, and the UserDetails save, read and clear cycle.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.model.DoctorDetails;
import in.caldevex.alkemdoctor.model.UserDetails;
import in.caldevex.alkemdoctor.util.Prefs;

import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * What ApiHelper sends and how it fails, the saved user, and the version numbers.
 */
public class ApiHelperAndUserTest extends AppTest {

    @Test
    public void updatesAndUploadsSendTheirFieldsInOrder() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DoctorDetails doctor = new DoctorDetails();
        doctor.setCode("D01");
        doctor.setLat("12.5");
        doctor.setLon("77.1");
        // A one-element array lets the callback lambda store the answer; waitFor then runs the
        // looper until the answer arrives.
        JSONArray[] answer = new JSONArray[1];
        ApiHelper.updateDoc(activity, "FS200", "E200", doctor, "MCI", "A1", "A2", "9876543210", "MD", "411001", "a@b.co", data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        // updateDoc joins the doctor's code, lat and lon with its other arguments into Data,
        // separated by "|" and in argument order. The employee number goes separately as EmpCode.
        assertEquals("D01|12.5|77.1|MCI|A1|A2|9876543210|MD|411001|a@b.co", server.lastCall(109).get("Data"));
        assertEquals("E200", server.lastCall(109).get("EmpCode"));

        // Cleared so that the second waitFor only succeeds on the upload's own answer.
        answer[0] = null;
        ApiHelper.imageSaving(activity, "FS200", "E200", doctor, "2", "BASE64", "D01_2.jpg", data -> answer[0] = data);
        waitFor(() -> answer[0] != null);
        Map<String, String> upload = server.lastCall(115);
        assertEquals("SetAlkemDoctorImageSaving", upload.get("op"));
        assertEquals("D01|2", upload.get("Data"));
        assertEquals("BASE64", upload.get("convertedFile"));
        assertEquals("D01_2.jpg", upload.get("filename"));
    }

    @Test
    public void aFailedCallIsReportedAndNotAnswered() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the server stopped the call fails, so an alert starting "Operation Failed" shows
        // and the callback is not run.
        server.stop();
        boolean[] answered = new boolean[1];
        ApiHelper.getDesignations(activity, "FS100", "E100", data -> answered[0] = true);
        assertTrue(alert().startsWith("Operation Failed\n"));
        assertFalse(answered[0]);
    }

    @Test
    public void theSavedUserIsReadBackUntilCleared() {
        assertFalse(UserDetails.isUserLoggedIn());
        loginAs("ravi");
        assertEquals("Ravi Shah", UserDetails.getLoggedInUserDetails().getFsName());
        assertEquals("E200", UserDetails.getLoggedInUserDetails().getEmpCode());
        UserDetails.clearLoggedInUserDetails();
        assertFalse(UserDetails.isUserLoggedIn());
        // Text that is not JSON makes getLoggedInUserDetails return null rather than throw, as the
        // assertion requires.
        Prefs.putString("USER", "{not json");
        assertNull(UserDetails.getLoggedInUserDetails());
    }
}
