/*
 * Callback for a dialog's positive and negative button clicks.
 */
package in.caldevex.alkemdoctor.interfaces;

public interface AlertDialogCallBack {

    void onPositiveBtnClick();

    void onNegativeBtnClick();
}
