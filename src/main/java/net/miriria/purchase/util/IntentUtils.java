package net.miriria.purchase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import net.miriria.purchase.activity.order.ConfirmOrderActivity;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.web.CommonWebViewActivity;

/**
 * Starts screens with their extras. The extras go under the ParamKey names that the receiving
 * screens read back.
 */
public class IntentUtils {

    /**
     * Extra keys for the cloud product list; their name() is the key. Id is the same string as
     * ParamKey.Id.
     */
    public enum ExtraKey {
        /**
         * Renaming a constant changes its key string, and the reading side must use the same name.
         */
        Id,
        BrandId,
        BrandName,
        Param
    }

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The new screen is started before this one finishes, so going back from it does not return
     * here.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> cls) {
        startActivity(activity, cls);
        activity.finish();
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /** Int id under ParamKey.Id (product style id, address id, tab index of a list screen). */
    public static void startActivityWithId(Context context, Class<?> cls, int id) {
        // An int and a String can both sit under ParamKey.Id. The receiver must read it with the
        // getter of the matching type.
        Intent intent = new Intent(context, cls);
        intent.putExtra(ParamKey.Id.name(), id);
        context.startActivity(intent);
    }

    /**
     * Brings the target (MainActivity) back to the top with the tab id, so a running instance gets
     * it through onNewIntent, then closes the calling screen.
     */
    public static void startActivityWithIdAndFinish(Activity activity, Class<?> cls, int id) {
        Intent intent = new Intent(activity, cls);
        // CLEAR_TOP closes the screens above an existing instance, and SINGLE_TOP hands this
        // intent to that instance instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ParamKey.Id.name(), id);
        activity.startActivity(intent);
        activity.finish();
    }

    /** String id under ParamKey.Id (phone number, order or return number, step token). */
    public static void startActivityWithStringId(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(ParamKey.Id.name(), id);
        context.startActivity(intent);
    }

    public static void startActivityWithStringIdAndFinish(Activity activity, Class<?> cls, String id) {
        startActivityWithStringId(activity, cls, id);
        activity.finish();
    }

    /** String data under ParamKey.Data (order number, album JSON). */
    public static void startActivityWithData(Context context, Class<?> cls, String data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(ParamKey.Data.name(), data);
        context.startActivity(intent);
    }

    public static void startActivityWithDataAndFinish(Activity activity, Class<?> cls, String data) {
        startActivityWithData(activity, cls, data);
        activity.finish();
    }

    /** A bean (row of a list) under ParamKey.Data. */
    public static void startActivityWithSerializable(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(ParamKey.Data.name(), data);
        context.startActivity(intent);
    }

    /**
     * Tab position under ParamKey.Position and the search keyword under ParamKey.KeyWord; a
     * running MainActivity gets them through onNewIntent.
     */
    public static void startActivityWithPositionAndKeyword(Context context, Class<?> cls, int position,
                                                           String keyword) {
        Intent intent = new Intent(context, cls);
        // Same flags as startActivityWithIdAndFinish, but the calling screen stays open.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(ParamKey.Position.name(), position);
        intent.putExtra(ParamKey.KeyWord.name(), keyword);
        context.startActivity(intent);
    }

    /**
     * The answer comes back to activity.onActivityResult with this requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResultWithBundle(Activity activity, Class<?> cls, Bundle bundle,
                                                int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Edit type under ParamKey.Type and the bean to edit under ParamKey.Data. */
    public static void startActivityForResultWithExtras(Activity activity, Class<?> cls, int type,
                                                        Serializable data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(ParamKey.Type.name(), type);
        intent.putExtra(ParamKey.Data.name(), data);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens ConfirmOrderActivity for the given cart ids (comma separated) under ParamKey.Id. */
    public static void startConfirmOrderActivity(Context context, String cartIds) {
        // The ids travel as one string, e.g. "3,7,12".
        startActivityWithStringId(context, ConfirmOrderActivity.class, cartIds);
    }

    /**
     * Opens CommonWebViewActivity on the url under ParamKey.Url; a path without "http" is taken
     * there as a page of the server.
     */
    public static void startWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(ParamKey.Url.name(), url);
        context.startActivity(intent);
    }

    /**
     * Returns the bundle to the caller as RESULT_OK and closes the screen; without a bundle
     * nothing was chosen, so the result is RESULT_CANCELED.
     */
    public static void setResultAndFinish(Activity activity, Bundle bundle) {
        // An intent is returned even on cancel, so the caller gets one with no extras.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        activity.finish();
    }
}
