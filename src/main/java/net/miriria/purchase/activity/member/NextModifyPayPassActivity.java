/*
 * Second step of the pay password change, opened by ModifyPayPassActivity after either
 * verification succeeds. The user types the new pay password twice, and when both match it is
 * posted to changePayPassword with the token read from the ParamKey.Id intent extra. Success opens
 * ModifyPayPassSuccessActivity in place of this screen, while a server error is shown in a dialog.
 * The step bar uses the same modify_pay_pass_title array as the first screen, with one more step
 * marked.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.ChangePassBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

public class NextModifyPayPassActivity extends BaseWithBackActivity {

    /**
     * Holds the ParamKey.Id extra read in setupEvents and posted as phonetoken; a screen opened
     * without that extra puts null under phonetoken.
     */
    private String phoneToken;
    private EditText newPayPassEdit, confirmPayPassEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_modify_pay_pass);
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
            // Marks the first two pay-password steps with state 1, one more than
            // ModifyPayPassActivity, while the success screen marks all of them.
            if (i == 0 || i == 1)
                stepsBean.setState(1);
            else
                stepsBean.setState(-1);
            stepsBeanList.add(stepsBean);
        }

        stepView.setStepViewTexts(stepsBeanList);

        newPayPassEdit = (EditText) findViewById(R.id.new_pass_id);
        confirmPayPassEdit = (EditText) findViewById(R.id.confirm_pass_id);

        Button nextButton = (Button) findViewById(R.id.next_btn_id);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next_btn_id:
                submitNewPayPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        phoneToken = getIntent().getStringExtra(ParamKey.Id.name());
    }

    private void submitNewPayPassword() {
        String
                newPassword = newPayPassEdit.getText().toString(),
                confirmPassword = confirmPayPassEdit.getText().toString();
        // Only the first failing check is reported: empty new password, then empty confirmation,
        // then a mismatch. For example 1234 against 1243 passes both empty checks, fails equals
        // and focuses the confirmation field; no trimming is done, so spaces count.
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(newPayPassEdit.getHint().toString());
            newPayPassEdit.requestFocus();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(confirmPayPassEdit.getHint().toString());
            confirmPayPassEdit.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show("新密码与确认密码不一致");
            confirmPayPassEdit.requestFocus();
        } else {
            showLoading();
            Map<String, Object> params = new HashMap<>();
            // Token, phone token and new pay password are posted together; changePayPassCallback
            // handles the reply.
            params.put("token", getToken());
            params.put("phonetoken", phoneToken);
            params.put("pwd", newPassword);
            retrofit.create(PurchaseApi.class).changePayPassword(
                    getAuthParams(),
                    params
            ).enqueue(changePayPassCallback);
        }
    }

    Callback<ChangePassBean> changePayPassCallback = new Callback<ChangePassBean>() {

        @Override
        public void onResponse(Call<ChangePassBean> call, Response<ChangePassBean> response) {
            hideLoading();
            ChangePassBean result = response.body();
            // A missing body is shown as a server error, and the typed passwords stay in place for
            // another try.
            if (result == null) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        "服务器异常！"
                );
                return;
            }

            // A server-reported error shows its message; only a result without an error moves on
            // to ModifyPayPassSuccessActivity.
            if (result.isIsError()) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        result.getMessage()
                );
            } else {
                IntentUtils.startActivityAndFinish(activity, ModifyPayPassSuccessActivity.class);
            }
        }

        @Override
        public void onFailure(Call<ChangePassBean> call, Throwable t) {
            // A network failure only hides the loading indicator, with no message, unlike
            // NextModifyPassActivity, which also shows a toast.
            hideLoading();
        }
    };
}
