/*
 * Shows the purchasable cart entries with a check box, image, title, style, price and a quantity
 * editor, and writes user edits back into the row beans. Check changes set the bean's flag and are
 * reported to OnCheckListener. Quantity changes are capped at the bean's maximum and reported to
 * OnNumChangeListener with the row's price view, then stored in the bean and the editor. Tapping
 * the image or title opens the cloud or regular product info screen by the item's source.
 */
package net.miriria.purchase.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;
import java.util.Locale;

import net.miriria.purchase.activity.cloudproduct.CloudProductInfoActivity;
import net.miriria.purchase.activity.product.ProductInfoActivity;
import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.CartListBean;
import net.miriria.purchase.util.GlideUtils;
import net.miriria.purchase.util.IntentUtils;
import net.miriria.purchase.util.SpannableUtils;
import net.miriria.purchase.util.ToastUtils;
import net.miriria.purchase.widget.NumEditView;

public class ViableCartAdapter extends BaseListAdapter<CartListBean.DataBean.ShoppingCarListBean> {

    /**
     * When it is null, quantity edits are ignored and neither the bean nor the editor is updated.
     */
    private OnNumChangeListener listener;
    /**
     * Optional; the bean's check flag is still updated when it is null.
     */
    private OnCheckListener checkListener;

    public ViableCartAdapter(Activity activity, List<CartListBean.DataBean.ShoppingCarListBean> items) {
        super(activity, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CartListBean.DataBean.ShoppingCarListBean row = getItem(position);
        ViableHolder holder;
        if (convertView == null) {
            holder = new ViableHolder();
            convertView = inflater.inflate(R.layout.purchase_viable_item, parent, false);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box_id);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_id);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_id);
            holder.styleView = (TextView) convertView.findViewById(R.id.style_id);
            holder.priceView = (TextView) convertView.findViewById(R.id.price_id);
            holder.numEdit = (NumEditView) convertView.findViewById(R.id.num_edit_id);

            convertView.setTag(holder);
        } else {
            holder = (ViableHolder) convertView.getTag();
        }


        // The new listener is attached before the checked state is set, so a change is reported
        // against this row's item.
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(row));
        // If a recycled box's state differs from the bean, this fires CheckChangeListener with the
        // bean's own value. The bean keeps its flag, but OnCheckListener is still notified.
        holder.checkBox.setChecked(row.isCheck());

        GlideUtils.load(row.getShowImgUrl(), holder.imageView);
        holder.imageView.setOnClickListener(new ProductClickListener(row));
        holder.titleView.setText(row.getName());
        holder.titleView.setOnClickListener(new ProductClickListener(row));
        holder.styleView.setText(String.format("规格：%s", row.getStyleName()));

        // Locale.CHINA fixes the decimal separator, so a style price of 12.5 becomes "￥12.50"; the
        // currency sign is passed to SpannableUtils.shrinkText along with the text.
        String priceTxt = String.format(Locale.CHINA, "￥%.2f", row.getStylePrice());
        holder.priceView.setText(SpannableUtils.shrinkText(priceTxt, "￥"));

        // The editor shows the bean's quantity, and its callback is then rebound to this row's
        // price view and bean.
        holder.numEdit.setNum(row.getNum());
        holder.numEdit.setCallback(new NumChangeCallback(holder.priceView, row));

        return convertView;
    }

    static class ViableHolder {
        CheckBox checkBox;
        ImageView imageView;
        TextView titleView;
        TextView styleView;
        TextView priceView;
        NumEditView numEdit;
    }

    /**
     * Bound to one row's price view and bean; a new one is created on every getView call.
     */
    class NumChangeCallback implements NumEditView.OnNumChangeListener {

        private TextView priceView;
        private CartListBean.DataBean.ShoppingCarListBean item;

        NumChangeCallback(TextView priceView, CartListBean.DataBean.ShoppingCarListBean item) {
            this.priceView = priceView;
            this.item = item;
        }

        @Override
        public void onNumChanged(int num, NumEditView numEditView) {
            if (listener != null) {
                // A value equal to the maximum is accepted unchanged.
                if (num <= item.getMaxNum()) {
                    // The listener is called before item.setNum, so during the call the bean still
                    // holds the previous quantity.
                    listener.onNumChanged(num, priceView, item);
                    item.setNum(num);
                    numEditView.setNum(num);
                } else {
                    // Clamp to the available stock
                    ToastUtils.showShort("购买数量不能大于库存数量");
                    // Example: with a maximum of 5 and a requested 7, the listener receives 5, and
                    // the bean and editor are both set to 5.
                    listener.onNumChanged(item.getMaxNum(), priceView, item);
                    item.setNum(item.getMaxNum());
                    numEditView.setNum(item.getMaxNum());
                }
            }
        }
    }

    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        private CartListBean.DataBean.ShoppingCarListBean item;

        CheckChangeListener(CartListBean.DataBean.ShoppingCarListBean item) {
            this.item = item;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The bean is updated before the listener runs, so the listener sees the new flag.
            item.setCheck(isChecked);
            if (checkListener != null) {
                checkListener.onCheckChanged(isChecked, item);
            }
        }
    }

    private class ProductClickListener implements View.OnClickListener {

        CartListBean.DataBean.ShoppingCarListBean item;

        ProductClickListener(CartListBean.DataBean.ShoppingCarListBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Only the image and title carry this listener here, and both of their ids are in the
            // check.
            if (id == R.id.container_id || id == R.id.image_id || id == R.id.title_id) {
                // A source of 1 selects the cloud product screen; both screens receive the cloud
                // product style id.
                if (item.getSource() == 1) {
                    IntentUtils.startActivityWithId(activity, CloudProductInfoActivity.class, item.getCloudProduct_Style_Id());
                } else {
                    IntentUtils.startActivityWithId(activity, ProductInfoActivity.class, item.getCloudProduct_Style_Id());
                }
            }
        }
    }

    /**
     * Receives the quantity after capping, together with the row's price view and bean.
     */
    public interface OnNumChangeListener {
        void onNumChanged(int num, TextView priceView, CartListBean.DataBean.ShoppingCarListBean item);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckListener {
        void onCheckChanged(boolean isCheck, CartListBean.DataBean.ShoppingCarListBean item);
    }

    public void setOnCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }


}
