/*
 * Builds a translucent, untitled progress dialog from the progress_dialog layout, with a custom
 * animation, that the user cannot dismiss with back.
 */
package in.caldevex.alkemdoctor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import in.caldevex.alkemdoctor.R;

public class Util {

    public static Dialog getPDlg(Context ctx) {
        Dialog pDlg = new Dialog(ctx, android.R.style.Theme_Translucent_NoTitleBar);
        pDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pDlg.setContentView(R.layout.progress_dialog);
        pDlg.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        pDlg.setCancelable(false);
        return pDlg;
    }
}
