/*
 * Offers a bottom sheet with three choices: take a photo, pick one, or cancel. The first two are
 * passed on to a listener. The dialog does not start a camera or picker itself. It calls the
 * matching listener method and then closes.
 */
package net.miriria.purchase.dialog.address;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.dialog.BaseDialog;

public class UploadHeadDialog extends BaseDialog {
    private OnPhotoChooseListener listener;

    public interface OnPhotoChooseListener{
        void onTakePhoto();
        void onSelectPhoto();
    }

    public UploadHeadDialog(Activity activity) {
        super(activity,R.layout.upload_head_dialog);
        setWidthMargin(0);
        setGravity(Gravity.BOTTOM);
        bindViews();
    }

    public void bindViews() {
        ((TextView) rootView.findViewById(R.id.take_photo_id)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.select_photo_id)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.cancel_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.take_photo_id:
                // Without a listener, both photo choices do nothing and the dialog stays open;
                // cancel closes it in every case.
                if(listener!=null){
                    // The callback runs before dismiss, so the listener is called while the dialog
                    // is still showing.
                    listener.onTakePhoto();
                    this.dismiss();
                }
                break;
            case R.id.select_photo_id:
                if(listener!=null){
                    listener.onSelectPhoto();
                    this.dismiss();
                }
                break;
            case R.id.cancel_btn_id:
                this.dismiss();
                break;
        }
    }

    public void setOnPhotoChooseListener(OnPhotoChooseListener listener) {
        this.listener = listener;
    }
}
