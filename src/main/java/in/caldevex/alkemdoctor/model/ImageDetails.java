/*
 * Gson-mapped image entry keyed by c_doc_code, n_imagetype, c_doc_image and c_b64; every value,
 * the image type included, stays a String with no conversion or decoding here.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

public class ImageDetails {

    @SerializedName("c_doc_code")
    private String cDocCode;
    @SerializedName("n_imagetype")
    private String nImageType;
    @SerializedName("c_doc_image")
    private String cDocImage;
    /**
     * The field keeps its JSON key as its Java name, hence the getC_b64 and setC_b64 accessors.
     */
    @SerializedName("c_b64")
    private String c_b64;

    public String getC_b64() {
        return c_b64;
    }

    public void setC_b64(String c_b64) {
        this.c_b64 = c_b64;
    }


    public String getcDocCode() {
        return cDocCode;
    }

    public void setcDocCode(String cDocCode) {
        this.cDocCode = cDocCode;
    }

    public String getnImageType() {
        return nImageType;
    }

    public void setnImageType(String nImageType) {
        this.nImageType = nImageType;
    }

    public String getcDocImage() {
        return cDocImage;
    }

    public void setcDocImage(String cDocImage) {
        this.cDocImage = cDocImage;
    }
}
