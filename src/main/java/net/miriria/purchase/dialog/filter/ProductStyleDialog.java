/*
 * Shows a product sheet with its name, stock, an optional ladder of quantity price tiers, a
 * quantity editor, and the unit price and total. bindProduct fills the sheet and must run before
 * the editor reports changes, because onNumChanged reads the stored product. Each quantity change
 * is checked against stock, priced by the matching tier or the single price, and written back to
 * the editor. The add button passes the product and the current quantity to the listener without
 * closing the sheet.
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
import net.miriria.purchase.bean.result.CloudProductListBean;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.NumEditView;

public class ProductStyleDialog extends BaseDialog implements NumEditView.OnNumChangeListener {
    private TextView styleText;
    private LinearLayout ladderContainer;
    private TextView stockText;
    private NumEditView numEdit;
    private TextView priceText;
    private TextView totalText;
    private CloudProductListBean.DataBean.RowsBean product;
    private OnAddToCartListener listener;
    /**
     * bindProduct sets this before renderPriceLadder runs, which uses it in each tier's label.
     */
    private String unit;

    public interface OnAddToCartListener {
        void onAddToCart(CloudProductListBean.DataBean.RowsBean product, int num);
    }

    public ProductStyleDialog(Activity activity) {
        super(activity,R.layout.style_dialog);
        setWidthMargin(0);
        setGravity(Gravity.BOTTOM);
        bindViews();
    }

    public void bindViews() {

        ((ImageView) rootView.findViewById(R.id.close_id)).setOnClickListener(this);
        styleText= (TextView) rootView.findViewById(R.id.style_id);
        ladderContainer= (LinearLayout) rootView.findViewById(R.id.container_id);
        stockText= (TextView) rootView.findViewById(R.id.stock_num_id);
        numEdit= (NumEditView) rootView.findViewById(R.id.num_edit_id);
        // Registers this dialog as the callback for the editor's quantity changes.
        numEdit.setCallback(this);
        priceText= (TextView) rootView.findViewById(R.id.price_id);
        totalText= (TextView) rootView.findViewById(R.id.total_id);

        ((Button) rootView.findViewById(R.id.add_btn_id)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_id:
                this.dismiss();
                break;
            case R.id.add_btn_id:
                ToastUtils.hide("添加");
                if(listener!=null){
                    // The quantity is read from the editor at click time, which is the value that
                    // onNumChanged last wrote back.
                    listener.onAddToCart(product,numEdit.getNum());
                }
                break;
        }
    }

    @Override
    public void onNumChanged(int num, NumEditView view) {
        // A quantity over stock is clamped to the stock, so 12 with 8 in stock becomes 8. The
        // price and total labels are not recalculated in this branch.
        if(num>product.getStockNum()){
            ToastUtils.showShort("购买数量不能大于库存");
            view.setNum(product.getStockNum());
        }else{
            if(product.getNumPriceList()!=null) {
                // use the highest price tier whose minimum quantity is reached
                for (int i = product.getNumPriceList().size() - 1; i >= 0; i--) {
                    // Scanning back from the last tier, the first minimum that is reached wins.
                    // With minimums 1, 10 and 50, a quantity of 20 skips the 50 tier and uses the
                    // 10 tier, which relies on the list being in ascending order of minimum.
                    CloudProductListBean.DataBean.RowsBean.NumPriceListBean bean = product.getNumPriceList().get(i);
                    // If num is below every tier's minimum, nothing matches and the single price
                    // below applies.
                    if (num >= bean.getMinNum()) {
                        String text = String.format("￥%s", bean.getPrice());
                        priceText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("单价 %s", text), text,
                                String.valueOf(bean.getPrice())));
                        // The float product is shown to the cent, so 1.8 times 3 reads 5.40.
                        float priceTotal = bean.getPrice() * num;
                        text = String.format(Locale.CHINA, "￥%.2f", priceTotal);
                        totalText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("合计 %s", text), text,
                                String.format(Locale.CHINA, "%.2f", priceTotal)));
                        // Writing the accepted quantity back keeps the editor in step with the
                        // labels, and the return skips the single-price fallback.
                        view.setNum(num);
                        return;
                    }
                }
            }
            // Reached when there are no tiers or the quantity is below all of them. It uses the
            // same formatting as the tier branch, with the product's own price.
            String text = String.format("￥%s", product.getPrice());
            priceText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("单价 %s", text), text,
                    String.valueOf(product.getPrice())));
            float priceTotal = product.getPrice() * num;
            text = String.format(Locale.CHINA, "￥%.2f", priceTotal);
            totalText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("合计 %s", text), text,
                    String.format(Locale.CHINA, "%.2f", priceTotal)));
            view.setNum(num);
        }
    }

    public void bindProduct(CloudProductListBean.DataBean.RowsBean product){
        this.product=product;
        this.unit=product.getUnit();
        styleText.setText(product.getProductName());
        // A non-null but empty tier list still shows the container empty, and onNumChanged then
        // uses the single price.
        if(product.getNumPriceList()!=null){
            ladderContainer.setVisibility(View.VISIBLE);
            renderPriceLadder(ladderContainer,product.getNumPriceList());
        }else{
            ladderContainer.setVisibility(View.GONE);
        }
        stockText.setText(String.format("库存：%s%s",product.getStockNum(),product.getUnit()));
        String text = String.format("￥%s", product.getPrice());
        priceText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("单价 %s", text), text,
                String.valueOf(product.getPrice())));
        // The total starts as the same unit price text, not formatted to two decimals the way
        // onNumChanged formats it.
        totalText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("合计 %s", text), text,
                String.valueOf(product.getPrice())));
    }

    private void renderPriceLadder(LinearLayout ladderContainer,List<CloudProductListBean.DataBean.RowsBean.NumPriceListBean> numPriceList) {
        // Clearing first lets bindProduct run again for another product without piling up old tier
        // rows.
        ladderContainer.removeAllViews();
        LayoutInflater inflater=LayoutInflater.from(activity);
        for(CloudProductListBean.DataBean.RowsBean.NumPriceListBean bean:numPriceList){
            // attachToRoot is false, so the row takes the container's layout params and is then
            // added explicitly below.
            TextView textView= (TextView) inflater.inflate(R.layout.style_ladder_price_item,ladderContainer,false);
            String text=String.format("￥%s",bean.getPrice());
            // Each row shows the price on its first line and, on the second, the tier's minimum
            // quantity after ≥, followed by the unit.
            textView.setText(SpannableUtils.styleBlackPriceWithUnit(String.format("%s\n≥ %s %s",text,bean.getMinNum(),unit),
                    text,String.valueOf(bean.getPrice())));
            ladderContainer.addView(textView);
        }
    }

    public void setOnAddToCartListener(OnAddToCartListener listener) {
        this.listener = listener;
    }
}
