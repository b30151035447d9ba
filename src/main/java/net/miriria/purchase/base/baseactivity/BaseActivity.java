/*
 * Wires the shared preferences store and the shared Retrofit client in onCreate, then offers
 * helpers that read the stored login token. Subclasses must call super.onCreate before using
 * storage or retrofit, since both stay null until initServices runs.
 */
package net.miriria.purchase.base.baseactivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.util.ApiClient;
import net.miriria.purchase.util.ConfigPrefs;

public class BaseActivity extends AppCompatActivity {


    protected Activity activity;
    protected Retrofit retrofit;
    protected ConfigPrefs storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();

    }

    public void initServices() {
        this.activity = this;
        storage = ConfigPrefs.getInstance(getApplicationContext());
        retrofit = ApiClient.getInstance().getRetrofit();
    }



    public String getToken() {
        return storage.getString(StorageKey.Token.name());
    }

    public boolean isTokenEmpty() {
        return TextUtils.isEmpty(getToken());
    }

    /**
     * A fresh map is built on each call, so callers may add their own entries without affecting
     * other requests.
     */
    public Map<String, String> getAuthParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken());
        return params;
    }

}
