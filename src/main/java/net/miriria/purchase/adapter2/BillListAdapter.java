/*
 * Lists bill instalments, each row showing the period amount, the interest and a repayment state.
 * Tapping a row's table container opens BillInfoActivity with that row's bean. A DBState of 0
 * counts as unpaid and shows the pay view. Any other value counts as repaid and hides the pay view
 * while keeping its space.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.activity.member.BillInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.BillListBean;
import net.miriria.purchase.util.IntentUtils;

public class BillListAdapter extends BaseListAdapter<BillListBean.DataBean.RowsBean> {

    public BillListAdapter(Activity activity, List<BillListBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        BillListBean.DataBean.RowsBean item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bill_list_item, parent, false);

            holder.containerLayout = convertView.findViewById(R.id.container_id);
            holder.moneyView = convertView.findViewById(R.id.money_id);
            holder.interestView = convertView.findViewById(R.id.interest_id);
            holder.stateView = convertView.findViewById(R.id.state_id);
            holder.payView = convertView.findViewById(R.id.pay_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind so that a recycled row opens the bill it now
        // shows and not an earlier one.
        holder.containerLayout.setOnClickListener(new BillClickListener(position, item));
        // String.valueOf gives the plain Java text of each number, with no currency sign or fixed
        // number of decimals.
        holder.moneyView.setText(String.valueOf(item.getAccountPeriodMoney()));
        holder.interestView.setText(String.valueOf(item.getInterest()));

        // Both the label and the pay view's visibility are set for every state, so a recycled row
        // never keeps a previous row's state.
        holder.stateView.setText(item.getDBState() == 0 ? "未还" : "已还");
        holder.payView.setVisibility(item.getDBState() == 0 ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    static class ViewHolder {
        TableLayout containerLayout;
        TextView moneyView, interestView, stateView, payView;
    }

    /**
     * Holds the bean captured at bind time and passes it to BillInfoActivity through
     * IntentUtils.startActivityWithSerializable.
     */
    class BillClickListener implements View.OnClickListener {
        private int position;
        private BillListBean.DataBean.RowsBean bill;

        public BillClickListener(int position, BillListBean.DataBean.RowsBean bill) {
            this.position = position;
            this.bill = bill;
        }

        @Override
        public void onClick(View v) {
            IntentUtils.startActivityWithSerializable(activity, BillInfoActivity.class, bill);
        }
    }
}
