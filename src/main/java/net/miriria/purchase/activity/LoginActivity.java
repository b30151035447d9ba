/*
 * Collects an account and password, posts them to the login endpoint, and on success stores the
 * account and the returned token before opening the main screen. A click on the login button
 * checks both fields, records the account in a field, shows the loading indicator and enqueues the
 * request. The shared callback hides the indicator and handles the reply. The account saved on
 * success is filled back into the account field the next time this screen opens.
 */
package net.miriria.purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.Map;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.StorageKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.LoginBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 登录界面
 */

public class LoginActivity extends BaseWithBackActivity {

    private EditText mobileEdit;
    private EditText passwordEdit;
    /**
     * Account from the latest login attempt. The callback runs later and cannot reach onClick's
     * local variable, so it reads this field when saving the account.
     */
    private String userName;

    /**
     * One callback instance serves every login request. Retrofit on Android calls it on the main
     * thread, so it can show dialogs and start activities directly.
     */
    Callback<LoginBean> loginCallback = new Callback<LoginBean>() {

        @Override
        public void onResponse(Call<LoginBean> apiCall, Response<LoginBean> apiResponse) {
            hideLoading();
            // body() is null when the HTTP status is not successful or there is no body, and that
            // case is reported as a server error.
            LoginBean loginBean = apiResponse.body();
            if (loginBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                // A parsed reply can still carry an error flag. Its message is shown as is, and
                // nothing is stored.
                if (loginBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", loginBean.getMessage());
                } else {
                    //保存用户名、登录口令等重要信息
                    storage.put(StorageKey.UserName.name(), userName);
                    // The data string of a successful reply is kept as the token under the Token
                    // key, next to the account name.
                    storage.put(StorageKey.Token.name(), loginBean.getData());
                    //跳转到主界面
                    IntentUtils.startActivityAndFinish(activity, MainActivity.class);
                }
            }
        }

        @Override
        public void onFailure(Call<LoginBean> apiCall, Throwable throwable) {
            // A transport failure hides the loading indicator and says the network failed, so the
            // user can just tap login again.
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("登录");
        mobileEdit = (EditText) findViewById(R.id.mobile_id);
        //将保存的账号加载出来
        mobileEdit.setText(storage.getString(StorageKey.UserName.name()));
        passwordEdit = (EditText) findViewById(R.id.pass_id);
        Button loginButton = (Button) findViewById(R.id.login_btn_id);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.login_btn_id) {
            String userName = mobileEdit.getText().toString();
            String passWord = passwordEdit.getText().toString();
            //检查用户是否输入了账号和密码
            if (TextUtils.isEmpty(userName)) {
                // The field hint doubles as the prompt for an empty field, so editing the hint
                // text in the layout changes this message.
                ToastUtils.show(mobileEdit.getHint().toString());
                mobileEdit.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(passWord)) {
                ToastUtils.show(passwordEdit.getHint().toString());
                passwordEdit.requestFocus();
                return;
            }
            this.userName = userName;
            //登录
            login(userName, passWord);
        }
    }

    /**
     * 登录
     *
     * @param userName 账号
     * @param password 密码
     */
    private void login(String userName, String password) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", password);
        // The request is asynchronous. This method returns at once, and the loading indicator
        // stays until one of the callback methods hides it.
        retrofit.create(PurchaseApi.class).login(params).enqueue(loginCallback);
    }
}
