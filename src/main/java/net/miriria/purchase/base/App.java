/*
 * Reads server addresses and a crash-reporting key from the manifest's application meta-data into
 * static fields at process start. It then starts crash reporting, leak detection, a VM policy and
 * the toast and image helpers. The order in onCreate matters: loadMetaData must run before
 * initBugly, which reads buglyAppKey. It must also run before any code that reads the static
 * address fields, such as the host filter in InterceptWebViewClient.
 */
package net.miriria.purchase.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;

import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.ToastUtils;

public class App extends Application {

    /**
     * These fields are filled once by loadMetaData from manifest meta-data, and each stays null if
     * the package lookup fails or its key is absent.
     */
    public static String baseIp;
    public static String serverIp;
    public static String imageIp;
    public static String platform;
    public static String payIp;

    public static String buglyAppKey;

    @Override
    public void onCreate() {
        super.onCreate();
        loadMetaData();
        initBugly();
        initLibrary();
        setupStrictMode();

        ToastUtils.init(this);
        GlideUtils.init(this);
    }


    private void loadMetaData() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            baseIp = bundle.getString("BaseIP");
            serverIp = bundle.getString("IP");
            imageIp = bundle.getString("Image_IP");
            platform = bundle.getString("Platform");
            payIp = bundle.getString("PayIP");

            buglyAppKey = bundle.getString("BuglyAppKey");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initBugly(){
        Bugly.init(this, buglyAppKey, false);
    }

    private void initLibrary() {
        // LeakCanary runs its heap analysis in a separate process, and returning early there keeps
        // it from installing itself inside that analyzer process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    private void setupStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }
}
