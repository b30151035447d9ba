package net.miriria.purchase.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableUtil {

    /**
     * The drawable with its bounds set to its own size, as setCompoundDrawables needs.
     */
    public static Drawable getDrawable(Context context, int res) {
        Drawable drawable = context.getResources().getDrawable(res, context.getTheme());
        // A drawable's bounds start empty, and then it draws nothing in a compound drawable slot.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
