/*
 * Shows a bottom sheet listing a product's discount entries through LadderPriceAdapter, and its
 * confirm button closes it. initViews gives the adapter the same list that bindDiscounts later
 * clears and refills, then the adapter is notified so the list view redraws.
 */
package net.miriria.purchase.dialog2;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.product.LadderPriceAdapter;
import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.ProductInfoBean;

public class SpecialDialog extends BaseDialog {
    private LadderPriceAdapter adapter;
    /**
     * bindDiscounts changes this list in place instead of assigning a new one, so the adapter
     * built with it keeps showing the current entries.
     */
    private List<ProductInfoBean.DataBean.ProductDiscountListBean> discounts;

    public SpecialDialog(Activity activity) {
        super(activity, R.layout.special_dialog);
        setWidthMargin(0f);
        setGravity(Gravity.BOTTOM);

        initViews();
    }

    public void initViews() {
        ListView listView = dialog.findViewById(R.id.list_view_id);
        discounts = new ArrayList<>();
        adapter = new LadderPriceAdapter(activity, discounts);
        listView.setAdapter(adapter);
        Button confirmBtn = dialog.findViewById(R.id.confirm_btn_id);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn_id:
                dismiss();
                break;
        }
    }

    public void bindDiscounts(ProductInfoBean.DataBean product) {
        discounts.clear();
        // A null discount list leaves the sheet empty instead of failing.
        if (product.getProductDiscountList() != null) discounts.addAll(product.getProductDiscountList());
        adapter.notifyDataSetChanged();
    }
}
