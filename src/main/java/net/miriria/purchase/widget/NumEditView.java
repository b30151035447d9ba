/*
 * Quantity stepper made of a minus view, a text field and an add view inflated from num_edit. num
 * holds the current value: typed text updates it when ValidateUtils.isNumeric accepts it, and the
 * buttons compute a new value from the text, store it and notify the OnNumChangeListener. Only
 * setNum writes the text, and it detaches the watcher while doing so, so programmatic changes do
 * not notify the listener.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.util.ValidateUtils;

public class NumEditView extends LinearLayout implements TextWatcher, View.OnClickListener, View.OnTouchListener {
    /**
     * Starts at 1, matching what readNum returns for an empty field.
     */
    private int num = 1;
    private TextView editText;
    private OnNumChangeListener callback;
    private Context context;

    public NumEditView(Context context) {
        this(context, null);
    }

    public NumEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.num_edit, this);
        TextView minus = (TextView) findViewById(R.id.minus_id);
        minus.setOnClickListener(this);
        TextView add = (TextView) findViewById(R.id.add_id);
        add.setOnClickListener(this);
        editText = (TextView) findViewById(R.id.edit_id);
        editText.addTextChangedListener(this);
    }

    /**
     * Dispatches by view id; init registers only the add and minus views with this listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add_id:
                increment();
                break;
            case R.id.minus_id:
                decrement();
                break;
        }
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if(ValidateUtils.isNumeric(text)) {
            // The field takes at most 9 digits (num_edit's maxLength), so parseInt always fits
            // an int.
            num = Integer.parseInt(text);
            // Fires on every accepted edit, including each keystroke that leaves a numeric string.
            if(callback != null) {
                callback.onNumChanged(num, this);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            case R.id.add_id:
                increment();
                break;
            case R.id.minus_id:
                decrement();
                break;
        }
        // Returning false leaves the event unconsumed, so the view's other handlers still receive
        // it.
        return false;
    }

    /**
     * Clamps at 1: text "5" gives 4, while "1" or "0" gives 1. The new value goes only to num and
     * the callback; the field's text is left as it was.
     */
    private void decrement() {
        int number = readNum();
        number = number > 1 ? number - 1 : 1;
        num = number;
        if(callback != null) {
            callback.onNumChanged(num, this);
        }
    }

    private void increment() {
        int number = readNum();
        // Values below 1 are not raised: text "0" stays 0 and "3" becomes 4, while an empty field
        // reads as 1 and becomes 2.
        number = number >= 1 ? number + 1 : number;
        num = number;
        if(callback != null) {
            callback.onNumChanged(num, this);
        }
    }
    private int readNum() {
        String s = editText.getText().toString();
        if(TextUtils.isEmpty(s)) {
            return 1;
        } else {
            return Integer.parseInt(s);
        }
    }
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        //设置文本时不触发监听
        editText.removeTextChangedListener(this);
        editText.setText(String.valueOf(num));
        editText.addTextChangedListener(this);
    }

    public void setCallback(OnNumChangeListener callback) {
        this.callback = callback;
    }

    public interface OnNumChangeListener {
        void onNumChanged(int num, NumEditView view);
    }
}
