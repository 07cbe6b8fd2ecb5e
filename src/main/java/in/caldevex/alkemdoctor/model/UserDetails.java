/*
 * Holds a user record mapped by Gson and keeps one copy in Prefs as JSON under the key USER:
 * saving writes the current object, reading rebuilds one from that text, and the logged-in check
 * rests on that read.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import in.caldevex.alkemdoctor.util.Prefs;

public class UserDetails {
    @SerializedName("fscode")
    private String fsCode;
    @SerializedName("empcode")
    private String empCode;
    @SerializedName("fstype")
    private String logFsType;
    @SerializedName("fsname")
    private String fsName;

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * Filled from c_description like any other field, and stored with the rest when the object is
     * saved.
     */
    @SerializedName("c_description")
    private String errorDescription;


    public String getFsCode() {
        return fsCode;
    }

    public void setFsCode(String fsCode) {
        this.fsCode = fsCode;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getLogFsType() {
        return logFsType;
    }

    public void setLogFsType(String logFsType) {
        this.logFsType = logFsType;
    }
    public String getFsName() {
        return fsName;
    }

    public void setFsName(String fsName) {
        this.fsName = fsName;
    }





    public void saveLoggedInUserDetails() {
        // Serialises the whole object into one JSON string, so a later read restores it in a
        // single step.
        Prefs.putString("USER", new Gson().toJson(this));
    }

    public static void clearLoggedInUserDetails() {
        Prefs.remove("USER");
    }

    public static UserDetails getLoggedInUserDetails() {
        try {
            return new Gson().fromJson(Prefs.getString("USER", ""), UserDetails.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static Boolean isUserLoggedIn() {
        // Tests only for a non-null parse result; no field's content is checked.
        return getLoggedInUserDetails() != null;
    }
}
