/*
 * Shows a bottom sheet for choosing how many units of a product to add, priced by quantity tiers.
 * bindProduct stores the product and renders its name, tier rows, stock, unit price and starting
 * total. The number editor reports each change to onNumChanged, which limits the count to usable
 * stock, selects the tier for that count and refreshes the unit price and total. The add button
 * hands the stored product and the editor's count to the listener, and the close icon dismisses
 * the sheet. bindProduct must run before the editor or the add button is used, because both
 * dereference the stored product.
 */
package net.miriria.purchase.dialog2;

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
import net.miriria.purchase.bean.result.ProductInfoBean;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.NumEditView;

public class StyleDialog extends BaseDialog implements NumEditView.OnNumChangeListener {
    private TextView styleView;
    private LinearLayout ladderContainer;
    private TextView stockView;
    private NumEditView numEdit;
    private TextView priceView, totalView;

    /**
     * Assigned only by bindProduct; onNumChanged and the add click dereference it.
     */
    private ProductInfoBean.DataBean product;
    /**
     * Unit label used by renderLadderPrices; bindProduct sets it before the rows are built.
     */
    private String unit;

    /**
     * May be null, in which case an add tap passes nothing on.
     */
    private StyleAddListener addListener;

    public StyleDialog(Activity activity) {
        super(activity, R.layout.style_dialog);
        // A width margin of 0 makes the sheet as wide as the screen.
        setWidthMargin(0f);
        setGravity(Gravity.BOTTOM);

        // Runs after super because it looks up views in the dialog that the base constructor
        // created.
        initViews();
    }

    /**
     * Caches the views and wires the close icon, the add button and the quantity callback to this
     * dialog.
     */
    public void initViews() {
        ImageView closeView = dialog.findViewById(R.id.close_id);
        closeView.setOnClickListener(this);
        styleView = dialog.findViewById(R.id.style_id);
        ladderContainer = dialog.findViewById(R.id.container_id);
        stockView = dialog.findViewById(R.id.stock_num_id);
        numEdit = dialog.findViewById(R.id.num_edit_id);
        numEdit.setCallback(this);

        priceView = dialog.findViewById(R.id.price_id);
        totalView = dialog.findViewById(R.id.total_id);
        Button addBtn = dialog.findViewById(R.id.add_btn_id);
        addBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_btn_id:
                ToastUtils.hide("添加");
                if (addListener != null) {
                    // Uses the editor's current count, which onNumChanged has already limited to
                    // usable stock; the sheet is not dismissed here.
                    addListener.onAdd(product, numEdit.getNum());
                }
                break;
            case R.id.close_id:
                dismiss();
                break;
        }
    }

    @Override
    public void onNumChanged(int num, NumEditView triggerView) {
        // Counts above usable stock are pushed back to the stock value, e.g. 15 with 10 available
        // becomes 10, without recalculating the prices.
        if (num > product.getUsableNum()) {
            ToastUtils.showShort("购买数量不能大于库存");
            triggerView.setNum(product.getUsableNum());
        } else {
            List<ProductInfoBean.DataBean.NumPriceListBean> numPriceList = product.getNumPriceList();
            if (numPriceList != null) {
                // Scans from the end and stops at the first tier whose minimum is met. With tiers
                // [1 at 5.00, 20 at 4.50] and num 25, index 1 matches, giving ￥4.50 each and a
                // total of ￥112.50. A count below every minimum changes nothing.
                for (int i = numPriceList.size() - 1; i >= 0; i--) {
                    // 从最后一个阶梯向前匹配
                    ProductInfoBean.DataBean.NumPriceListBean ladderBean = numPriceList.get(i);
                    if (num >= ladderBean.getMinNum()) {
                        // Locale.CHINA fixes '.' as the decimal separator regardless of device
                        // settings.
                        String price = String.format(Locale.CHINA, "￥%.2f", ladderBean.getPrice());
                        String priceTip = String.format("单价 %s", price);
                        priceView.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, price, String.format(Locale.CHINA, "%.2f", ladderBean.getPrice())));
                        // 总价
                        double allPrice = ladderBean.getPrice() * num;
                        String total = String.format(Locale.CHINA, "￥%.2f", allPrice);
                        String allTip = String.format("合计 %s", total);
                        totalView.setText(SpannableUtils.styleRedPriceWithUnit(allTip, total, String.format(Locale.CHINA, "%.2f", allPrice)));

                        triggerView.setNum(num);
                        break;
                    }
                }
            } else {
                // With no tier list the base price is used, e.g. 4 units at 1.25 give a total of
                // ￥5.00.
                String price = String.format(Locale.CHINA, "￥%.2f", product.getPrice());
                String priceTip = String.format("单价 %s", price);
                priceView.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, price, String.format(Locale.CHINA, "%.2f", product.getPrice())));
                // 总价
                double allPrice = product.getPrice() * num;
                String total = String.format(Locale.CHINA, "￥%.2f", allPrice);
                String allTip = String.format("合计 %s", total);
                totalView.setText(SpannableUtils.styleRedPriceWithUnit(allTip, total, String.format(Locale.CHINA, "%.2f", allPrice)));

                triggerView.setNum(num);
            }
        }
    }

    public void bindProduct(ProductInfoBean.DataBean product) {
        this.product = product;
        unit = product.getUnit();

        // 规格
        styleView.setText(product.getProductName());
        // 梯度价格
        if (product.getNumPriceList() != null) {
            ladderContainer.setVisibility(View.VISIBLE);
            // Shown only for a non-null list; an empty list shows a container with no rows.
            renderLadderPrices(ladderContainer, product.getNumPriceList());
        } else {
            ladderContainer.setVisibility(View.GONE);
        }
        // 库存
        stockView.setText(String.format("库存：%s", product.getUsableNum()));
        // 单价
        String price = String.format(Locale.CHINA, "￥%.2f", product.getPrice());
        String priceTip = String.format("单价 %s", price);
        priceView.setText(SpannableUtils.styleRedPriceWithUnit(priceTip, price, String.format(Locale.CHINA, "%.2f", product.getPrice())));
        // 总价
        String total = String.format(Locale.CHINA, "￥%.2f", product.getPrice());
        // The total starts as the price of one unit, until the editor reports a different count.
        String allTip = String.format("合计 %s", total);
        totalView.setText(SpannableUtils.styleRedPriceWithUnit(allTip, total, String.format(Locale.CHINA, "%.2f", product.getPrice())));
    }

    /**
     * Clears old rows first so rebinding does not duplicate them, then adds one row per tier
     * showing the price, then on a second line ≥, the minimum and the unit.
     */
    private void renderLadderPrices(LinearLayout container, List<ProductInfoBean.DataBean.NumPriceListBean> numPriceList) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (ProductInfoBean.DataBean.NumPriceListBean ladderBean : numPriceList) {
            // attachToRoot false makes inflate return the TextView itself, so the cast is valid,
            // and addView attaches it afterwards.
            TextView tv = (TextView) inflater.inflate(R.layout.style_ladder_price_item, container, false);
            String price = String.format(Locale.CHINA, "￥%.2f", ladderBean.getPrice());
            String priceTip = String.format("%s\n≥ %s %s", price, ladderBean.getMinNum(), unit);
            tv.setText(SpannableUtils.styleBlackPriceWithUnit(priceTip, price, String.format(Locale.CHINA, "%.2f", ladderBean.getPrice())));
            container.addView(tv);
        }
    }

    /**
     * Receives the bound product and the selected count when the add button is tapped.
     */
    public interface StyleAddListener {
        void onAdd(ProductInfoBean.DataBean product, int num);
    }

    public void setOnAddListener(StyleAddListener addListener) {
        this.addListener = addListener;
    }
}
