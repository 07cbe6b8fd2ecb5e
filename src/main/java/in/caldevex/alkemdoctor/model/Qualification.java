/*
 * Gson fills cName from the "c_name" key, and the qualification rows show it as their text.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON-mapped qualification, as listed by the qualification search.
 */
public class Qualification {

    @SerializedName("c_name")
    private String cName;

    public String getcName() {
        return cName;
    }
}
