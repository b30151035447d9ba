/*
 * A form for creating or editing a shipping address. setupEvents reads an address id from the
 * intent; a non-zero id selects edit mode, which retitles the screen and loads that address to
 * prefill the form. The region picker dialog reports the region names and the province, city and
 * borough ids through onAddressSelected. submit checks the text fields in order and sends
 * everything, including the id, in one editAddress call, so the same request creates (id 0) or
 * updates (non-zero id). The save callback then confirms and closes, returning RESULT_OK only
 * after an add.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddAddressBean;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.dialog.address.AddressPickerDialog;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.util.ValidateUtils;

/**
 * 描述:  添加地址
 */
public class AddAddressActivity extends BaseWithBackActivity implements AddressPickerDialog.OnAddressSelectedListener {
    private EditText nameEdit, mobileEdit;
    private TextView selectAddressText;
    private EditText addressEdit;
    private CheckBox defaultCheck;

    /**
     * 0 means a new address; any other value is the id of the address being edited and is sent
     * back unchanged on save.
     */
    private int addressId;//地址ID
    /**
     * These stay 0 until the picker or loadAddress sets them, and are sent as they stand.
     */
    private int provinceId, cityId, boroughId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        nameEdit = (EditText) findViewById(R.id.name_id);
        mobileEdit = (EditText) findViewById(R.id.mobile_id);
        selectAddressText = (TextView) findViewById(R.id.select_address_id);
        // This activity is the click listener; onClick below routes both the region text and the
        // save button.
        selectAddressText.setOnClickListener(this);
        addressEdit = (EditText) findViewById(R.id.address_id);
        defaultCheck = (CheckBox) findViewById(R.id.set_default_id);

        Button saveBtn = (Button) findViewById(R.id.save_btn_id);
        saveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.save_btn_id:
                submit();
                break;
            case R.id.select_address_id:
                // A new picker is created on each tap; its selection arrives in onAddressSelected.
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog(this);
                addressPickerDialog.setOnAddressSelectedListener(this);
                addressPickerDialog.show();
                break;
        }
    }

    private void submit() {
        String name = nameEdit.getText().toString();
        String mobile = mobileEdit.getText().toString();
        String address = addressEdit.getText().toString();
        // Checks run in a fixed order and stop at the first failure, which shows that field's hint
        // as the message and focuses the field. For example, a filled name with an empty mobile
        // reports the mobile hint even if the address is also empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(nameEdit.getHint().toString());
            nameEdit.requestFocus();
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(mobileEdit.getHint().toString());
            mobileEdit.requestFocus();
        } else if (!ValidateUtils.isMobileNumber(mobile)) {//验证手机号码
            ToastUtils.show("请输入正确的手机号");
            mobileEdit.requestFocus();
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(addressEdit.getHint().toString());
            addressEdit.requestFocus();
        } else {//开始添加
            showLoading();

            Map<String, Object> params = new HashMap<>();
            params.put("token", getToken());
            params.put("id", addressId);
            params.put("name", name);
            params.put("mobile", mobile);
            params.put("province", provinceId);
            params.put("city", cityId);
            params.put("borough", boroughId);
            params.put("address", address);
            // 1 marks the address as default and 2 as not default; loadAddress and the address
            // list read the same values from stat.
            params.put("stat", defaultCheck.isChecked() ? 1 : 2);
            retrofit.create(PurchaseApi.class).editAddress(getAuthParams(), params).enqueue(saveCallback);
        }
    }

    Callback<AddAddressBean> saveCallback = new Callback<AddAddressBean>() {
        @Override
        public void onResponse(Call<AddAddressBean> call, Response<AddAddressBean> response) {
            hideLoading();

            AddAddressBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {//有错
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {
                    // Only an add sets RESULT_OK before closing, so a caller waiting for a result
                    // hears only of new addresses.
                    if (isEditMode()) {
                        ConfirmDialog.showConfirm(activity, "提示", "修改成功", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    } else {
                        ConfirmDialog.showConfirm(activity, "提示", "添加成功", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AddAddressBean> call, Throwable t) {
            hideLoading();
        }
    };

    @Override
    public void onAddressSelected(String address, int provinceId, int cityId, int boroughId) {
        selectAddressText.setText(address);
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.boroughId = boroughId;
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        // A missing extra gives 0, which isEditMode treats as a new address.
        addressId = getIntent().getIntExtra(ParamKey.Id.name(), 0);
        if (isEditMode()) {
            setTitleText("编辑地址");
            loadAddress();
        } else {
            setTitleText("新增地址");
        }
    }

    private boolean isEditMode() {
        return addressId != 0;
    }

    private void loadAddress() {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Asks the list endpoint for this one id under the key "ids"; only the first returned
        // entry is used.
        params.put("ids", addressId);
        retrofit.create(PurchaseApi.class).getAddressList(getAuthParams(), params).enqueue(loadCallback);
    }

    Callback<AddressListBean> loadCallback = new Callback<AddressListBean>() {
        @Override
        public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
            hideLoading();

            AddressListBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {//有错
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {//没有错
                    List<AddressListBean.DataBean> data = bean.getData();
                    // An empty or null list leaves the form blank, with the region ids still 0.
                    if (data != null && data.size() > 0) {
                        AddressListBean.DataBean addressBean = data.get(0);
                        nameEdit.setText(addressBean.getName());
                        mobileEdit.setText(addressBean.getMobile());
                        provinceId = addressBean.getProvince();
                        cityId = addressBean.getCity();
                        boroughId = addressBean.getBorough();
                        // Region names are joined with single spaces; e.g. province, city and
                        // borough names "A", "B" and "C" show as "A B C".
                        selectAddressText.setText(
                                String.format("%s %s %s", addressBean.getProvinceName(), addressBean.getCityName(),
                                        addressBean.getBoroughName()));
                        addressEdit.setText(addressBean.getAddress());
                        defaultCheck.setChecked(addressBean.getStat() == 1);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<AddressListBean> call, Throwable t) {
            // A failed load only closes the loading indicator, leaving the form empty for manual
            // entry.
            hideLoading();
        }
    };
}
