/*
 * Loads the URL from the launching intent into a WebView with JavaScript on and a bridge exposed
 * to scripts as "Device", and copies each page title into the activity title. onCreate sets the
 * layout before initViews looks up and configures the WebView, and setupEvents then loads the page
 * into that WebView.
 */
package net.miriria.purchase.web;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.App;
import net.miriria.purchase.base.InterceptWebViewClient;
import net.miriria.purchase.base.WebImageBridge;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.base.ParamKey;

public class CommonWebViewActivity extends BaseWithBackActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        webView = (WebView) findViewById(R.id.web_view_id);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("plcxcg/1.0 (App;Android)");
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebImageBridge(this), "Device");
        webView.setWebViewClient(new InterceptWebViewClient(this, loadingDialog));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }
        });
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        // The extra must be present; a null URL fails at the first contains call.
        String url = getIntent().getStringExtra(ParamKey.Url.name());
        // A URL without "http" counts as a path on the server, and an absolute URL counts only if
        // its host matches App.serverIp's host. Such pages keep the bridge and get the token
        // appended. For example, "/list?id=3" becomes "/list?id=3&token=" plus getToken(), and it
        // is loaded after App.serverIp.
        boolean serverPage = !url.contains("http") || isServerUrl(url);
        if (serverPage) {
            if (url.contains("?")) {
                url += "&token=" + getToken();
            } else {
                url += "?token=" + getToken();
            }
        } else {
            webView.removeJavascriptInterface("Device");
        }
        if (url.contains("http"))
            webView.loadUrl(url);
        else
            webView.loadUrl(App.serverIp + url);
    }

    private boolean isServerUrl(String url) {
        // Uri.parse gives a null host for a string without a scheme, and the result is then false.
        String host = Uri.parse(url).getHost();
        String serverHost = Uri.parse(String.valueOf(App.serverIp)).getHost();
        return host != null && host.equalsIgnoreCase(serverHost);
    }
}
