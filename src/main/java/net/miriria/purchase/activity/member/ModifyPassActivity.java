/*
 * Runs the first stage of a password change. The user proves identity either with the current
 * password plus an image code, or with an SMS code sent to the bound phone, and on success the
 * data the server returns is passed to NextModifyPassActivity. selectedItem, set through the
 * KeyValueDialog callback, picks whether the next button runs submitPasswordChange or
 * submitSmsCode and which fields are visible. The bound phone comes from the intent extra under
 * ParamKey.Id and decides whether the SMS option can be chosen. The SMS resend countdown uses the
 * same handler, counter and destroy-time cleanup as MobileVerifyActivity.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.App;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.KeyValueBean;
import net.miriria.purchase.bean.result.SmsCodeBean;
import net.miriria.purchase.bean.result.VerifyPassBean;
import net.miriria.purchase.bean.result.VerifySmsCodeBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.address.KeyValueDialog;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

public class ModifyPassActivity extends BaseWithBackActivity
        implements KeyValueDialog.OnKeyValueSelectedListener {

    private TextView selectVerifyMethodView,
            mobileTitleView, mobileValueView,
            passTitleView,
            smsCodeTitleView,
            getSmsCodeView;

    private EditText passValueInput, imageCodeInput, smsCodeInput;

    private LinearLayout containerLayout;

    private ImageView getImageCodeView;

    private CountdownHandler countdownHandler;
    /**
     * Seconds left before the SMS button is enabled again; counted down from 120 by the handler
     * and reset to 120 when it reaches zero.
     */
    private int countdownSeconds = 120;
    /**
     * Null means the current-password path. Only onKeyValueSelected sets it, and it clears it
     * again when the SMS method is picked without a bound phone.
     */
    private KeyValueBean selectedItem;
    /**
     * The bound phone from the intent. It is shown in mobileValueView and checked for emptiness,
     * but never sent in any request.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("修改密码");
        HorizontalStepView mStepView = findViewById(R.id.step_view0);

        String[] stateTitle = getResources().getStringArray(R.array.modify_pass_state_title);

        List<StepBean> stepsBeanList = new ArrayList<>();
        for (int i = 0; i < stateTitle.length; i++) {

            StepBean stepsBean = new StepBean();
            stepsBean.setName(stateTitle[i]);
            if (i == 0) {
                stepsBean.setState(1);
            } else {
                stepsBean.setState(-1);
            }
            stepsBeanList.add(stepsBean);
        }
        mStepView.setStepViewTexts(stepsBeanList);

        selectVerifyMethodView = findViewById(R.id.select_verify_method_id);
        selectVerifyMethodView.setOnClickListener(this);

        mobileTitleView = findViewById(R.id.mobile_title_id);
        mobileValueView = findViewById(R.id.mobile_value_id);
        passTitleView = findViewById(R.id.pass_title_id);
        passValueInput = findViewById(R.id.pass_value_id);
        imageCodeInput = findViewById(R.id.image_code_id);
        getImageCodeView = findViewById(R.id.get_image_code_id);
        getImageCodeView.setOnClickListener(this);
        smsCodeTitleView = findViewById(R.id.sms_code_title_id);
        containerLayout = findViewById(R.id.container_id);
        smsCodeInput = findViewById(R.id.sms_code_id);
        getSmsCodeView = findViewById(R.id.get_sms_code_id);
        getSmsCodeView.setOnClickListener(this);
        Button nextBtnView = findViewById(R.id.next_btn_id);
        nextBtnView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_image_code_id:
                refreshImageCode();
                break;
            case R.id.get_sms_code_id:
                requestSmsCode();
                break;
            case R.id.select_verify_method_id:
                // A new dialog is built on each tap, and its choice comes back through
                // onKeyValueSelected.
                KeyValueDialog keyValueDialog = new KeyValueDialog(this);
                keyValueDialog.setOnKeyValueSelectedListener(this);
                keyValueDialog.show();
                break;
            case R.id.next_btn_id:
                // A key that matches neither case leaves the next button with no effect.
                switch (currentMethodKey()) {
                    case "当前密码":
                        submitPasswordChange();
                        break;
                    case "手机验证":
                        submitSmsCode();
                        break;
                }
                break;
        }
    }

    @Override
    public void onKeyValueSelected(int childPosition, KeyValueBean item) {
        selectedItem = item;
        switch (item.getKey()) {
            case "当前密码":
                mobileTitleView.setVisibility(View.GONE);
                mobileValueView.setVisibility(View.GONE);
                passTitleView.setVisibility(View.VISIBLE);
                passValueInput.setVisibility(View.VISIBLE);
                smsCodeTitleView.setVisibility(View.GONE);
                containerLayout.setVisibility(View.GONE);

                selectVerifyMethodView.setText(item.getKey());
                break;
            case "手机验证":
                // With no bound phone, the selection is dropped and the layout does not change,
                // so the next button keeps the current-password path.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请选择绑定手机号");
                    selectedItem = null;
                } else {
                    mobileTitleView.setVisibility(View.VISIBLE);
                    mobileValueView.setVisibility(View.VISIBLE);
                    passTitleView.setVisibility(View.GONE);
                    passValueInput.setVisibility(View.GONE);
                    smsCodeTitleView.setVisibility(View.VISIBLE);
                    containerLayout.setVisibility(View.VISIBLE);

                    selectVerifyMethodView.setText(item.getKey());
                }
                break;
        }
    }

    // Verification by current password is the default until another method is picked.
    private String currentMethodKey() {
        return selectedItem == null ? "当前密码" : selectedItem.getKey();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // Read before setupEvents sets any text, so the bound number appears in the SMS layout. A
        // null or empty value here later blocks the SMS option in onKeyValueSelected.
        phone = getIntent().getStringExtra(ParamKey.Id.name());
        mobileValueView.setText(phone);

        // Built during onCreate on the main thread, so its ticks can change the button text;
        // onDestroy removes pending ticks and clears it.
        countdownHandler = new CountdownHandler();
        refreshImageCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so none reach a destroyed screen; the null afterwards is what
        // smsCodeCallback checks.
        if (countdownHandler.hasMessages(1)) {
            countdownHandler.removeMessages(1);
        }
        countdownHandler = null;
    }

    /**
     * Called at setup, on an image tap, and after a rejected SMS request or password check; each
     * call builds a new URL so the image loads again.
     */
    private void refreshImageCode() {
        // the random parameter keeps the image from being served from cache
        Random random = new Random();
        String url = App.serverIp + "/api/VerificationCode/GetNew?token=" + getToken() +
                "&v=" + random.nextInt();
        GlideUtils.load(url, getImageCodeView);
    }

    /**
     * Only the image code is checked and sent, together with the token; no phone number goes into
     * this request.
     */
    private void requestSmsCode() {
        String imageCode = imageCodeInput.getText().toString();
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShort(imageCodeInput.getHint().toString());
            imageCodeInput.requestFocus();
            return;
        }
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("imgcode", imageCode);

        retrofit.create(PurchaseApi.class)
                .getSmsCodeForChangePassword(getAuthParams(), params)
                .enqueue(smsCodeCallback);

    }

    /**
     * The password path needs both fields, checked password first, with the hint toast and focus
     * rule used elsewhere; the image code travels with the password in one request.
     */
    private void submitPasswordChange() {
        String password = passValueInput.getText().toString();
        String imageCode = imageCodeInput.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(passValueInput.getHint().toString());
            passValueInput.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.showShort(imageCodeInput.getHint().toString());
            imageCodeInput.requestFocus();
            return;
        }
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("imgcode", imageCode);
        params.put("password", password);

        retrofit.create(PurchaseApi.class)
                .getTokenByPassword(getAuthParams(), params)
                .enqueue(verifyPassCallback);

    }

    /**
     * The SMS path checks only the SMS code, and the image code is not sent again here.
     */
    private void submitSmsCode() {
        String smsCode = smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(smsCodeInput.getHint().toString());
            smsCodeInput.requestFocus();
            return;
        }
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("phonecode", smsCode);

        retrofit.create(PurchaseApi.class)
                .verifySmsCodeForPassword(getAuthParams(), params)
                .enqueue(verifySmsCodeCallback);
    }


    /**
     * A null body gives a generic dialog. A server error shows its message and loads a new image
     * code. Success disables the SMS button and starts the countdown.
     */
    Callback<SmsCodeBean> smsCodeCallback = new Callback<SmsCodeBean>() {
        @Override
        public void onResponse(Call<SmsCodeBean> call, Response<SmsCodeBean> response) {

            hideLoading();
            SmsCodeBean smsCodeBean = response.body();
            if (smsCodeBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (smsCodeBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", smsCodeBean.getMessage());
                    refreshImageCode();
                } else {
                    ToastUtils.showShort("短信发送成功");
                    getSmsCodeView.setEnabled(false);
                    // The handler is gone when the screen was destroyed while the request was
                    // pending.
                    if (countdownHandler != null)
                        countdownHandler.sendEmptyMessage(1);
                }
            }
        }

        @Override
        public void onFailure(Call<SmsCodeBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * A rejected password also loads a new image code, because the old one was sent with it.
     * Success forwards getData to NextModifyPassActivity as the string id.
     */
    Callback<VerifyPassBean> verifyPassCallback = new Callback<VerifyPassBean>() {
        @Override
        public void onResponse(Call<VerifyPassBean> call, Response<VerifyPassBean> response) {
            hideLoading();

            VerifyPassBean verifyPassBean = response.body();
            if (verifyPassBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (verifyPassBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", verifyPassBean.getMessage());
                    refreshImageCode();
                } else {
                    IntentUtils.startActivityWithStringIdAndFinish(activity,
                            NextModifyPassActivity.class, verifyPassBean.getData());
                }
            }
        }

        @Override
        public void onFailure(Call<VerifyPassBean> call, Throwable t) {
            hideLoading();
        }
    };

    /**
     * Unlike the password reply, an error here keeps the current image code, since this request
     * did not send one.
     */
    Callback<VerifySmsCodeBean> verifySmsCodeCallback = new Callback<VerifySmsCodeBean>() {
        @Override
        public void onResponse(Call<VerifySmsCodeBean> call,
                      Response<VerifySmsCodeBean> response) {

            hideLoading();
            VerifySmsCodeBean verifySmsCodeBean = response.body();
            if (verifySmsCodeBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (verifySmsCodeBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", verifySmsCodeBean.getMessage());
                } else {
                    IntentUtils.startActivityWithStringIdAndFinish(activity,
                            NextModifyPassActivity.class, verifySmsCodeBean.getData());
                }
            }
        }

        @Override
        public void onFailure(Call<VerifySmsCodeBean> call, Throwable t) {
            hideLoading();
        }
    };


    // Counts down the SMS resend delay, one tick per second.
    class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // The same count as in MobileVerifyActivity: ticks run from 119 down to 0 one second
            // apart, and the tick after 0 restores the 获取 label, enables the button and resets the
            // count to 120.
            if (msg.what == 1) {
                if (countdownSeconds == 0) {
                    getSmsCodeView.setText("获取");
                    getSmsCodeView.setEnabled(true);
                    countdownHandler.removeMessages(1);
                    countdownSeconds = 120;
                } else {
                    countdownSeconds--;
                    getSmsCodeView.setText(String.format("%s秒", countdownSeconds));
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    }
}
