/*
 * Shows an address picker as a full-width sheet at the bottom of the screen and passes the
 * picker's result on to the caller. The embedded picker view reports to this dialog. The dialog
 * forwards the chosen address and its three indices to the listener set with
 * setOnAddressSelectedListener, then closes.
 */
package net.miriria.purchase.dialog.address;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.widget.AddressPickerView;

public class AddressPickerDialog extends BaseDialog implements AddressPickerView.AddressPickerListener {
    private OnAddressSelectedListener listener;

    public interface OnAddressSelectedListener{
        void onAddressSelected(String address,int provinceIndex,int cityIndex,int areaIndex);
    }

    public AddressPickerDialog(Activity activity) {
        super(activity,R.layout.address_picker);
        setWidthMargin(0);
        setGravity(Gravity.BOTTOM);
        // Binding runs last, after the layout has been handed to the base dialog and the window
        // has been placed and sized.
        bindViews();
    }

    public void bindViews() {
        AddressPickerView pickerView= (AddressPickerView) rootView.findViewById(R.id.address_picker_id);
        pickerView.setOnAddressPickerSure(this);
    }

    @Override
    public void onAddressSelected(String address, int provinceIndex, int cityIndex, int areaIndex) {
        // If no listener is registered, the selection is dropped and the dialog stays open;
        // onClose still closes it.
        if(listener!=null){
            listener.onAddressSelected(address, provinceIndex, cityIndex, areaIndex);
            dismiss();
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onClick(View view) {

    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }
}
