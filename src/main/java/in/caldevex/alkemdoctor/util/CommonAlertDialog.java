/*
 * Builds and shows a custom two-button dialog from the alert_dialog layout, filled with the title,
 * message and button labels given to the constructor. The dialog is only created when
 * showAlertDialog runs, so getAlertDialog and setCancelable depend on that call having happened
 * first. Each button closes the dialog, then reports its choice to the supplied callback.
 */
package in.caldevex.alkemdoctor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.interfaces.AlertDialogCallBack;

public class CommonAlertDialog {

    private final String title;
    private final String message;
    private final String positiveBtn;
    private final String negativeBtn;
    private Dialog alertDialog;


    public final Dialog getAlertDialog() {
        return alertDialog;
    }

    public final void setAlertDialog(Dialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    /**
     * Inflates the layout, fills its four text views, wires both buttons and shows the dialog,
     * returning this so a call such as setCancelable can be chained.
     */
    public final CommonAlertDialog showAlertDialog(Activity mActivity, AlertDialogCallBack alertDialogCallBack) {
        View root = mActivity.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setView(root);
        alertDialog = dialog.create();

        TextView btnOk = root.findViewById(R.id.btn_ok);
        TextView btnCancel = root.findViewById(R.id.btn_cancel);
        TextView textHeader = root.findViewById(R.id.text_header);
        TextView messageText = root.findViewById(R.id.messageText);
        btnOk.setText(positiveBtn);
        btnCancel.setText(negativeBtn);
        textHeader.setText(title);
        messageText.setText(message);
        btnOk.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Dismissing before the callback means the callback can safely open another dialog
                // or finish the activity.
                alertDialog.dismiss();
                alertDialogCallBack.onPositiveBtnClick();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                alertDialog.dismiss();
                alertDialogCallBack.onNegativeBtnClick();
            }
        });
        alertDialog.show();
        return this;
    }


    /**
     * Acts on the dialog built by showAlertDialog, so it must be called afterwards.
     */
    public final void setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
    }

    /**
     * The texts are only kept here and applied to the views when showAlertDialog inflates them.
     */
    public CommonAlertDialog(String title, String message, String positiveBtn, String negativeBtn) {
        this.title = title;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.negativeBtn = negativeBtn;
    }
}
