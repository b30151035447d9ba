/*
 * Wraps a Dialog built from a layout with the app's dialog style, cancellable by back press or an
 * outside touch, and adds screen-relative sizing plus guarded show and dismiss. If the activity is
 * null or finishing, no dialog is built, and show and dismiss then do nothing. setGravity uses the
 * window saved by applyWindowSize, so a sizing call must come first.
 */
package net.miriria.purchase.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.util.DisplayUtils;

public abstract class BaseDialog implements View.OnClickListener {

    protected Activity activity;
    protected Dialog dialog;
    /** The dialog's content frame, holding the layout; null when dialog is. */
    protected View rootView;

    private Window window;

    protected BaseDialog(Activity activity, @LayoutRes int layout) {
        this.activity = activity;
        // Returning early leaves dialog and rootView null, while activity is still stored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new Dialog(activity, R.style.DialogStyle);
        dialog.setContentView(layout);
        rootView = dialog.findViewById(android.R.id.content);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    protected void setWidthMargin(float margin) {
        applyWindowSize(1.0f, 0, margin, 0);
    }

    protected void setSizeMargins(float widthMargin, float heightMargin) {
        // For example, a 1080×1920 screen with margins 100 and 200 gives a 980×1720 window.
        applyWindowSize(1.0f, 1.0f, widthMargin, heightMargin);
    }

    /**
     * Width = screen width × widthRatio − widthMargin, in pixels; e.g. 1080 × 1.0 − 100 =
     * 980. A heightRatio of 0 keeps the current height.
     */
    protected void applyWindowSize(float widthRatio, float heightRatio,
                                   float widthMargin,
                                   float heightMargin) {
        window = dialog.getWindow();
        WindowManager.LayoutParams params = window
                .getAttributes();
        DisplayMetrics displayMetrics = DisplayUtils
                .getDisplayMetrics(activity);
        // The cast truncates toward zero; for example, 1080 × 0.9 − 0 = 972.0 becomes 972.
        params.width = (int) (displayMetrics.widthPixels * widthRatio - widthMargin);
        if (heightRatio != 0) {
            params.height = (int) (displayMetrics.heightPixels * heightRatio - heightMargin);
        }
        window.setAttributes(params);
    }

    protected void setGravity(int gravity) {
        window.setGravity(gravity);
    }


    public void show() {
        // The isShowing checks here and in dismiss make repeated show or dismiss calls harmless.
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
