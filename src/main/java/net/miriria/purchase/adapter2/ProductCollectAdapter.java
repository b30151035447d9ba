/*
 * Shows collected products as rows with an optional selection checkbox, an image, a title,
 * discount tags, stock text and ladder price lines. Tapping the image or the row container opens
 * the product detail screen with the product id. Checkbox changes are written into the row's bean
 * and passed to an optional SelectionListener. Each bind rebuilds the discount and ladder views
 * from the bean, and binding can itself change the bean: it overwrites the unit and fills in a
 * missing ladder list.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.ProductCollectListBean;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.SpannableUtils;

public class ProductCollectAdapter extends BaseListAdapter<ProductCollectListBean.DataBean.RowsBean> {
    private SelectionListener selectionListener;

    public ProductCollectAdapter(Activity activity, List<ProductCollectListBean.DataBean.RowsBean> datas) {
        super(activity, datas);


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCollectViewHolder viewHolder;
        ProductCollectListBean.DataBean.RowsBean item = getItem(position);
        if (convertView == null) {
            viewHolder = new ProductCollectViewHolder();
            convertView = inflater.inflate(R.layout.product_collect_item, parent, false);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box_id);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_id);
            viewHolder.containerView = (LinearLayout) convertView.findViewById(R.id.container_id);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_id);
            viewHolder.discountContainer = (LinearLayout) convertView.findViewById(R.id.discount_container_id);
            viewHolder.discountGrid = (GridLayout) convertView.findViewById(R.id.grid_layout_id);
            viewHolder.stockView = (TextView) convertView.findViewById(R.id.stock_num_id);
            viewHolder.addButton = (ImageView) convertView.findViewById(R.id.add_id);
            viewHolder.ladderContainer = (LinearLayout) convertView.findViewById(R.id.ladder_container_id);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductCollectViewHolder) convertView.getTag();
        }

        // Checkbox visibility follows the bean's flag on every bind, so a recycled row does not
        // keep the previous item's setting.
        viewHolder.checkBox.setVisibility(item.isShowCheckbox() ? View.VISIBLE : View.GONE);
        // The new listener is attached before the checked state is set, so a recycled row reports
        // a change against the item it now shows, not its previous item.
        viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, item));
        // A CheckBox fires its listener only when the state actually changes. So binding a
        // recycled row can report the item's own stored state to the SelectionListener.
        viewHolder.checkBox.setChecked(item.isCheck());

        GlideUtils.load(item.getShowImage(), viewHolder.imageView);
        // New listeners are created on each bind so that every listener holds the item the row
        // currently shows.
        viewHolder.imageView.setOnClickListener(new ProductClickListener(position, item));
        viewHolder.containerView.setOnClickListener(new ProductClickListener(position, item));
        viewHolder.titleView.setText(item.getProductName());

        // With a null discount list the grid is only emptied, so a recycled row drops the tags of
        // its previous item.
        if (item.getProductDiscountList() != null) {
            fillDiscounts(viewHolder.discountGrid, item.getProductDiscountList());
        } else {
            viewHolder.discountGrid.removeAllViews();
        }

        // The unit is overwritten with this fixed label on every bind. Whatever unit the bean held
        // is replaced before the stock text and ladder prices use it.
        item.setUnit("件");

        // The shared unit field must be set before fillLadderPrices runs, because that method
        // reads the field rather than the item.
        unit = item.getUnit();
        viewHolder.stockView.setText(String.format("库存 %s %s", item.getStockNum(), item.getUnit()));


        if (item.getNumPriceList() != null) {
            viewHolder.ladderContainer.setVisibility(View.VISIBLE);
            fillLadderPrices(viewHolder.ladderContainer, item.getNumPriceList());
        } else {
            viewHolder.ladderContainer.setVisibility(View.VISIBLE);

            // no ladder prices: use the unit price as a single tier starting at quantity 1
            List<ProductCollectListBean.DataBean.RowsBean.NumPriceListBean> tempLadders = new ArrayList<>();

            ProductCollectListBean.DataBean.RowsBean.NumPriceListBean tempLadder = new ProductCollectListBean.DataBean.RowsBean.NumPriceListBean();
            tempLadder.setMinNum(1);
            tempLadder.setPrice(item.getPrice());
            tempLadder.setCloudProductStyle_Id(item.getProduct_Style_Id());
            tempLadders.add(tempLadder);

            // Storing the tier back into the bean means later binds of the same bean take the
            // branch above and reuse this list instead of building a new one.
            item.setNumPriceList(tempLadders);

            fillLadderPrices(viewHolder.ladderContainer, item.getNumPriceList());

        }

        return convertView;
    }

    /**
     * Clears the grid first so that tags from a recycled row never pile up. It then inflates one
     * text tag per discount name in list order, and an empty list leaves the grid empty.
     */
    private void fillDiscounts(GridLayout grid, List<ProductCollectListBean.DataBean.RowsBean.ProductDiscountListBean> discounts) {
        grid.removeAllViews();
        for (ProductCollectListBean.DataBean.RowsBean.ProductDiscountListBean discount : discounts) {
            TextView tv = (TextView) inflater.inflate(R.layout.discount_item, grid, false);
            tv.setText(discount.getName());
            grid.addView(tv);
        }
    }

    /**
     * Unit label of the row bound most recently. It is shared across all rows and written only in
     * getView.
     */
    private String unit;

    /**
     * Each tier reads as "≥", the minimum, the unit and the price, and SpannableUtils styles the
     * price part. For example, a minimum of 10 and a price of 8.5 give ≥10, the unit, then ￥8.5.
     */
    private void fillLadderPrices(LinearLayout container, List<ProductCollectListBean.DataBean.RowsBean.NumPriceListBean> ladderPrices) {
        container.removeAllViews();
        // Reverses a copy, so the bean's own list keeps its order and every bind shows the same.
        ladderPrices = new ArrayList<>(ladderPrices);
        Collections.reverse(ladderPrices);
        // Tiers appear in the reverse of the bean's order. For example, bean tiers with minimums 1
        // then 10 show the minimum-10 line first.
        for (ProductCollectListBean.DataBean.RowsBean.NumPriceListBean price : ladderPrices) {
            TextView tv = (TextView) inflater.inflate(R.layout.product_ladder_price_item, container, false);
            String priceString = String.format("￥%s", price.getPrice());
            tv.setText(SpannableUtils.styleRedPriceWithUnit(String.format("≥%s%s%s", price.getMinNum(), unit, priceString), priceString, String.valueOf(price.getPrice())));
            container.addView(tv);
        }
    }


    /**
     * Receives checkbox changes with the row position at bind time, the new state, and the bean,
     * which has already been updated.
     */
    public interface SelectionListener {
        void onItemChecked(int position, boolean isChecked, ProductCollectListBean.DataBean.RowsBean item);
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    static class ProductCollectViewHolder {
        CheckBox checkBox;
        ImageView imageView;
        LinearLayout containerView;
        TextView titleView;
        LinearLayout discountContainer;
        GridLayout discountGrid;
        TextView stockView;
        ImageView addButton;
        LinearLayout ladderContainer;
    }


    class ProductClickListener implements View.OnClickListener {
        private ProductCollectListBean.DataBean.RowsBean product;
        private int position;

        public ProductClickListener(int position, ProductCollectListBean.DataBean.RowsBean product) {
            this.position = position;
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            IntentUtils.startActivityWithId(activity, ProductInfoActivity.class, product.getId());
        }
    }

    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private ProductCollectListBean.DataBean.RowsBean product;
        private int position;

        CheckChangeListener(int position, ProductCollectListBean.DataBean.RowsBean product) {
            this.position = position;
            this.product = product;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The bean is updated before the listener runs, so the listener can read the new state
            // from the item as well as from isChecked.
            product.setCheck(isChecked);

            if (selectionListener != null) {
                selectionListener.onItemChecked(position, isChecked, product);
            }
        }
    }
}
