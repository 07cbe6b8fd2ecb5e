package in.caldevex.alkemdoctor.api;

/**
 * Passes two flags, docFrag and inCall, to the implementing host.
 */
public interface DocOrChemSelectionCallback {
    void fragSelectionClick(boolean docFrag, boolean inCall);
}
