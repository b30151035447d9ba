/*
 * Lists the outbound shipment records of one order. The caller passes a serialized order row under
 * the Data extra, and setupEvents stores it and requests the full order detail by its order
 * number. The callback keeps only the detail's getOrderDProduct entries, refilling the adapter's
 * list in place; the other parts of the response are not used here.
 */
package net.miriria.purchase.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.miriria.purchase.adapter2.OrderOutputAdapter;
import net.miriria.purchase.api.PurchaseApi;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.result.OrderInfoBean;
import net.miriria.purchase.bean.result.OrderListBean;
import net.miriria.purchase.dialog.ConfirmDialog;

public class OrderOutputActivity extends BaseWithBackActivity {

    private List<OrderInfoBean.DataBean.OrderDProduct> items;
    private OrderOutputAdapter adapter;
    /**
     * Order row from the launching intent; only its order number is used, and it must be set
     * before loadOutputRecords runs.
     */
    private OrderListBean.DataBean.RowsBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_output);
        this.initViews();
        this.setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        this.setTitleText("出库发货记录");

        ListView listView = (ListView) this.findViewById(R.id.list_view_id);
        this.items = new ArrayList<>();
        this.adapter = new OrderOutputAdapter(this, this.items);
        listView.setAdapter(this.adapter);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        Intent intent = this.getIntent();
        // Unlike OrderInfoActivity, which reads a plain order-number string under the same key,
        // this screen expects a Serializable list row.
        this.order = (OrderListBean.DataBean.RowsBean) intent.getSerializableExtra(ParamKey.Data.name());

        this.loadOutputRecords();
    }

    private void loadOutputRecords() {
        this.showLoading();
        Map<String, Object> data = new HashMap<>();
        data.put("token", this.getToken());
        data.put("ordermnumber", this.order.getOrderMNumber());
        // Reuses the order-detail endpoint, the same one OrderInfoActivity calls, instead of a
        // dedicated records request.
        retrofit.create(PurchaseApi.class).getOrderDetail(this.getAuthParams(), data).enqueue(this.orderInfoCallback);
    }

    Callback<OrderInfoBean> orderInfoCallback = new Callback<OrderInfoBean>() {
        @Override
        public void onResponse(Call<OrderInfoBean> call, Response<OrderInfoBean> response) {
            OrderOutputActivity.this.hideLoading();
            OrderInfoBean orderInfo = response.body();
            if (orderInfo == null) {
                ConfirmDialog.showMessage(OrderOutputActivity.this.activity, "提示", "服务器异常！");
                return;
            }
            if (orderInfo.isIsError()) {
                ConfirmDialog.showMessage(OrderOutputActivity.this.activity, "提示", orderInfo.getMessage());
            } else {
                OrderInfoBean.DataBean data = orderInfo.getData();
                OrderOutputActivity.this.items.clear();
                // A null shipment list leaves the list empty after the clear above.
                if (data.getOrderDProduct() != null) {
                    OrderOutputActivity.this.items.addAll(data.getOrderDProduct());
                }
                OrderOutputActivity.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFailure(Call<OrderInfoBean> call, Throwable t) {
            // Failure only hides the loading indicator, with no message, and leaves any earlier
            // records shown.
            OrderOutputActivity.this.hideLoading();
        }
    };
}
