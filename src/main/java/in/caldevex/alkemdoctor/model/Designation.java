/*
 * Gson-mapped pair of Strings read from the capitalised keys Designation and DesignationType; Gson
 * matches keys case-sensitively, so a lower-case key would leave the field null.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

public class Designation {

    @SerializedName("Designation")
    private String designation;
    @SerializedName("DesignationType")
    private String designationType;

    public String getDesignationType() {
        return designationType;
    }

    public void setDesignationType(String designationType) {
        this.designationType = designationType;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
