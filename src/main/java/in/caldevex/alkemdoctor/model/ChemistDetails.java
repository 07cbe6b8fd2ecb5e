/*
 * Holds one chemist record as Gson maps it from JSON: each private String field is filled from the
 * key named in its @SerializedName, and the getters and setters only read and write those fields.
 * Implementing Serializable lets a whole record be written and read back through Java
 * serialization.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChemistDetails  implements Serializable {

    /**
     * Gson matches keys case-sensitively, so mixed spellings such as c_name, C_Pin and C_Email_ID
     * must match the JSON exactly; a key absent from the JSON leaves its field null.
     */
    @SerializedName("c_code")
    private String code;
    @SerializedName("c_name")
    private String name;
    @SerializedName("fscode")
    private String fsCode;
    /**
     * Coordinates are kept as raw Strings, so any caller doing arithmetic must parse them and cope
     * with null or non-numeric text.
     */
    @SerializedName("n_lami")
    private String lat;
    @SerializedName("n_lgmi")
    private String lon;
    @SerializedName("c_add_1")
    private String cAdd1;
    @SerializedName("c_add_2")
    private String cAdd2;
    @SerializedName("c_phone")
    private String cPhone;
    @SerializedName("C_Pin")
    private String cPin;
    /**
     * Also a plain String; no date parsing or format check happens in this class.
     */
    @SerializedName("modifieddate")
    private String modifiedDate;
    @SerializedName("C_Email_ID")
    private String emailId;
    @SerializedName("ownername")
    private String ownername;

    public String getDLno() {
        return DLno;
    }

    public void setDLno(String DLno) {
        this.DLno = DLno;
    }

    /**
     * Applies to the DLno field below; the blank line changes nothing, and declaring the field
     * after its accessors matters to neither Java nor Gson.
     */
    @SerializedName("DLno")

    private String DLno;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFsCode() {
        return fsCode;
    }

    public void setFsCode(String fsCode) {
        this.fsCode = fsCode;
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

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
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

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }
}
