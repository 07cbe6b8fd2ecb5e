/*
 * Holds one doctor record as Gson maps it from JSON, each private String field filled from the key
 * in its @SerializedName, with plain getters and setters around them. It has the same shape as the
 * chemist record but reads different keys, and implements Serializable so a whole record can go
 * through Java serialization.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorDetails implements Serializable {

    /**
     * Key spellings differ from the chemist record (C_Add_1 against c_add_1, lat/long against
     * n_lami/n_lgmi), so the two classes cannot share one mapping; a missing key leaves its field
     * null.
     */
    @SerializedName("c_code")
    private String code;
    @SerializedName("c_name")
    private String name;
    @SerializedName("mcino")
    private String mciNo;
    @SerializedName("c_category")
    private String category;
    @SerializedName("c_fs_code")
    private String fsCode;
    @SerializedName("gradecode")
    private String gradeCode;
    /**
     * lat and lon hold raw Strings; callers must parse them and handle null or non-numeric values
     * themselves.
     */
    @SerializedName("lat")
    private String lat;
    /**
     * The JSON key is long, a Java keyword, which is why the field is named lon and the annotation
     * supplies the real key.
     */
    @SerializedName("long")
    private String lon;
    /**
     * Qualification arrives here as a single String, not as a Qualification object.
     */
    @SerializedName("C_Qualification")
    private String qualification;
    @SerializedName("C_Add_1")
    private String cAdd1;
    @SerializedName("C_Add_2")
    private String cAdd2;
    @SerializedName("c_phone")
    private String cPhone;
    @SerializedName("C_Pin")
    private String cPin;



    @SerializedName("C_Email_ID")
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getcAdd1() {
        return cAdd1;
    }

    public void setcAdd1(String cAdd1) {
        this.cAdd1 = cAdd1;
    }

    public String getcAdd2() {
        return cAdd2;
    }

    public void setcAdd2(String cAdd2) {
        this.cAdd2 = cAdd2;
    }

    public String getcPhone() {
        return cPhone;
    }

    public void setcPhone(String cPhone) {
        this.cPhone = cPhone;
    }

    public String getcPin() {
        return cPin;
    }

    public void setcPin(String cPin) {
        this.cPin = cPin;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMciNo() {
        return mciNo;
    }

    public void setMciNo(String mciNo) {
        this.mciNo = mciNo;
    }

    public String getFsCode() {
        return fsCode;
    }

    public void setFsCode(String fsCode) {
        this.fsCode = fsCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Annotates the modifiedDate field below; the key is ModifiedDate with a capital M, unlike the
     * chemist record's modifieddate.
     */
    @SerializedName("ModifiedDate")

    private String modifiedDate;


}
