/*
 * Binds product rows to list items that show an image, a name, a stock count and a column of
 * tiered price lines, and routes taps. A tap on the image, the title or the row container opens
 * the product detail screen by id, and a tap on the add button goes to an optional
 * OnItemActionListener. getView stores the unit in a shared field before bindLadderPrices runs,
 * because the tier text reads the unit from that field. When a row has no tier list, a single tier
 * is built and saved back onto the item.
 */
package net.miriria.purchase.adapter3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.activity.cloudproduct.CloudProductInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CloudProductListBean;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;

public class ProductListAdapter extends BaseListAdapter<CloudProductListBean.DataBean.RowsBean> {
    /**
     * This may stay null; add-button taps then do nothing.
     */
    private OnItemActionListener listener;
    /**
     * Shared by all rows and overwritten on each bind, so it is only meaningful between its
     * assignment in getView and the bindLadderPrices call that follows.
     */
    private String unit;

    public ProductListAdapter(Activity activity, List<CloudProductListBean.DataBean.RowsBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CloudProductListBean.DataBean.RowsBean item = getItem(position);
        ProductViewHolder holder;
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.product_list_item, parent, false);
            holder.image = convertView.findViewById(R.id.image_id);
            holder.container = convertView.findViewById(R.id.container_id);
            holder.title = convertView.findViewById(R.id.title_id);
            holder.discountContainer = convertView.findViewById(R.id.discount_container_id);
            holder.stockNum = convertView.findViewById(R.id.stock_num_id);
            holder.collection = convertView.findViewById(R.id.collection_id);
            holder.addButton = convertView.findViewById(R.id.add_id);
            holder.ladderContainer = convertView.findViewById(R.id.ladder_container_id);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        // A new listener is made on every bind, holding this bind's position and item, so a
        // recycled view never acts on the product it showed before.
        holder.image.setOnClickListener(new ItemClickListener(position, item));
        GlideUtils.load(item.getShowImage(), holder.image);
        holder.container.setOnClickListener(new ItemClickListener(position, item));
        holder.title.setText(item.getProductName());
        holder.title.setOnClickListener(new ItemClickListener(position, item));
        // The discount container is only cleared here; nothing is added to it when a discount list
        // exists.
        if (item.getProductDiscountList() == null) {
            holder.discountContainer.removeAllViews();
        }

        // Every item gets this unit, whatever its data held, and the shared field then reads it
        // back.
        item.setUnit("件");

        unit = item.getUnit();
        // Example: a stock of 12 gives "库存 12 件".
        holder.stockNum.setText(String.format("库存 %s %s",
                item.getStockNum(), unit));
        holder.collection.setVisibility(View.GONE);
        holder.addButton.setOnClickListener(new ItemClickListener(position, item));

        if (item.getNumPriceList() != null) {
            holder.ladderContainer.setVisibility(View.VISIBLE);
            bindLadderPrices(holder.ladderContainer, item.getNumPriceList());
        } else {
            holder.ladderContainer.setVisibility(View.VISIBLE);
            // Without tiered prices, show the unit price from a quantity of one
            List<CloudProductListBean.DataBean.RowsBean.NumPriceListBean> numPriceList = new ArrayList<>();
            CloudProductListBean.DataBean.RowsBean.NumPriceListBean numPriceListBean = new CloudProductListBean.DataBean.RowsBean.NumPriceListBean();
            numPriceListBean.setMinNum(1);
            numPriceListBean.setPrice(item.getPrice());
            numPriceListBean.setCloudProductStyle_Id(item.getProduct_Style_Id());
            numPriceList.add(numPriceListBean);
            // Saving the built list onto the item changes the model, so the next bind of the same
            // item takes the tiered branch. Example: a price of 9.9 gives a single line "≥1件￥9.9".
            item.setNumPriceList(numPriceList);
            bindLadderPrices(holder.ladderContainer, item.getNumPriceList());
        }

        return convertView;
    }

    private void bindLadderPrices(LinearLayout ladderContainer, List<CloudProductListBean.DataBean.RowsBean.NumPriceListBean> numPriceList) {
        // The container is emptied first because a recycled row still holds the previous product's
        // tier lines; without this, lines would pile up.
        ladderContainer.removeAllViews();
        for (CloudProductListBean.DataBean.RowsBean.NumPriceListBean numPriceListBean : numPriceList) {
            TextView priceText = (TextView)
                    inflater.inflate(R.layout.product_ladder_price_item, ladderContainer, false);
            String priceString = String.format("￥%s", numPriceListBean.getPrice());
            // Example: minNum 10 and price 8.5 give "≥10件￥8.5". The "￥8.5" substring and the bare
            // "8.5" are passed to the styling helper alongside the full text.
            priceText.setText(SpannableUtils.styleRedPriceWithUnit(String.format("≥%s%s%s",
                    numPriceListBean.getMinNum(),
                    unit,
                    priceString),
                    priceString,
                    String.valueOf(numPriceListBean.getPrice())));
            ladderContainer.addView(priceText);
        }
    }

    /**
     * Implemented by the host to handle add-button taps; it receives the row position and the
     * product.
     */
    public interface OnItemActionListener {
        void onAddClick(int position, CloudProductListBean.DataBean.RowsBean item);
    }

    private class ItemClickListener implements View.OnClickListener {
        int position;
        CloudProductListBean.DataBean.RowsBean item;

        ItemClickListener(int position, CloudProductListBean.DataBean.RowsBean item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            ToastUtils.hide("position:" + position);
            // One listener class is attached to four views and dispatches on the tapped view's id;
            // any other id does nothing.
            switch (v.getId()) {
                case R.id.image_id:
                case R.id.container_id:
                case R.id.title_id:
                    IntentUtils.startActivityWithId(activity, CloudProductInfoActivity.class, item.getId());
                    break;
                case R.id.add_id:
                    if (listener != null) {
                        listener.onAddClick(position, item);
                    }
                    break;
            }
        }
    }

    /**
     * The listener field is read when a tap happens, so setting it after rows are bound still
     * takes effect; each call replaces the previous listener.
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Caches every child view looked up in getView so that recycled rows skip findViewById.
     */
    static class ProductViewHolder {
        ImageView image, addButton;
        LinearLayout container, ladderContainer, discountContainer;
        TextView title, stockNum, collection;
    }
}
