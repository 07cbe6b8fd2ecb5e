package in.caldevex.alkemdoctor.api;

/**
 * Asks the implementing fragment to load a fresh doctor home, a fresh chemist home, or both.
 */
public interface DocOrChemSelectionCallback {
    void fragSelectionClick(boolean showDoctor, boolean showChemist);
}
