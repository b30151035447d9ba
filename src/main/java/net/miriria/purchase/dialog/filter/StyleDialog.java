/*
 * Shows a bottom sheet for choosing how many units of a product to buy, with tiered prices.
 * setProduct must run before any quantity change, because it fills in the name, price tiers, stock
 * and the one-unit price and total. Each NumEditView change caps the quantity at stock, picks the
 * unit price from the tiers and redraws the unit price and total. The add button hands the product
 * and the editor's current count to the listener without closing the dialog.
 */
package net.miriria.purchase.dialog.filter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.base.dialog.BaseDialog;
import net.miriria.purchase.bean.result.CloudProductInfoBean;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.NumEditView;

public class StyleDialog extends BaseDialog implements NumEditView.OnNumChangeListener {
    private TextView nameText;
    private LinearLayout ladderContainer;
    private TextView stockText;
    private NumEditView numEdit;
    private TextView priceText, totalText;
    private OnStyleConfirmListener listener;
    /**
     * The unit label shown with stock and tiers. setProduct sets it before renderPriceLadder reads
     * it.
     */
    private String unit;
    private CloudProductInfoBean.DataBean product;

    public StyleDialog(Activity activity) {
        super(activity, R.layout.style_dialog);
        setWidthMargin(0.0F);
        setGravity(Gravity.BOTTOM);
        initViews();
    }

    public void initViews() {
        ((ImageView) dialog.findViewById(R.id.close_id)).setOnClickListener(this);
        nameText = (TextView) dialog.findViewById(R.id.style_id);
        ladderContainer = (LinearLayout) dialog.findViewById(R.id.container_id);
        stockText = (TextView) dialog.findViewById(R.id.stock_num_id);
        numEdit = (NumEditView) dialog.findViewById(R.id.num_edit_id);
        numEdit.setCallback(this);
        priceText = (TextView) dialog.findViewById(R.id.price_id);
        totalText = (TextView) dialog.findViewById(R.id.total_id);
        ((Button) dialog.findViewById(R.id.add_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_id:
                dismiss();
                break;
            case R.id.add_btn_id:
                //通知监听器
                ToastUtils.hide("添加");
                if (listener != null) {
                    // The dialog stays open after adding.
                    listener.onStyleConfirmed(product, numEdit.getNum());
                }
                break;
        }
    }

    @Override
    public void onNumChanged(int num, NumEditView view) {
        // Depends on setProduct having set product. A count above stock is pulled back to the
        // stock level, so with stock 20 an entry of 25 becomes 20, and no price is redrawn in this
        // call.
        if (num > product.getStockNum()) {
            ToastUtils.showShort("购买数量不能大于库存");
            view.setNum(product.getStockNum());
            return;
        }
        List<CloudProductInfoBean.DataBean.NumPriceListBean> numPriceList = product.getNumPriceList();
        if (numPriceList != null) {
            //重设阶梯价格，逆向遍历
            for (int i = numPriceList.size() - 1; i >= 0; i--) {
                CloudProductInfoBean.DataBean.NumPriceListBean priceLadderBean = numPriceList.get(i);
                if (num >= priceLadderBean.getMinNum()) {
                    //设置单价和总价，然后return
                    String priceWithUnit = String.format("￥%s", priceLadderBean.getPrice());
                    String priceTip = String.format("单价 %s", priceWithUnit);
                    priceText.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, priceWithUnit, String.valueOf(priceLadderBean.getPrice())));
                    // The total is computed in float and shown to the cent, so 1.8*3 reads 5.40.
                    float total = priceLadderBean.getPrice() * num;
                    String totalWithUnit = String.format(Locale.CHINA, "￥%.2f", total);
                    String totalTip = String.format("合计 %s", totalWithUnit);
                    totalText.setText(SpannableUtils.styleRedPriceWithUnit(totalTip, totalWithUnit, String.format(Locale.CHINA, "%.2f", total)));
                    // If num is below every tier minimum, the single price below applies.
                    view.setNum(num);
                    return;
                }
            }
        }
        // With no tier list, or num below every tier minimum, the single price applies.
        //设置单价和总价
        String priceWithUnit = String.format("￥%s", product.getPrice());
        String priceTip = String.format("单价 %s", priceWithUnit);
        priceText.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, priceWithUnit, String.valueOf(product.getPrice())));
        // Example: price 2.5 and num 3 give a total of 7.5, shown as ￥7.50.
        float total = product.getPrice() * num;
        String totalWithUnit = String.format(Locale.CHINA, "￥%.2f", total);
        String totalTip = String.format("合计 %s", totalWithUnit);
        totalText.setText(SpannableUtils.styleRedPriceWithUnit(totalTip, totalWithUnit, String.format(Locale.CHINA, "%.2f", total)));
        view.setNum(num);
    }

    /**
     * The total shown here is the raw unit price, as for one unit. The number editor's count is
     * not changed here.
     */
    public void setProduct(CloudProductInfoBean.DataBean product) {
        this.product = product;
        unit = "件";
        nameText.setText(product.getProductName());

        // A non-null but empty tier list still shows the container, with no entries in it.
        if (product.getNumPriceList() != null) {
            ladderContainer.setVisibility(View.VISIBLE);
            renderPriceLadder(ladderContainer, product.getNumPriceList());
        } else {
            ladderContainer.setVisibility(View.GONE);
        }

        // Example: stock 120 is shown as 库存：120件.
        stockText.setText(String.format("库存：%s%s", product.getStockNum(), unit));

        String priceWithUnit = String.format("￥%s", product.getPrice());
        String priceTip = String.format("单价 %s", priceWithUnit);
        priceText.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, priceWithUnit, String.valueOf(product.getPrice())));
        String totalWithUnit = String.format("￥%s", product.getPrice());
        String totalTip = String.format("合计 %s", totalWithUnit);
        totalText.setText(SpannableUtils.styleRedPriceWithUnit(totalTip, totalWithUnit, String.valueOf(product.getPrice())));
    }

    /**
     * Rebuilds the container from scratch, with one inflated text per tier in list order. For
     * example, price 1.8 with minimum 10 shows ￥1.8 on one line and ≥ 10 件 on the next.
     */
    private void renderPriceLadder(LinearLayout container, List<CloudProductInfoBean.DataBean.NumPriceListBean> models) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (CloudProductInfoBean.DataBean.NumPriceListBean model : models) {
            TextView priceText = (TextView) inflater.inflate(R.layout.style_ladder_price_item, container, false);
            String priceWithUnit = String.format("￥%s", model.getPrice());
            String price = String.format("%s\n≥ %s %s", priceWithUnit, model.getMinNum(), unit);
            priceText.setText(SpannableUtils.styleBlackPriceWithUnit(price, priceWithUnit, String.valueOf(model.getPrice())));
            container.addView(priceText);
        }
    }

    public void setListener(OnStyleConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnStyleConfirmListener {
        void onStyleConfirmed(CloudProductInfoBean.DataBean product, int num);
    }
}
