package net.miriria.purchase.activity.member;

import android.os.Bundle;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.a.a_2;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;

/**
 * Final step of the pay-password change; it only shows every step as complete.
 */
public class ModifyPayPassSuccessActivity extends BaseWithBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pass_success);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("修改支付密码");

        HorizontalStepView stepView = (HorizontalStepView) findViewById(R.id.step_view0);
        String[] stepItemArray = getResources().getStringArray(R.array.modify_pay_pass_title);
        List<a_2> stepsBeanList = new ArrayList<>();
        for (int i = 0; i < stepItemArray.length; i++) {
            a_2 stepsBean = new a_2();
            stepsBean.a(stepItemArray[i]);
            // All steps are marked 1 because the flow has finished.
            stepsBean.a(1);
            stepsBeanList.add(stepsBean);
        }

        stepView.a(stepsBeanList);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
    }

}
