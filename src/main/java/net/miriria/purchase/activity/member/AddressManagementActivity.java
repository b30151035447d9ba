/*
 * Lists the user's addresses with pull-to-refresh and acts on them through adapter callbacks. Edit
 * opens AddAddressActivity with the id, while delete and set-default each send one request. The
 * list is reloaded on every onResume, which covers the first show and the return from adding or
 * editing. selectedAddress and setAsDefault carry the tapped row and the choice from the adapter
 * callback to the response callback, so each response updates the local list without fetching it
 * again. The empty-tips text is shown whenever the list is empty after a load or delete.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.pulltorefresh.PullToRefreshBase;
import net.miriria.pulltorefresh.PullToRefreshListView;
import net.miriria.purchase.adapter2.AddressAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.bean.result.DelAddressBean;
import net.miriria.purchase.bean.result.SetDefaultBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.ToastUtils;

/**
 * 描述:  管理地址
 */
public class AddressManagementActivity extends BaseWithBackActivity implements PullToRefreshBase.OnRefreshListener, AddressAdapter.OnAddressActionListener {
    private PullToRefreshListView listView;
    private TextView emptyTipsText;
    private List<AddressListBean.DataBean> addresses;
    private AddressAdapter adapter;
    /**
     * The row acted on by the latest set-default or delete request; a later tap before the
     * response replaces it.
     */
    private AddressListBean.DataBean selectedAddress;
    /**
     * The checkbox state at the time of the set-default tap, applied to selectedAddress only if
     * the server accepts.
     */
    private boolean setAsDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);

        // setupEvents is not called here because onResume calls it, which loads the list once per
        // resume.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("管理地址");
        emptyTipsText = (TextView) findViewById(R.id.tips_id);
        listView = (PullToRefreshListView) findViewById(R.id.list_view_id);

        addresses = new ArrayList<>();
        adapter = new AddressAdapter(this, addresses);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);

        Button addButton = (Button) findViewById(R.id.add_btn_id);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChange(int position, AddressListBean.DataBean data, boolean isChecked) {
        selectedAddress = data;
        setAsDefault = isChecked;

        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Only the id is sent; the request carries no checked state, and the local list takes
        // setAsDefault only after a success.
        params.put("id", data.getId());
        retrofit.create(PurchaseApi.class).setDefaultAddress(getAuthParams(), params).enqueue(setDefaultCallback);
    }

    @Override
    public void onEdit(int position, AddressListBean.DataBean data) {
        IntentUtils.startActivityWithId(this, AddAddressActivity.class, data.getId());
    }

    @Override
    public void onDelete(int position, AddressListBean.DataBean data) {
        selectedAddress = data;
        deleteAddress(data.getId());
    }

    private void deleteAddress(int addressId) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("id", addressId);
        retrofit.create(PurchaseApi.class).deleteAddress(getAuthParams(), params).enqueue(deleteCallback);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.add_btn_id:
                IntentUtils.startActivity(this, AddAddressActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        reloadAddresses();
    }

    /**
     * The list is cleared before loading because listCallback appends; without the clear, each
     * resume or refresh would duplicate rows.
     */
    private void reloadAddresses() {
        addresses.clear();
        // Notifying right after clearing keeps the view from showing rows the adapter no longer
        // holds.
        adapter.notifyDataSetChanged();
        loadAddresses();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupEvents();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        reloadAddresses();
    }

    private void loadAddresses() {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        retrofit.create(PurchaseApi.class).getAddressList(getAuthParams(), params).enqueue(listCallback);
    }

    Callback<AddressListBean> listCallback = new Callback<AddressListBean>() {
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
                    if (bean.getData() != null) {
                        addresses.addAll(bean.getData());
                    }
                    if (addresses.size() > 0) {
                        emptyTipsText.setVisibility(View.GONE);
                    } else {
                        emptyTipsText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            // Ends the pull-to-refresh animation on every response, whether or not it is an error.
            listView.onRefreshComplete();
        }

        @Override
        public void onFailure(Call<AddressListBean> call, Throwable t) {
            hideLoading();
            listView.onRefreshComplete();
            ToastUtils.show("网络异常，请稍后重试");
        }
    };

    Callback<SetDefaultBean> setDefaultCallback = new Callback<SetDefaultBean>() {
        @Override
        public void onResponse(Call<SetDefaultBean> call, Response<SetDefaultBean> response) {
            hideLoading();

            SetDefaultBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {//有错
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {
                    // At most one default remains. Every row is first set to 2 (not default), then
                    // the tapped row gets 1 if it was checked or 2 if unchecked; e.g. unchecking
                    // the current default leaves no row at 1.
                    for (AddressListBean.DataBean dataBean : addresses) {
                        dataBean.setStat(2);
                    }

                    selectedAddress.setStat(setAsDefault ? 1 : 2);

                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<SetDefaultBean> call, Throwable t) {
            hideLoading();
        }
    };

    Callback<DelAddressBean> deleteCallback = new Callback<DelAddressBean>() {
        @Override
        public void onResponse(Call<DelAddressBean> call, Response<DelAddressBean> response) {
            hideLoading();

            DelAddressBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
            } else {
                if (bean.isIsError()) {//有错
                    ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
                } else {
                    // Removes by object, using the same instance the adapter passed to onDelete,
                    // so the list need not be reloaded.
                    addresses.remove(selectedAddress);
                    if (addresses.size() > 0) {
                        emptyTipsText.setVisibility(View.GONE);
                    } else {
                        emptyTipsText.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(Call<DelAddressBean> call, Throwable t) {
            hideLoading();
        }
    };
}
