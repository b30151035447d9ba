/*
 * Shows a title with an icon drawn above it and a small count badge, inflated from
 * corner_mark_view into this LinearLayout. The three-argument constructor first sets pixel
 * defaults, then overwrites them from the view's XML attributes, and only then calls initView.
 * initView applies every field to the two TextViews once. setTitle, setDrawable and setNum change
 * the views afterwards without touching the stored fields.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;


/**
 * 描述标题上方有角标（已读数）的控件
 */
public class CornerMarkView extends LinearLayout {

    //标题图片及间距
    private Drawable titleDrawable;
    private int titleDrawablePadding;

    private String title;
    /**
     * If the titleColor or numColor attribute is absent, the field stays 0, which as a colour int
     * is fully transparent.
     */
    private int titleColor;
    private int titleTextSize;

    private String num;
    private int numTextSize;
    private int numColor;
    private Drawable numBackground;

    private TextView titleView;
    private TextView numView;

    public CornerMarkView(Context context) {
        this(context, null);
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //字号设置成字号：像素（转换成实际大小）  .
        this.numTextSize = this.titleTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        // Both text sizes start at 14sp and this padding at 16sp. They are converted to pixels
        // with the display metrics so they can be applied later with COMPLEX_UNIT_PX.
        this.titleDrawablePadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        //以下读取自定义属性
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CornerMarkView, defStyleAttr, 0);
        //参数个数
        final int count = typedArray.getIndexCount();
        // getIndexCount and getIndex visit only the attributes actually set on the view, so any
        // field whose attribute is missing keeps its default.
        for (int i = 0; i < count; i++) {
            //属性
            final int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.CornerMarkView_icon:
                    titleDrawable = typedArray.getDrawable(index);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here
                    // from its minimum size. With zero bounds the icon would not be drawn.
                    titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
                    break;
                case R.styleable.CornerMarkView_iconPadding:
                    titleDrawablePadding = typedArray.getDimensionPixelSize(index, titleDrawablePadding);
                    break;
                case R.styleable.CornerMarkView_num:
                    num = typedArray.getString(index);
                    break;
                case R.styleable.CornerMarkView_numBackground:
                    numBackground = typedArray.getDrawable(index);
                    numBackground.setBounds(0, 0, numBackground.getMinimumWidth(), numBackground.getMinimumHeight());
                    break;
                case R.styleable.CornerMarkView_numColor:
                    numColor = typedArray.getColor(index, Color.GRAY);
                    break;
                case R.styleable.CornerMarkView_numTextSize:
                    numTextSize = typedArray.getDimensionPixelSize(index, numTextSize);
                    break;
                case R.styleable.CornerMarkView_title:
                    title = typedArray.getString(index);
                    break;
                case R.styleable.CornerMarkView_titleColor:
                    titleColor = typedArray.getColor(index, Color.GRAY);
                    break;
                case R.styleable.CornerMarkView_titleTextSize:
                    titleTextSize = typedArray.getDimensionPixelSize(index, titleTextSize);
                    break;
            }
        }
        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        typedArray.recycle();
        initView(context);
    }

    //初始化控件内容
    private void initView(Context context) {
        //装载布局文件
        LayoutInflater.from(context).inflate(R.layout.corner_mark_view, this);
        //设置标题
        titleView = (TextView) findViewById(R.id.title_id);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // The sizes are already in pixels, so the unit must be PX. At a scale of 2, 14sp is stored
        // as 28, and setTextSize(28) without a unit would treat it as 28sp and draw 56 pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setCompoundDrawablePadding(titleDrawablePadding);
        titleView.setCompoundDrawables(null, titleDrawable, null, null);

        //设置数目
        numView = (TextView) findViewById(R.id.mark_num_id);
        numView.setText(num);
        //空的不显示
        numView.setVisibility(TextUtils.isEmpty(num) ? GONE : VISIBLE);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_PX, numTextSize);
        numView.setTextColor(numColor);
        numView.setBackground(numBackground);

    }

    //设置标题文字
    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    //设置图标
    public void setDrawable(int resId) {
        // Only the view changes; the titleDrawable field keeps the value from XML.
        Drawable titleDrawable = getResources().getDrawable(resId);
        titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
        this.titleView.setCompoundDrawables(null, titleDrawable, null, null);
    }

    //设置角标文字
    public void setNum(String num) {
        //数目为空或者为0不显示已读数，否则显示
        if (TextUtils.isEmpty(num) || num.equalsIgnoreCase("0")) {
            // null, "" and "0" hide the badge. Any other string, such as "05", is shown as given.
            numView.setVisibility(GONE);
        } else {
            numView.setVisibility(VISIBLE);
            numView.setText(num);
        }

    }
}
