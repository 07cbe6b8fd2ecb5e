/*
 * Gson wrapper holding one Alkem object under the JSON key ALKEM; @Expose keeps it included when
 * Gson handles only exposed fields.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionResponse {
    @SerializedName("ALKEM")
    @Expose
    private Alkem aLKEM;

    public Alkem getALKEM() {
        return aLKEM;
    }

    public void setALKEM(Alkem aLKEM) {
        this.aLKEM = aLKEM;
    }
}
