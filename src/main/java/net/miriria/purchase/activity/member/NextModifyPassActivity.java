/*
 * Second step of a password change: the user enters a new password twice, and once both match it
 * is sent to changePassword together with the phone token that came in as the ParamKey.Id intent
 * extra. A successful reply opens ModifyPassSuccessActivity in place of this screen; a server
 * error is shown in a dialog and a network failure in a toast. The step bar is built from
 * modify_pass_state_title with the first two steps given state 1.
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

public class NextModifyPassActivity extends BaseWithBackActivity {

    /**
     * Read once in setupEvents from the ParamKey.Id extra and sent unchanged as phonetoken;
     * nothing on this screen changes it.
     */
    private String phoneToken;
    private EditText newPassEdit, confirmPassEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_modify_pass);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("修改密码");

        HorizontalStepView stepView = (HorizontalStepView) findViewById(R.id.step_view0);
        String[] stepItemArray = getResources().getStringArray(R.array.modify_pass_state_title);
        List<StepBean> stepsBeanList = new ArrayList<>();
        for (int i = 0; i < stepItemArray.length; i++) {
            StepBean stepsBean = new StepBean();
            stepsBean.setName(stepItemArray[i]);
            // The first two entries get state 1 and the rest -1, marking this as the second step.
            if (i == 0 || i == 1)
                stepsBean.setState(1);
            else
                stepsBean.setState(-1);
            stepsBeanList.add(stepsBean);
        }

        stepView.setStepViewTexts(stepsBeanList);

        newPassEdit = (EditText) findViewById(R.id.new_pass_id);
        confirmPassEdit = (EditText) findViewById(R.id.confirm_pass_id);

        Button nextButton = (Button) findViewById(R.id.next_btn_id);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next_btn_id:
                submitNewPassword();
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

    private void submitNewPassword() {
        String
                newPassword = newPassEdit.getText().toString(),
                confirmPassword = confirmPassEdit.getText().toString();
        // Checks run in order and only the first failure is reported: empty new password, empty
        // confirmation, then a mismatch. For example new abc with confirmation abd passes both
        // empty checks, fails equals and focuses the confirmation field; the comparison is exact,
        // so a trailing space counts as a difference.
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(newPassEdit.getHint().toString());
            newPassEdit.requestFocus();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show(confirmPassEdit.getHint().toString());
            confirmPassEdit.requestFocus();
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.show("新密码与确认密码不一致");
            confirmPassEdit.requestFocus();
        } else {
            showLoading();
            Map<String, Object> params = new HashMap<>();
            // Token, phone token and the new password go out in one request, handled by
            // changePassCallback.
            params.put("token", getToken());
            params.put("phonetoken", phoneToken);
            params.put("pwd", newPassword);
            retrofit.create(PurchaseApi.class).changePassword(
                    getAuthParams(),
                    params
            ).enqueue(changePassCallback);
        }
    }

    Callback<ChangePassBean> changePassCallback = new Callback<ChangePassBean>() {

        @Override
        public void onResponse(Call<ChangePassBean> call, Response<ChangePassBean> response) {
            hideLoading();
            ChangePassBean result = response.body();
            // A missing body is reported as a server error; the fields keep their input, so the
            // user can submit again.
            if (result == null) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        "服务器异常！"
                );
                return;
            }

            // A server-reported error shows its message and leaves the form as it is; only a
            // result without an error leads on to ModifyPassSuccessActivity.
            if (result.isIsError()) {
                ConfirmDialog.showMessage(
                        activity,
                        "提示",
                        result.getMessage()
                );
            } else {
                IntentUtils.startActivityAndFinish(activity, ModifyPassSuccessActivity.class);
            }
        }

        @Override
        public void onFailure(Call<ChangePassBean> call, Throwable t) {
            // A network failure hides the loading indicator and asks the user to retry later,
            // whereas the pay password screen shows nothing in this case.
            hideLoading();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };
}
