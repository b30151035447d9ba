/*
 * Serves as the base for screens with a back button and a title bar. initViews binds both and
 * creates the loading dialog, and the back button finishes the activity. initViews must run after
 * setContentView and before setTitleText, showLoading or hideLoading, which use the fields it
 * sets.
 */
package net.miriria.purchase.base.baseactivity;

import android.view.View;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.dialog.ProgressDialogHelper;

public class BaseWithBackActivity extends BaseUIActivity {

    private TextView titleView;
    protected ProgressDialogHelper loadingDialog;

    public void initViews() {
        ((TextView) findViewById(R.id.back_btn_id)).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_id);

        loadingDialog = new ProgressDialogHelper(this);
    }

    public void setupEvents() {

    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Subclasses that override onClick should call super for the back button to keep finishing the
     * screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_id:
                finish();
                break;
        }
    }



}
