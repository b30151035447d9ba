/*
 * Verifies the user's identity as the first step of changing the pay password. It offers two
 * methods: the current pay password plus an image code, or an SMS code that is requested with the
 * image code. setupEvents reads the phone number from the intent and loads the first image code.
 * Choosing a method in the KeyValueDialog switches which input rows are shown, and the next button
 * sends the matching verification request. A successful verification hands the response data to
 * NextModifyPayPassActivity and finishes this screen, while a successful SMS request disables the
 * send button and starts CountdownHandler, which counts countdownSeconds down and then re-enables
 * it.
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

/**
 * Implements the dialog listener itself, so the KeyValueDialog built in onClick reports the chosen
 * method straight back to onKeyValueSelected on this screen.
 */
public class ModifyPayPassActivity extends BaseWithBackActivity implements KeyValueDialog.OnKeyValueSelectedListener {

    private TextView selectMethodView;
    private TextView mobileTitleView, mobileValueView;
    private TextView passTitleView;
    private EditText passValueEdit;
    private EditText
            imageCodeEdit,
            smsCodeEdit;
    private ImageView imageCodeImage;
    private TextView smsCodeTitleView;
    private LinearLayout smsCodeContainer;
    private TextView getSmsCodeButton;

    private CountdownHandler countdownHandler;
    /**
     * Seconds left before the SMS button is enabled again; CountdownHandler lowers it once per
     * tick and puts it back to 120 when it reaches zero, so every later SMS request starts a full
     * countdown.
     */
    private int countdownSeconds = 120;

    /**
     * Null until a method is picked, and set back to null after a refused SMS choice;
     * getSelectedKey treats null as the current-password method.
     */
    private KeyValueBean selectedMethod;
    /**
     * Taken from the ParamKey.Id intent extra in setupEvents and shown in mobileValueView; an
     * empty or missing value blocks the SMS method in onKeyValueSelected.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pass);

        // initViews must run before setupEvents, because setupEvents writes the phone number into
        // mobileValueView, which only initViews looks up.
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("修改支付密码");

        HorizontalStepView stepView = (HorizontalStepView) findViewById(R.id.step_view0);
        String[] stepItemArray = getResources().getStringArray(R.array.modify_pay_pass_title);
        List<StepBean> stepsBeanList = new ArrayList<>();
        for (int i = 0; i < stepItemArray.length; i++) {
            StepBean stepsBean = new StepBean();
            stepsBean.setName(stepItemArray[i]);
            // Only the first entry gets state 1 and every later one -1; NextModifyPayPassActivity
            // marks the first two and ModifyPayPassSuccessActivity all of them, so the bar
            // advances one step per screen.
            if (i == 0)
                stepsBean.setState(1);
            else
                stepsBean.setState(-1);
            stepsBeanList.add(stepsBean);
        }

        stepView.setStepViewTexts(stepsBeanList);

        selectMethodView = (TextView) findViewById(R.id.select_verify_method_id);
        // Four views use this activity as their click listener (method selector, image code, SMS
        // button, next button), and onClick tells them apart by view id.
        selectMethodView.setOnClickListener(this);
        mobileTitleView = (TextView) findViewById(R.id.mobile_title_id);
        mobileValueView = (TextView) findViewById(R.id.mobile_value_id);

        passTitleView = (TextView) findViewById(R.id.pass_title_id);
        passValueEdit = (EditText) findViewById(R.id.pass_value_id);

        imageCodeEdit = (EditText) findViewById(R.id.image_code_id);
        imageCodeImage = (ImageView) findViewById(R.id.get_image_code_id);
        imageCodeImage.setOnClickListener(this);
        smsCodeTitleView = (TextView) findViewById(R.id.sms_code_title_id);
        smsCodeContainer = (LinearLayout) findViewById(R.id.container_id);
        smsCodeEdit = (EditText) findViewById(R.id.sms_code_id);
        getSmsCodeButton = (TextView) findViewById(R.id.get_sms_code_id);
        getSmsCodeButton.setOnClickListener(this);

        Button nextButton = (Button) findViewById(R.id.next_btn_id);
        nextButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.get_image_code_id:
                loadImageCode();
                break;
            case R.id.get_sms_code_id:
                requestSmsCode();
                break;
            case R.id.next_btn_id:
                // The key must match the dialog's key text exactly; any key other than these two
                // makes the next button do nothing.
                switch (getSelectedKey()) {
                    case "当前密码":
                        verifyCurrentPassword();
                        break;
                    case "手机验证":
                        verifySmsCode();
                        break;
                }

                break;
            case R.id.select_verify_method_id:
                // A new dialog is built on every tap; the choice arrives in onKeyValueSelected,
                // which updates selectedMethod and the visible rows.
                KeyValueDialog dialog = new KeyValueDialog(this);
                dialog.setOnKeyValueSelectedListener(this);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onKeyValueSelected(int selectedIndex, KeyValueBean keyValueBean) {
        this.selectedMethod = keyValueBean;
        // Neither branch touches the image code row, which stays visible because the
        // current-password check and the SMS request both send the image code.
        switch (selectedMethod.getKey()) {
            case "当前密码":
                // Hides the phone number and SMS rows and shows the password field, the reverse of
                // the SMS branch below.
                mobileTitleView.setVisibility(View.GONE);
                mobileValueView.setVisibility(View.GONE);
                passTitleView.setVisibility(View.VISIBLE);
                passValueEdit.setVisibility(View.VISIBLE);
                smsCodeTitleView.setVisibility(View.GONE);
                smsCodeContainer.setVisibility(View.GONE);
                selectMethodView.setText(keyValueBean.getKey());
                break;
            case "手机验证":
                // SMS verification is refused when no phone number came in with the intent; the
                // choice is dropped, so the view and next stay on the current-password method.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show("请选择绑定手机号");
                    selectedMethod = null;
                } else {
                    mobileTitleView.setVisibility(View.VISIBLE);
                    mobileValueView.setVisibility(View.VISIBLE);
                    passTitleView.setVisibility(View.GONE);
                    passValueEdit.setVisibility(View.GONE);
                    smsCodeTitleView.setVisibility(View.VISIBLE);
                    smsCodeContainer.setVisibility(View.VISIBLE);
                    selectMethodView.setText(keyValueBean.getKey());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the default key when no method has been taken from the dialog, so onClick never
     * switches on a null string.
     */
    private String getSelectedKey() {
        return selectedMethod == null ? "当前密码" : selectedMethod.getKey();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        phoneNumber = getIntent().getStringExtra(ParamKey.Id.name());
        mobileValueView.setText(phoneNumber);
        countdownHandler = new CountdownHandler();
        loadImageCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending tick so the countdown cannot touch the button after the screen is gone;
        // the handler is then cleared, which smsCodeCallback checks before starting a countdown.
        if (countdownHandler.hasMessages(1))
            countdownHandler.removeMessages(1);
        countdownHandler = null;
    }

    private void loadImageCode() {
        // A new random value in the v parameter makes each request URL differ, so every call asks
        // for a new image for the same token.
        Random random = new Random();
        GlideUtils.load(App.serverIp + "/api/VerificationCode/GetNew?token=" + getToken() + "&v=" + random.nextInt(), imageCodeImage);
    }

    private void requestSmsCode() {
        String imageCode = imageCodeEdit.getText().toString();
        // The image code is required before any SMS request; an empty field shows its own hint as
        // the message and takes focus, and nothing is sent.
        if (TextUtils.isEmpty(imageCode)) {
            ToastUtils.show(imageCodeEdit.getHint().toString());
            imageCodeEdit.requestFocus();
            return;
        }

        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("imgcode", imageCode);

        // The reply goes to smsCodeCallback, which starts the countdown only when the server
        // reports no error.
        retrofit.create(PurchaseApi.class).getSmsCodeForChangePayPassword(
                getAuthParams(),
                params
        ).enqueue(smsCodeCallback);

    }

    private void verifyCurrentPassword() {
        String value = passValueEdit.getText().toString();
        String imgCode = imageCodeEdit.getText().toString();
        // Fields are checked in order, password first and then image code, and only the first
        // empty one is reported; the request goes out only when both are filled.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(passValueEdit.getHint().toString());
            passValueEdit.requestFocus();
        } else if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.show(imageCodeEdit.getHint().toString());
            imageCodeEdit.requestFocus();
        } else {
            showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("token", getToken());
            params.put("imgcode", imgCode);
            params.put("password", value);
            // Sends token, image code and current password together; verifyPassCallback handles
            // the reply.
            retrofit.create(PurchaseApi.class).verifyPayPassword(
                    getAuthParams(),
                    params
            ).enqueue(verifyPassCallback);
        }

    }

    private void verifySmsCode() {
        String smsCode = smsCodeEdit.getText().toString();
        // Only the SMS code and token are sent here; the image code goes out with the SMS request
        // instead.
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(smsCodeEdit.getHint().toString());
            smsCodeEdit.requestFocus();
        } else {
            showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("token", getToken());
            params.put("phonecode", smsCode);

            retrofit.create(PurchaseApi.class).verifySmsCodeForPayPassword(
                    getAuthParams(),
                    params
            ).enqueue(verifySmsCallback);
        }
    }

    // Counts the SMS button down once per second, then re-enables it
    class CountdownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled. Tracing from 120: the first message, sent at once by
            // smsCodeCallback, shows 119; each later one comes a second apart, so 0 shows at about
            // 119 seconds and the next tick, at about 120 seconds, restores the button text,
            // enables it and resets the counter.
            if (msg.what == 1) {
                if (countdownSeconds != 0) {
                    countdownSeconds--;
                    getSmsCodeButton.setText(String.format("%s秒", countdownSeconds));
                    // Each tick schedules the next one a second later; the chain stops only in the
                    // zero branch below or when onDestroy removes the pending message.
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    getSmsCodeButton.setText("获取");
                    getSmsCodeButton.setEnabled(true);
                    // Clears any tick still queued before the counter is reset for the next
                    // request.
                    countdownHandler.removeMessages(1);
                    countdownSeconds = 120;
                }
            }
        }
    }

    /**
     * Handles the SMS send reply; a null body is shown as a server error and returns without
     * loading a new image code.
     */
    Callback<SmsCodeBean> smsCodeCallback = new Callback<SmsCodeBean>() {
        @Override
        public void onResponse(Call<SmsCodeBean> call, Response<SmsCodeBean> response) {
            hideLoading();
            SmsCodeBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        "服务器异常！"
                );
                return;
            }

            // On a server-reported error the message is shown and a new image code is loaded, so
            // the user enters a fresh one before asking again.
            if (result.isIsError()) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        result.getMessage()
                );
                loadImageCode();
            } else {
                ToastUtils.show("短信发送成功");
                // The button stays disabled until CountdownHandler reaches zero and enables it
                // again.
                getSmsCodeButton.setEnabled(false);
                // The handler is gone when the screen was destroyed while the request was pending.
                if (countdownHandler != null)
                    countdownHandler.sendEmptyMessage(1);
            }
        }

        // A network failure only hides the loading indicator; no message is shown and the button
        // stays enabled.
        @Override
        public void onFailure(Call<SmsCodeBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<VerifyPassBean> verifyPassCallback = new Callback<VerifyPassBean>() {

        @Override
        public void onResponse(Call<VerifyPassBean> call, Response<VerifyPassBean> response) {
            hideLoading();
            VerifyPassBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        "服务器异常！"
                );
                return;
            }

            // Errors are handled as in the SMS reply: the server's message is shown and a new
            // image code is loaded for the next attempt.
            if (result.isIsError()) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        result.getMessage()
                );
                loadImageCode();
            } else {
                // Success hands result.getData() on as the string id for
                // NextModifyPayPassActivity, whose setupEvents reads its ParamKey.Id extra as the
                // token for the change request.
                IntentUtils.startActivityWithStringIdAndFinish(
                        activity,
                        NextModifyPayPassActivity.class,
                        result.getData()
                );
            }

        }

        @Override
        public void onFailure(Call<VerifyPassBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<VerifySmsCodeBean> verifySmsCallback = new Callback<VerifySmsCodeBean>() {
        @Override
        public void onResponse(Call<VerifySmsCodeBean> call, Response<VerifySmsCodeBean> response) {
            hideLoading();
            VerifySmsCodeBean result = response.body();
            if (result == null) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        "服务器异常！"
                );
                return;
            }

            // Unlike the other two callbacks, an error here does not load a new image code,
            // because this request did not send one.
            if (result.isIsError()) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        result.getMessage()
                );
            } else {
                // Both methods end the same way: the returned data goes on to
                // NextModifyPayPassActivity in place of this screen.
                IntentUtils.startActivityWithStringIdAndFinish(
                        activity,
                        NextModifyPayPassActivity.class,
                        result.getData()
                );
            }
        }

        @Override
        public void onFailure(Call<VerifySmsCodeBean> call, Throwable t) {
            hideLoading();
        }
    };

}
