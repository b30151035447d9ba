package net.miriria.purchase.util;

import android.os.Handler;
import android.os.Looper;

import net.miriria.purchase.base.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on the server address from the manifest (App.serverIp).
 */
public class ApiClient {

    /**
     * Created on first use and kept for the life of the process.
     */
    private static ApiClient instance;

    private Retrofit retrofit;

    private ApiClient() {
    }

    /**
     * synchronized so that two threads asking at once get the same instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Built on first use, so App.serverIp must be loaded by then. Retrofit needs a base URL that
     * ends with "/". Callbacks run on the main thread, as Retrofit does on a device, also where
     * Retrofit does not detect Android (under Robolectric).
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = App.serverIp;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            // Built only once: a later change of App.serverIp does not reach this Retrofit.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
