package net.miriria.purchase.util;

import net.miriria.purchase.base.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app, on the server address from the manifest (App.serverIp).
 */
public class ApiClient {

    private static ApiClient instance;

    private Retrofit retrofit;

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Built on first use, so App.serverIp must be loaded by then. Retrofit needs a base URL that
     * ends with "/".
     */
    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = App.serverIp;
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
