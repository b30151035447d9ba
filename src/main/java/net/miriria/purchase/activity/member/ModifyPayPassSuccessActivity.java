/*
 * Final screen of the pay password change: it shows the same step bar as the earlier screens with
 * every step given state 1, and has no inputs or requests of its own.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;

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
        List<StepBean> stepsBeanList = new ArrayList<>();
        for (int i = 0; i < stepItemArray.length; i++) {
            StepBean stepsBean = new StepBean();
            stepsBean.setName(stepItemArray[i]);
            // Every entry gets state 1, where the earlier screens mark only the first one or first
            // two, so the whole bar shows as reached.
            stepsBean.setState(1);
            stepsBeanList.add(stepsBean);
        }

        stepView.setStepViewTexts(stepsBeanList);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
    }

}
