/*
 * One-method callback reporting whether a list came out empty.
 */
package in.caldevex.alkemdoctor.interfaces;

public interface NoDataFoundCallback {
    void noListFound(boolean isListEmpty);
}
