/*
 * Exposes an object to page JavaScript. A page call to showImage passes its string unchanged to
 * WebAlbumActivity through IntentUtils, so the string's format is whatever that activity expects.
 */
package net.miriria.purchase.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import net.miriria.purchase.activity.WebAlbumActivity;
import net.miriria.purchase.util.IntentUtils;

public class WebImageBridge {

    private Activity activity;

    public WebImageBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void showImage(String data) {
        IntentUtils.startActivityWithData(activity, WebAlbumActivity.class, data);
    }
}
