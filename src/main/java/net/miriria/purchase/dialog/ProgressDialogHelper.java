/*
 * Wraps a styled, cancelable progress dialog whose show and dismiss calls do nothing when it is
 * already in that state or was never built.
 */
package net.miriria.purchase.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zuancaicn.zcg.R;

public class ProgressDialogHelper {

    private Activity activity;
    private Dialog dialog;

    /**
     * For a null or finishing activity no dialog is created and both fields stay null.
     */
    public ProgressDialogHelper(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.setCancelable(true);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
