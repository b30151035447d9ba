/*
 * Lays children out left to right and wraps to a new row whenever the next child, margins
 * included, would pass the width inside the padding. When the parent does not fix the size,
 * onMeasure walks the children to find the widest row and the sum of the row heights. onLayout
 * repeats the same wrap test to group children into rows, then places each child within its row's
 * height by its own gravity or, failing that, the layout's default. GONE children are skipped in
 * both passes, and the layout params hooks give children the FluidLayoutParams that both passes
 * cast to.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

public class FluidLayout extends ViewGroup {
    /**
     * Default vertical placement within a row for children whose params leave gravity at -1.
     * onLayout compares it only for exact equality with CENTER and BOTTOM.
     */
    @ViewDebug.ExportedProperty(category = "measurement", flagMapping = {
            @ViewDebug.FlagToString(name = "TOP", equals = Gravity.TOP, mask = Gravity.TOP),
            @ViewDebug.FlagToString(name = "BOTTOM", equals = Gravity.BOTTOM, mask = Gravity.BOTTOM),
            @ViewDebug.FlagToString(name = "CENTER", equals = Gravity.CENTER, mask = Gravity.CENTER)
    }, formatToHexString = true)
    private int gravity = Gravity.TOP;
    /**
     * Rebuilt from scratch on every onLayout call; rows.get(i) and rowHeights.get(i) describe the
     * same row.
     */
    private List<List<View>> rows = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FluidLayout);
        int gravity = ta.getInt(R.styleable.FluidLayout_android_gravity, -1);
        if(gravity >= 0) {
            setGravity(gravity);
        }
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //父容器指定的大小度量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // realWidth and realHeight accumulate finished rows. x is the current row's width so far
        // and y its tallest child, and tmpHeight carries that height so it can be added when the
        // row closes.
        int realWidth = 0, realHeight = 0;
        int tmpHeight = 0;
        int x = 0, y = 0;

        int count = getChildCount();
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Worked example with 300px inside the padding and children of 120x40, 120x50 and
            // 100x30 including margins. x goes 120, then 240; then 240 + 100 exceeds 300, so the
            // first row closes with realWidth 240 and realHeight 50, and the third child opens a
            // row with x 100 and y 30. After the loop, realWidth stays 240 and realHeight becomes
            // 80.
            if(x + childWidth > width - getPaddingLeft() - getPaddingRight()) {
                realWidth = Math.max(realWidth, x);
                realHeight += tmpHeight;
                //换行
                x = childWidth;
                y = childHeight;
            } else {
                x += childWidth;
                y = Math.max(y, childHeight);
            }
            tmpHeight = y;
        }
        // The last row is closed after the loop, so a GONE last child cannot leave it out.
        //最后一行
        realWidth = Math.max(x, realWidth);
        realHeight += y;
        //宽度  如果是match_parent或者是精确值就等于测量宽高即可，否则就是子控件的宽高之和
        width = widthMode == MeasureSpec.EXACTLY ? width : realWidth + getPaddingLeft() + getPaddingRight();
        //高度  如果是match_parent或者是精确值就等于测量高度即可
        height = heightMode == MeasureSpec.EXACTLY ? height : realHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();
        // Uses the width actually assigned to the view for the same wrap test that onMeasure made
        // against the measure spec.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;

        List<View> views = new ArrayList<>();
        int count = getChildCount();
        // GONE children are left out of the rows here, as onMeasure leaves them out.
        for(int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if(child.getVisibility() == View.GONE) {
                continue;
            }
            FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            //换行
            if(cWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                rowHeights.add(lineHeight);
                rows.add(views);
                //新的一行
                lineHeight = lp.topMargin + cHeight + lp.bottomMargin;
                lineWidth = 0;
                //新的views
                views = new ArrayList<>();
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin + lp.bottomMargin);
            views.add(child);
        }
        // The row still open when the loop ends is stored here; with no visible children this
        // stores one empty row of height 0.
        rowHeights.add(lineHeight);
        rows.add(views);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowSize = rows.size();
        for(int i = 0; i < rowSize; i++) {
            List<View> rowViews = rows.get(i);
            int rowHeight = rowHeights.get(i);
            int columns = rowViews.size();
            for(int j = 0; j < columns; j++) {
                View child = rowViews.get(j);
                if(child.getVisibility() == View.GONE) {
                    continue;
                }
                FluidLayoutParams lp = (FluidLayoutParams) child.getLayoutParams();
                //子view未指定gravity时使用布局的gravity
                int childGravity = lp.gravity;
                if(childGravity < 0) {
                    childGravity = gravity;
                }
                int cTop = top;
                // Only an exact match moves the child. With a rowHeight of 50, a 30px-tall child
                // and no margins, CENTER gives top + 10 and BOTTOM gives top + 20, while TOP or
                // any combined flag value leaves the child at the row top.
                if(childGravity == Gravity.CENTER) {
                    cTop = top + (rowHeight - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight()) / 2;
                } else if(childGravity == Gravity.BOTTOM){
                    cTop = top + rowHeight - lp.topMargin - lp.bottomMargin - child.getMeasuredHeight();
                }
                // left walks across the row, advancing by each child's width plus both margins. It
                // resets to the left padding when the next row starts, with top grown by the row
                // height.
                int cLeft = left + lp.leftMargin;
                cTop = cTop + lp.topMargin;
                child.layout(cLeft, cTop, cLeft + child.getMeasuredWidth(), cTop + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += rowHeight;
        }
    }

    /**
     * Default gravity for children that do not set their own.
     *
     * @see android.view.Gravity
     */
    public void setGravity(int gravity) {
        // Requesting layout only on a real change avoids an extra pass. The constructor calls this
        // only when the XML gives a gravity, since -1 there marks it absent.
        if (this.gravity != gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * These three overrides route through the overridable create and wrap methods so that children
     * get FluidLayoutParams, which onMeasure and onLayout cast to without checking.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return wrapLayoutParams(p);
    }

    protected FluidLayoutParams createDefaultLayoutParams() {
        return new FluidLayoutParams(FluidLayoutParams.WRAP_CONTENT, FluidLayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns a new set of layout parameters based on the supplied attributes set.
     *
     * @param attrs the attributes to build the layout parameters from
     * @return an instance of {@link FluidLayoutParams}
     */
    public FluidLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FluidLayoutParams(getContext(), attrs);
    }

    /**
     * Only width and height come from p; gravity stays -1, so the child follows the layout's
     * default gravity.
     */
    protected FluidLayoutParams wrapLayoutParams(LayoutParams p) {
        return new FluidLayoutParams(p);
    }

    public static class FluidLayoutParams extends ViewGroup.MarginLayoutParams {

        /**
         * Gravity value that specifies how an item should be placed in its group.
         * Undefined by default.
         */
        @ViewDebug.ExportedProperty(category = "layout", mapping = {
                @ViewDebug.IntToString(from = Gravity.TOP, to = "TOP"),
                @ViewDebug.IntToString(from = Gravity.BOTTOM, to = "BOTTOM"),
                @ViewDebug.IntToString(from = Gravity.CENTER, to = "CENTER")
        })
        public int gravity = -1;

        public FluidLayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Reads android:layout_gravity from the child's XML, with -1 when it is absent so that the
         * layout's gravity applies.
         */
        public FluidLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FluidLayout_Layout);
            gravity = ta.getInt(R.styleable.FluidLayout_Layout_android_layout_gravity, -1);
            ta.recycle();
        }

        public FluidLayoutParams(LayoutParams p) {
            super(p);
        }
    }
}
