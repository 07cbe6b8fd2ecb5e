/*
 * Gson target for the version answer. Gson fills content from the "content" array and puts each
 * entry's "current_version" string into Content. A missing key leaves that field null.
 */
package in.caldevex.alkemdoctor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "ALKEM" root of the version answer; its first content entry carries the current version.
 */
public class Alkem {

    @SerializedName("content")
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        @SerializedName("current_version")
        private String currentVersion;

        public String getCurrentVersion() {
            return currentVersion;
        }
    }
}
