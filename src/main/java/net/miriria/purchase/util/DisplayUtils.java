package net.miriria.purchase.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * dp to pixels on this screen's density, e.g. 8 dp is 24 px at density 3.
     */
    public static float dpToPx(Context context, float dp) {
        // The result can be fractional, e.g. 5 dp at density 1.5 is 7.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Metrics of the default display (widthPixels is the screen width), read from the
     * WindowManager.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A new DisplayMetrics on each call, so callers may keep or change it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
