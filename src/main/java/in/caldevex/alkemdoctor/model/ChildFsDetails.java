/*
 * Gson-mapped record pairing a code, a name and an employee number read from the fscode, fsname
 * and empno keys; the accessors only wrap the fields.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

public class ChildFsDetails {

    public String getFsCode() {
        return fsCode;
    }

    public void setFsCode(String fsCode) {
        this.fsCode = fsCode;
    }

    public String getFsName() {
        return fsName;
    }

    public void setFsName(String fsName) {
        this.fsName = fsName;
    }

    @SerializedName("fscode")
    private String fsCode;
    @SerializedName("fsname")
    private String fsName;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    /**
     * Applies to empNo below, despite the blank line.
     */
    @SerializedName("empno")

    private String empNo;
}
