package in.caldevex.alkemdoctor.api;

/**
 * Passes two flags on a filter click: whether to show the filter panel, and whether it opens in
 * first-load mode.
 */
public interface FiltersSelectionCallback {
    void filterClick(boolean showFilter, boolean firstLoad);
}
