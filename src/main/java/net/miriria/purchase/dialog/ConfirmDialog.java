/*
 * Builds and shows alert dialogs with an OK button, or with OK and cancel, through four static
 * entry points that each chain the private constructor, the button setters, create and show. Every
 * step first checks for a null builder or dialog, so when the activity is null or finishing the
 * whole chain quietly does nothing. The instance is itself the click listener for both buttons and
 * forwards only the positive button to the stored callback.
 */
package net.miriria.purchase.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class ConfirmDialog implements DialogInterface.OnClickListener {

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private ConfirmCallback callback;


    /**
     * Returning early leaves builder null; the setters, create and show test for that instead of
     * throwing.
     */
    private ConfirmDialog(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
    }

    private ConfirmDialog setPositiveText(String text) {
        if (builder != null) {
            // Registers this object as the button's listener, so presses arrive in onClick below.
            builder.setPositiveButton(text, this);
        }
        return this;
    }

    private ConfirmDialog setNegativeText(String text) {
        if (builder != null) {
            builder.setNegativeButton(text, this);
        }
        return this;
    }

    private ConfirmDialog create() {
        if (builder != null) {
            dialog = builder.create();
        }
        return this;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cancel button also lands here, but only BUTTON_POSITIVE reaches the callback, so
        // cancel just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE && this.callback != null) {
            callback.onConfirm();
        }
    }

    private void show() {
        // Skipped when create produced no dialog or the dialog is already on screen, so repeated
        // calls never show it twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        public void onConfirm();
    }

    public static void showMessage(Activity activity, String title, String message) {
        new ConfirmDialog(activity, title, message)
                .setPositiveText("确定")
                .create()
                .show();
    }

    /**
     * The activity is finished only when OK is pressed; closing the dialog any other way leaves
     * the activity open.
     */
    public static void showMessageAndFinish(final Activity activity, String title, String message) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, title, message);
        confirmDialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                activity.finish();
            }
        });
        confirmDialog
                .setPositiveText("确定")
                .create()
                .show();
    }

    public static void showConfirm(Activity activity, String title, String message, ConfirmCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, title, message);
        confirmDialog.setCallback(callback);
        confirmDialog
                .setPositiveText("确定")
                .create()
                .show();
    }

    /**
     * Same as showConfirm but with an added cancel button, whose press closes the dialog without
     * calling the callback.
     */
    public static void showConfirmWithCancel(Activity activity, String title, String message, ConfirmCallback callback) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, title, message);
        confirmDialog.setCallback(callback);
        confirmDialog
                .setPositiveText("确定")
                .setNegativeText("取消")
                .create()
                .show();
    }


}
