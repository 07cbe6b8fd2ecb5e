/*
 * Gson reads "subcode" and "subname" into the two fields. The fields have getters only, so their
 * values come from parsed JSON.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped sub area of a field staff member; a missing key leaves its field null.
 */
public class SubArea {

    @SerializedName("subcode")
    private String subCode;
    @SerializedName("subname")
    private String subName;

    public String getSubCode() {
        return subCode;
    }

    public String getSubName() {
        return subName;
    }
}
