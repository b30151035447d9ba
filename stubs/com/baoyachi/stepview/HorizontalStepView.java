// Stand-in for com.baoyachi.stepview.HorizontalStepView (a step indicator library, not served
// here): draws the steps as a row of numbered circles joined by lines, each with its name below;
// reached and current steps are coloured, steps not reached yet are grey.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.List;

public class HorizontalStepView extends LinearLayout {

    /**
     * These two colours are fixed. This stub has none of the library's setters for line, text and
     * indicator colours, so every step's circle and name take one of these two.
     */
    private static final int REACHED_COLOR = 0xFFE4393C;
    private static final int PENDING_COLOR = 0xFFBBBBBB;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the steps in order. */
    public void setStepViewTexts(List<StepBean> steps) {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < steps.size(); i++) {
            StepBean step = steps.get(i);
            int color = step.getState() >= 0 ? REACHED_COLOR : PENDING_COLOR;
            // The line into a step takes that step's colour.
            int leftColor = i == 0 ? 0 : color;
            int rightColor = i == steps.size() - 1 ? 0 : (steps.get(i + 1).getState() >= 0 ? REACHED_COLOR : PENDING_COLOR);

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(line(leftColor), new LayoutParams(0, dp(2), 1f));
            TextView circle = new TextView(context);
            circle.setGravity(Gravity.CENTER);
            circle.setTextColor(0xFFFFFFFF);
            circle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            circle.setText(String.valueOf(i + 1));
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            circle.setBackground(dot);
            row.addView(circle, new LayoutParams(dp(22), dp(22)));
            row.addView(line(rightColor), new LayoutParams(0, dp(2), 1f));
            column.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setTextColor(color);
            label.setText(step.getName());
            LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = dp(4);
            column.addView(label, labelParams);

            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private View line(int color) {
        View line = new View(getContext());
        line.setBackgroundColor(color);
        return line;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
