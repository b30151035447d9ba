/*
 * Shows and hides an optional loading dialog around each page load. Links containing
 * "/GongGao/Detail" open in a new web-view activity. Every resource request whose URL contains
 * neither App.baseIp nor the fixed payment host gets an empty HTML page. The legacy String and the
 * newer WebResourceRequest overloads of each callback apply the same rules, so behaviour matches
 * across API levels. The filter relies on App.baseIp having been loaded by App.onCreate.
 */
package net.miriria.purchase.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

import net.miriria.purchase.dialog.ProgressDialogHelper;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.LogUtils;

public class InterceptWebViewClient extends WebViewClient {

    private Activity activity;
    /**
     * This field is null when the client is built with the one-argument constructor, and each page
     * callback checks for that, so no dialog is used then.
     */
    private ProgressDialogHelper loadingDialog;

    public InterceptWebViewClient(Activity activity) {
        this.activity = activity;
    }

    public InterceptWebViewClient(Activity activity, ProgressDialogHelper loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true below tells the WebView the app handled the navigation, so the current
        // page stays put while the detail link opens in its own activity. Any other URL falls
        // through to the default handling.
        String url = request.getUrl().toString();
        LogUtils.logInfo("BaseInterceptWebViewClient",url);
        if (url.contains("/GongGao/Detail")) {
            IntentUtils.startWebViewActivity(activity, url);
            return true;
        }else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.logInfo("BaseInterceptWebViewClient",url);
        if (url.contains("/GongGao/Detail")) {
            IntentUtils.startWebViewActivity(activity, url);
            return true;
        }else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        LogUtils.logInfo("BaseInterceptWebViewClient",url);
        // This is a substring match, so any URL whose text contains the base address anywhere,
        // even in its query string, passes through to normal loading.
        if (url.contains(App.baseIp)|| url.contains("ysepay.com")) {
            return super.shouldInterceptRequest(view, url);
        } else {
            // Block other hosts with an empty page
            return new WebResourceResponse("text/html", "UTF-8", new InputStream() {
                // Returning -1 on the first read signals end of stream at once, so the substituted
                // response body has zero bytes.
                @Override
                public int read() throws IOException {
                    return -1;
                }
            });
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // The WebResourceRequest overload only exists from Lollipop on, so on older devices the
        // String overload above does the filtering.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return super.shouldInterceptRequest(webView, request);
        } else {
            String url = request.getUrl().toString();
            LogUtils.logInfo("BaseInterceptWebViewClient",url);
            if (url.contains(App.baseIp) || url.contains("ysepay.com")) {
                return super.shouldInterceptRequest(webView, request);
            } else {
                return new WebResourceResponse("text/html", "UTF-8", new InputStream() {
                    @Override
                    public int read() throws IOException {
                        return -1;
                    }
                });
            }
        }
    }
}
