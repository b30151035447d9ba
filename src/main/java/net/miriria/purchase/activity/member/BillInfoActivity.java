/*
 * Shows the details of one bill row, passed in the intent under ParamKey.Data, as title/value
 * pairs in a list. Titles come from the bill_info_title array and each index gets a fixed field,
 * after which the adapter receives the bill id.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.widget.ListView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter2.BillInfoAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.BillInfoBean;
import net.miriria.purchase.bean.result.BillListBean;

/**
 * 描述:  我的账单-详情
 */
public class BillInfoActivity extends BaseWithBackActivity {
    private List<BillInfoBean> infoItems;
    private BillInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);

        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitleText("账单详情");
        ListView listView = (ListView) findViewById(R.id.list_view_id);

        infoItems = new ArrayList<>();
        adapter = new BillInfoAdapter(this, infoItems);
        listView.setAdapter(adapter);
    }

    @Override
    public void setupEvents() {
        super.setupEvents();

        // The extra is required; every row below reads from it.
        BillListBean.DataBean.RowsBean data = (BillListBean.DataBean.RowsBean) getIntent().getSerializableExtra(ParamKey.Data.name());
        String[] titles = getResources().getStringArray(R.array.bill_info_title);
        for (int i = 0; i < titles.length; i++) {
            BillInfoBean bean = new BillInfoBean();
            bean.setTitle(titles[i]);
            // Rows past index 6 get a title but no value.
            switch (i) {
                case 0:
                    // State 0 reads as unpaid and any other value as paid.
                    bean.setValue(data.getDBState() == 0 ? "未还" : "已还");
                    break;
                case 1:
                    bean.setValue(String.valueOf(data.getAccountPeriodMoney()));
                    break;
                case 2:
                    bean.setValue(String.valueOf(data.getInterest()));
                    break;
                case 3:
                    // Keeps the first 10 characters of the time string; a string shorter than 10
                    // characters throws here.
                    bean.setValue(data.getCreateTime().substring(0, 10));
                    break;
                case 4:
                    bean.setValue(data.getEndData().substring(0, 10));
                    break;
                case 5:
                    bean.setValue(data.getEndData().substring(0, 10));
                    break;
                case 6:
                    bean.setValue(data.getPayNumber());
                    break;
            }
            infoItems.add(bean);
        }
        // Set after the rows are built and before the refresh, so the adapter has the id when it
        // redraws.
        adapter.setOrderId(data.getId());
        adapter.notifyDataSetChanged();
    }
}
