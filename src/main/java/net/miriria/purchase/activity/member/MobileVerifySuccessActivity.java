/*
 * Closing screen of phone verification. Every title from mobile_verify_title is marked with state
 * 1, and the text shows the phone number passed in the intent under ParamKey.Id. initViews must
 * run before setupEvents, because setupEvents writes into stateText.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.widget.TextView;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;

public class MobileVerifySuccessActivity extends BaseWithBackActivity {

    private TextView stateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_verify_success);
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
        for (int i = 0; i < titleArray.length; i++) {

            StepBean stepsBean = new StepBean();
            stepsBean.setName(titleArray[i]);
            // Every step gets state 1 here, whereas the verify screen gives it only to its first
            // step.
            stepsBean.setState(1);

            stepsBeanList.add(stepsBean);
        }

        mStepView.setStepViewTexts(stepsBeanList);

        stateText = findViewById(R.id.state_id);

    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        // With no extra the value is null, and String.format prints it as the text null inside the
        // message.
        String phoneNumber = getIntent().getStringExtra(ParamKey.Id.name());
        stateText.setText(String.format("恭喜,手机%s验证成功", phoneNumber));
    }
}
