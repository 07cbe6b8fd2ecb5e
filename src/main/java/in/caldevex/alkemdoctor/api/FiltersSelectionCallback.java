package in.caldevex.alkemdoctor.api;

/**
 * Passes two flags, docFrag and inCall, on a filter click.
 */
public interface FiltersSelectionCallback {
    void filterClick(boolean docFrag, boolean inCall);
}
