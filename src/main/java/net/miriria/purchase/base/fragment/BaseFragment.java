/*
 * Sets up the preferences store and the shared Retrofit client in onCreate, and routes the
 * Activity form of onAttach to the Context form. initServices reads getActivity(), so it relies on
 * the fragment being attached, which holds when it is called from onCreate.
 */
package net.miriria.purchase.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import retrofit2.Retrofit;

import net.miriria.purchase.util.ApiClient;
import net.miriria.purchase.util.ConfigPrefs;

public class BaseFragment extends Fragment {

    protected ConfigPrefs storage;
    protected Retrofit retrofit;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();
    }

    public void initServices() {
        storage = ConfigPrefs.getInstance(getActivity().getApplicationContext());
        retrofit = ApiClient.getInstance().getRetrofit();
    }

    /**
     * Support library r7 attaches with onAttach(Activity) only; this hands on to
     * onAttach(Context), which the subclasses override.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttach((Context) activity);
    }

    public void onAttach(Context context) {
    }
}
