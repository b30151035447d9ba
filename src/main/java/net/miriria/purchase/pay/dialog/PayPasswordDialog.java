/*
 * Shows a full-width dialog at the bottom with a single password field. Confirming with an empty
 * field shows the field's hint as a toast and keeps the dialog open. Otherwise the text goes to
 * the listener and the dialog closes; cancel just closes it.
 */
package net.miriria.purchase.pay.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.util.ToastUtils;

/**
 * @ClassName: PayPasswordDialog
 * @Description: 支付密码
 */
public class PayPasswordDialog extends BaseDialog {

    private EditText passwordInput;

    private OnPasswordInputListener listener;


    public PayPasswordDialog(Activity activity) {
        super(activity, R.layout.pay_pass_dialog);

        // A width margin of 0.0f makes the dialog as wide as the screen; it sits at the bottom of
        // the screen.
        setWidthMargin(0.0f);
        setGravity(Gravity.BOTTOM);
        initViews();
    }

    public void initViews() {
        passwordInput = (EditText) dialog.findViewById(R.id.pass_et_id);
        Button confirmBtn = (Button) dialog.findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn_id);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn_id:
                String password = passwordInput.getText().toString();
                // TextUtils.isEmpty is true for null or zero-length text, so a password of only
                // spaces passes.
                if (TextUtils.isEmpty(password)) {
                    // The toast reuses the field's hint as its message, and the dialog stays open
                    // for another try.
                    ToastUtils.showShort(passwordInput.getHint().toString());
                    return;
                }
                if (listener != null) {
                    listener.onPasswordEntered(password);
                }
                // Closes even with no listener; the entered text is then dropped.
                dismiss();
                break;
            case R.id.cancel_btn_id:
                dismiss();
                break;
        }
    }

    public void setListener(OnPasswordInputListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordInputListener {
        void onPasswordEntered(String password);
    }

}
