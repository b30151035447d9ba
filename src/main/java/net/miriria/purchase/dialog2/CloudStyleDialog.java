/*
 * Shows a bottom sheet for choosing how many units of a cloud product to add, with tiered pricing.
 * bindCloudProduct stores the product and fills in its name, tier rows, stock, unit price and
 * total. The number editor then calls onNumChanged on every change, which caps the count at usable
 * stock, picks the matching tier and rewrites the unit price and total texts. The add button
 * passes the stored product and the editor's current count to the registered listener, and the
 * close icon dismisses the sheet. bindCloudProduct must run before the editor or the add button is
 * used, because both read the stored product.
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
import net.miriria.purchase.bean.result.ProductListBean;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.NumEditView;

public class CloudStyleDialog extends BaseDialog implements NumEditView.OnNumChangeListener {
    private TextView styleView;
    private LinearLayout ladderContainer;
    private TextView stockView;
    private NumEditView numEdit;
    private TextView priceView, totalView;

    /**
     * Set by bindCloudProduct and read by onNumChanged and the add click, so a bind has to come
     * first.
     */
    private ProductListBean.DataBean.CloudProductListBean product;
    /**
     * Unit label shown in each tier row; it is stored before renderLadderPrices runs so the rows
     * can include it.
     */
    private String unit;

    /**
     * Optional; while it is null, an add tap only makes the hide call.
     */
    private CloudStyleAddListener addListener;

    public CloudStyleDialog(Activity activity) {
        super(activity, R.layout.style_dialog);
        // A width margin of 0 makes the sheet as wide as the screen.
        setWidthMargin(0f);
        setGravity(Gravity.BOTTOM);

        // initViews reads the dialog built by the base constructor, so it can only run after
        // super.
        initViews();
    }

    /**
     * Looks up the layout's views, sends close and add taps to onClick, and sends quantity changes
     * to onNumChanged.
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
                    // Sends the bound product and the editor's current count, and the dialog stays
                    // open afterwards.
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
        // A count above usable stock is replaced by the stock value, e.g. typing 12 with 8 in
        // stock sets the editor to 8; the price texts are not recomputed on this path.
        if (num > product.getUsableNum()) {
            ToastUtils.showShort("购买数量不能大于库存");
            triggerView.setNum(product.getUsableNum());
        } else {
            List<ProductListBean.DataBean.CloudProductListBean.NumPriceListBean> numPriceList = product.getNumPriceList();
            if (numPriceList != null) {
                // Takes the last tier in list order whose minimum is met. With tiers [1 at 10.00,
                // 10 at 8.00, 50 at 6.00] and num 20, index 2 fails (20 < 50) and index 1 matches,
                // giving unit ￥8.00 and total ￥160.00. If no tier's minimum is met, the texts and
                // the editor are left unchanged.
                for (int i = numPriceList.size() - 1; i >= 0; i--) {
                    // 从最后一个阶梯向前匹配
                    ProductListBean.DataBean.CloudProductListBean.NumPriceListBean ladderBean = numPriceList.get(i);
                    if (num >= ladderBean.getMinNum()) {
                        // Locale.CHINA keeps the decimal separator as '.' whatever the device
                        // locale is.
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
                // Without tiers the product's single price applies, e.g. 3 units at 2.50 give a
                // total of ￥7.50.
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

    public void bindCloudProduct(ProductListBean.DataBean.CloudProductListBean product) {
        this.product = product;
        unit = product.getUnit();

        // 规格
        styleView.setText(product.getProductName());
        // 梯度价格
        if (product.getNumPriceList() != null) {
            ladderContainer.setVisibility(View.VISIBLE);
            // A null tier list hides the container, while an empty list leaves it visible with no
            // rows.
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
        // The starting total equals the unit price, which is the cost of one unit, until the
        // editor reports a count.
        String allTip = String.format("合计 %s", total);
        totalView.setText(SpannableUtils.styleRedPriceWithUnit(allTip, total, String.format(Locale.CHINA, "%.2f", product.getPrice())));
    }

    /**
     * Builds one row per tier in list order, each showing the price, then on a second line ≥, the
     * minimum and the unit. removeAllViews stops rows from piling up when another product is
     * bound.
     */
    private void renderLadderPrices(LinearLayout container, List<ProductListBean.DataBean.CloudProductListBean.NumPriceListBean> numPriceList) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (ProductListBean.DataBean.CloudProductListBean.NumPriceListBean ladderBean : numPriceList) {
            // Inflated with attachToRoot false so the call returns the row's TextView rather than
            // the container, which lets the cast work; the row is then added explicitly.
            TextView tv = (TextView) inflater.inflate(R.layout.style_ladder_price_item, container, false);
            String price = String.format(Locale.CHINA, "￥%.2f", ladderBean.getPrice());
            String priceTip = String.format("%s\n≥ %s %s", price, ladderBean.getMinNum(), unit);
            tv.setText(SpannableUtils.styleBlackPriceWithUnit(priceTip, price, String.format(Locale.CHINA, "%.2f", ladderBean.getPrice())));
            container.addView(tv);
        }
    }

    /**
     * Called with the product and the chosen count when the add button is tapped.
     */
    public interface CloudStyleAddListener {
        void onAdd(ProductListBean.DataBean.CloudProductListBean cloudProduct, int num);
    }

    public void setOnAddListener(CloudStyleAddListener addListener) {
        this.addListener = addListener;
    }
}
