/*
 * Lets the buyer pick a delivery address from the server's list and returns it to the caller. Each
 * resume fetches the list again, so addresses changed in AddressManagementActivity, reached from
 * the management link, appear on return. The callback refills the one list given to the adapter
 * and shows the tips text when that list is empty. Tapping a row sends its entry back under
 * ParamKey.Data with RESULT_OK and closes the screen.
 */
package net.miriria.purchase.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.activity.member.AddressManagementActivity;
import net.miriria.purchase.adapter2.SelectAddressAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.dialog.ConfirmDialog;
import net.miriria.purchase.util.IntentUtils;

/**
 * 选择收货地址
 */

public class SelectAddressActivity extends BaseWithBackActivity implements AdapterView.OnItemClickListener {
    private TextView tipsText;

    /**
     * A single instance created in initViews and handed to the adapter; the callback clears and
     * refills it in place rather than replacing it.
     */
    private List<AddressListBean.DataBean> addressList;
    private SelectAddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("选择收货地址");

        TextView tvManagement = (TextView) findViewById(R.id.management_id);
        tvManagement.setOnClickListener(this);

        tipsText = (TextView) findViewById(R.id.tips_id);

        ListView listView = (ListView) findViewById(R.id.list_view_id);
        addressList = new ArrayList<>();
        addressAdapter = new SelectAddressAdapter(this, addressList);
        listView.setAdapter(addressAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.management_id:
                IntentUtils.startActivity(this, AddressManagementActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's entry, as returned by the adapter, goes back to the caller under
        // ParamKey.Data.
        AddressListBean.DataBean data = (AddressListBean.DataBean) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        intent.putExtra(ParamKey.Data.name(), data);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the list on every return from address
        // management.
        setupEvents();
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        requestAddresses();
    }

    /**
     * 加载地址列表
     */
    Callback<AddressListBean> addressCallback = new Callback<AddressListBean>() {
        @Override
        public void onResponse(Call<AddressListBean> call, Response<AddressListBean> response) {
            // Called on both outcomes so the indicator from requestAddresses is cleared.
            hideLoading();
            AddressListBean bean = response.body();
            if (bean == null) {
                ConfirmDialog.showMessage(activity, "提示", "服务器异常！");
                return;
            }
            if (bean.isIsError()) {
                ConfirmDialog.showMessage(activity, "提示", bean.getMessage());
            } else {
                // Cleared first so a refetch replaces the rows rather than appending to them; null
                // data leaves the list empty.
                addressList.clear();
                if (bean.getData() != null) {
                    addressList.addAll(bean.getData());
                }

                // The tips text shows only when no address came back, whether the server sent zero
                // entries or null data.
                if (addressList.size() > 0) {
                    tipsText.setVisibility(View.GONE);
                } else {
                    tipsText.setVisibility(View.VISIBLE);
                }

                addressAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<AddressListBean> call, Throwable t) {
            // A failure leaves the previous rows and tips state unchanged.
            hideLoading();
        }
    };

    /**
     * 请求地址列表
     */
    private void requestAddresses() {
        // Each call enqueues a new request sharing addressCallback.
        showLoading();
        Map<String, Object> formData = new HashMap<>();
        formData.put("token", getToken());
        retrofit.create(PurchaseApi.class)
                .getAddressList(getAuthParams(), formData)
                .enqueue(addressCallback);
    }
}
