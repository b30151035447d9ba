/*
 * Runs the phone-verification screen, the first stage of a step bar built from the
 * mobile_verify_title array. setupEvents loads an image code. requestSmsCode sends the typed phone
 * and image code to ask for an SMS code. submitPhoneUpdate then sends the phone and SMS code, and
 * its callback opens MobileVerifySuccessActivity with the submitted number. The SMS callback and
 * CountdownHandler share countdownHandler and countdownSeconds, which keep the resend button
 * disabled while the countdown runs. initViews must run before setupEvents, because setupEvents
 * loads the image into a view that initViews looks up.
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
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.SmsCodeBean;
import net.miriria.purchase.bean.result.UpdatePhoneBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

public class MobileVerifyActivity extends BaseWithBackActivity {

    private EditText phoneInput, imageCodeInput, smsCodeInput;

    private ImageView getImageCodeView;

    private TextView getSmsCodeView;
    /**
     * Created in setupEvents and set to null in onDestroy; the SMS callback checks it for null to
     * tell whether the screen still exists.
     */
    private CountdownHandler countdownHandler;
    /**
     * Seconds left before the SMS button is enabled again; the handler counts it down from 120 to
     * 0 and then resets it to 120 for the next request.
     */
    private int countdownSeconds = 120;
    /**
     * Captured at submit time, so the update callback passes on the number that was sent rather
     * than whatever the field holds when the reply arrives.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verify);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("手机验证");

        HorizontalStepView mStepView = findViewById(R.id.step_view0);

        String[] titleArray = getResources().getStringArray(R.array
                .mobile_verify_title);

        List<StepBean> stepsBeanList = new ArrayList<>();
        // Only the first title gets state 1 and every later one gets -1, which sets the first step
        // apart in the bar; the success screen gives all of them state 1.
        for (int i = 0; i < titleArray.length; i++) {

            StepBean stepsBean = new StepBean();
            stepsBean.setName(titleArray[i]);
            if (i == 0) {
                stepsBean.setState(1);
            } else {
                stepsBean.setState(-1);
            }

            stepsBeanList.add(stepsBean);
        }

        mStepView.setStepViewTexts(stepsBeanList);

        phoneInput = findViewById(R.id.mobile_value_id);
        imageCodeInput = findViewById(R.id.image_code_id);
        getImageCodeView = findViewById(R.id.get_image_code_id);
        getImageCodeView.setOnClickListener(this);
        smsCodeInput = findViewById(R.id.sms_code_id);
        getSmsCodeView = findViewById(R.id.get_sms_code_id);
        getSmsCodeView.setOnClickListener(this);
        Button nextBtnView = findViewById(R.id.next_btn_id);
        nextBtnView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed get no action beyond what super.onClick does.
        switch (v.getId()) {
            case R.id.get_image_code_id:
                refreshImageCode();
                break;
            case R.id.get_sms_code_id:
                requestSmsCode();
                break;
            case R.id.next_btn_id:
                submitPhoneUpdate();
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // The handler is built on the thread running setupEvents, the main thread during onCreate,
        // so its ticks can change the button text directly.
        countdownHandler = new CountdownHandler();
        // An image code is loaded up front because requestSmsCode sends nothing without one.
        refreshImageCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so no countdown message reaches the views of a destroyed
        // screen; clearing the field afterwards is what the SMS callback checks.
        if (countdownHandler.hasMessages(1)) {
            countdownHandler.removeMessages(1);
        }
        countdownHandler = null;
    }

    /**
     * Called at setup, when the image is tapped and after the server rejects an SMS request; each
     * call builds a new URL so the image view loads again.
     */
    private void refreshImageCode() {
        // the random parameter keeps the image from being served from cache
        Random random = new Random();
        String url = App.serverIp + "/api/VerificationCode/GetNew?token=" + getToken() +
                "&v=" + random.nextInt();
        GlideUtils.load(url, getImageCodeView);
    }

    /**
     * Checks the phone first, then the image code. On the first empty field, that field's hint is
     * shown as a toast, focus moves there and no request is sent. Otherwise the token, phone and
     * imgcode go out, and smsCodeCallback handles the reply; loading is shown here and hidden by
     * either callback method.
     */
    private void requestSmsCode() {
        String phone = phoneInput.getText().toString();
        String imageCode = imageCodeInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(phoneInput.getHint().toString());
            phoneInput.requestFocus();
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
        params.put("phone", phone);
        params.put("imgcode", imageCode);

        retrofit.create(PurchaseApi.class)
                .getSmsCodeForCheckPhone(getAuthParams(), params)
                .enqueue(smsCodeCallback);

    }

    /**
     * Needs the phone and SMS code only; the image code is not sent here. The empty-field rule
     * matches requestSmsCode, and phoneNumber is set only once both checks pass.
     */
    private void submitPhoneUpdate() {
        String phone = phoneInput.getText().toString();
        String smsCode = smsCodeInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(phoneInput.getHint().toString());
            phoneInput.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(smsCodeInput.getHint().toString());
            smsCodeInput.requestFocus();
            return;
        }
        phoneNumber = phone;
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("phone", phone);
        params.put("phonecode", smsCode);

        retrofit.create(PurchaseApi.class)
                .updateCheckPhone(getAuthParams(), params)
                .enqueue(updatePhoneCallback);

    }


    /**
     * A null body gives a generic server-error dialog. An error flag shows the server message and
     * loads a new image code, so the user has to type a fresh one. Success disables the SMS button
     * and starts the countdown.
     */
    Callback<SmsCodeBean> smsCodeCallback = new Callback<SmsCodeBean>() {
        @Override
        public void onResponse(Call<SmsCodeBean> call, Response<SmsCodeBean> response) {

            hideLoading();
            SmsCodeBean smsCodeBean = response.body();
            // Retrofit returns a null body for unsuccessful HTTP replies, so those end here as
            // well.
            if (smsCodeBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (smsCodeBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", smsCodeBean.getMessage());
                    refreshImageCode();
                } else {
                    ToastUtils.showShort("短信发送成功");
                    getSmsCodeView.setEnabled(false);
                    // The first tick is sent at once, so the button shows 119秒 immediately. Each
                    // later tick is delayed by 1000 ms. The handler is gone when the screen was
                    // destroyed while the request was pending.
                    if (countdownHandler != null)
                        countdownHandler.sendEmptyMessage(1);
                }
            }
        }

        // A transport failure only clears the loading state; no message is shown and the SMS
        // button stays enabled.
        @Override
        public void onFailure(Call<SmsCodeBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<UpdatePhoneBean> updatePhoneCallback = new Callback<UpdatePhoneBean>() {
        @Override
        public void onResponse(Call<UpdatePhoneBean> call, Response<UpdatePhoneBean> response) {
            hideLoading();

            UpdatePhoneBean phoneBean = response.body();
            if (phoneBean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (phoneBean.isIsError()) {
                    ConfirmDialog.showMessage(activity, "提示", phoneBean.getMessage());
                } else {
                    // Passes phoneNumber along; MobileVerifySuccessActivity shows the string it
                    // finds under ParamKey.Id.
                    IntentUtils.startActivityWithStringIdAndFinish(activity,
                            MobileVerifySuccessActivity.class, phoneNumber);
                }
            }
        }

        // Unlike the SMS callback, a failure here also shows a network-error toast.
        @Override
        public void onFailure(Call<UpdatePhoneBean> call, Throwable t) {
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    // Counts down the SMS resend delay, one tick per second.
    class CountdownHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Trace: the first tick, sent at once, turns 120 into 119 and schedules the next one.
            // The tick one second later shows 118, and so on until 0秒 is shown. The tick after
            // that sees 0, restores the 获取 label, enables the button and resets the count to 120,
            // so the button stays disabled for about 120 seconds.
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
