/*
 * Passes the show-filter and first-load flags of a chemist filter click.
 */
package in.caldevex.alkemdoctor.api;

public interface FiltersSelectionCallbackChem {
    void filterClick(boolean showFilter, boolean firstLoad);
}
