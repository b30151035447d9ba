/*
 * Closing screen of the password change. It builds the step bar from modify_pass_state_title with
 * every step set to state 1 and shows the layout, without reading any intent data.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;

public class ModifyPassSuccessActivity extends BaseWithBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass_success);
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
            // All steps get state 1 here, whereas ModifyPassActivity gives it only to the first.
            stepsBean.setState(1);
            stepsBeanList.add(stepsBean);
        }
        mStepView.setStepViewTexts(stepsBeanList);
    }



    /**
     * Only the base setup runs, because this screen has no fields or listeners of its own to wire.
     */
    @Override
    public void setupEvents() {
        super.setupEvents();

    }
}
