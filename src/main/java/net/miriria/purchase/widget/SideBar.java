/*
 * Vertical letter index that draws the 27 entries of LETTERS in equal slots down the view and
 * turns touches into letter picks. Each touch event maps its y position to a slot. When the slot
 * changes and is in range, the listener gets the letter and the optional overlay TextView shows
 * it. Lifting the finger hides the overlay and resets the tracked slot.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.Arrays;
import java.util.List;

public class SideBar extends View {
    /**
     * letters is a fixed-size list backed by this array through Arrays.asList, so both drawing and
     * touch mapping follow its order and length.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener listener;
    private int lastIndex = -1;
    private Paint paint = new Paint();
    private List<String> letters;
    private TextView textView;
    private int textSize;
    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 15sp in pixels, for example 45px at a scaled density of 3. An XML textSize replaces it
        // and also sets the paint size and the width used when the width is not fixed.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics());
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SideBar);
        int count = array.getIndexCount();
        for(int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case R.styleable.SideBar_textSize:
                    textSize = array.getDimensionPixelSize(attr, textSize);
                    break;
            }
        }
        array.recycle();
        initPaint();
    }

    private void initPaint() {
        paint.setColor(Color.parseColor("#333333"));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        letters = Arrays.asList(LETTERS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //当系统给出的是EXACTLY（精确）模式的时候不管开发者给定的是多大都不会改变外面给定的宽高值
        //否则宽度取字号的两倍
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : textSize * 2;
        //当系统给出的是EXACTLY（精确）模式的时候不管开发者给定的是多大都不会改变外面给定的宽高值
        //否则高度减去四倍字号
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : heightSize - textSize * 4;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 1020 gives slots of 37px, leaving 21px unused below "#".
        // Each baseline sits two thirds down its slot, for example about 24.7 for "A".
        int singleHeight = height / letters.size();
        for(int i = 0;i < letters.size();i++){
            float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
            float yPos = singleHeight * i + singleHeight / 1.5f;
            canvas.drawText(letters.get(i), xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = lastIndex;
        OnTouchingLetterChangedListener listener = this.listener;
        // Uses the same slot size as onDraw, but in float math: at a height of 1020, y = 500 gives
        // 500 / 1020 * 27 ≈ 13.2, so index 13, "N". The cast truncates toward zero, so a y just
        // above the top still maps to 0, while points further outside fall out of range and are
        // ignored below.
        int index = (int) (y / getHeight() * letters.size());
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Clearing lastIndex means the next press on the same letter counts as a change
                // and notifies again.
                lastIndex = -1;
                invalidate();
                if(textView != null) {
                    textView.setVisibility(GONE);
                }
                break;

            default:
                // lastIndex suppresses repeat notifications while the finger stays within one
                // slot.
                if(oldIndex != index){
                    if(index >= 0 && index < letters.size()){
                        if(listener != null){
                            listener.onLetterChanged(letters.get(index));
                        }
                        if(textView != null) {
                            textView.setText(letters.get(index));
                            textView.setVisibility(VISIBLE);
                        }
                        lastIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true for every event keeps the whole gesture, including moves outside the
        // bounds, coming to this view.
        return true;
    }
    public void setTextView(TextView view) {
        this.textView = view;
    }
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
