/*
 * Shows short toasts through the application context saved by init. init must run before any show
 * call, otherwise the stored context is still null.
 */
package net.miriria.purchase.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Context appContext;
    public static void init(Context context)
    {
        appContext = context.getApplicationContext();
    }
    public static void showShort(String text){
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
    public static void show(String text){
        showShort(text);
    }
    public static void hide(String text){

    }
}
