/*
 * Binds address rows to a list item layout and passes each tap on a row to a single
 * OnAddressActionListener. getView fills a new or recycled row from the item at that position and
 * attaches new ItemClickListener objects to the checkbox, edit and delete views. Those listeners
 * read the shared listener field only when a click happens, so a listener set after the rows are
 * shown still gets later clicks. A delete goes through a confirmation dialog before its callback
 * runs.
 */
package net.miriria.purchase.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.List;

import net.miriria.purchase.base.adapter.BaseListAdapter;
import net.miriria.purchase.bean.result.AddressListBean;
import net.miriria.purchase.dialog.ConfirmDialog;

public class AddressAdapter extends BaseListAdapter<AddressListBean.DataBean> {
    /**
     * Shared by every ItemClickListener. It is null until setListener is called, and each callback
     * is skipped while it is null.
     */
    private OnAddressActionListener listener;

    public interface OnAddressActionListener {
        void onEdit(int position, AddressListBean.DataBean bean);

        void onCheckedChange(int position, AddressListBean.DataBean bean, boolean checked);

        void onDelete(int position, AddressListBean.DataBean bean);
    }

    public AddressAdapter(Activity activity, List<AddressListBean.DataBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        AddressListBean.DataBean item = getItem(position);
        // A new row inflates the layout and keeps its child views in a ViewHolder tag. A recycled
        // row reuses that tag, so findViewById runs only once per row view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.address_item, parent, false);
            holder.nameView = convertView.findViewById(R.id.name_id);
            holder.mobileView = convertView.findViewById(R.id.mobile_id);
            holder.addressView = convertView.findViewById(R.id.address_id);
            holder.checkBox = convertView.findViewById(R.id.check_box_id);
            holder.editView = convertView.findViewById(R.id.edit_id);
            holder.deleteView = convertView.findViewById(R.id.del_id);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(item.getName());
        holder.mobileView.setText(item.getMobile());
        holder.addressView.setText(formatAddress(item));
        // A stat of 1 ticks the checkbox and any other value clears it, which also resets a
        // recycled row.
        holder.checkBox.setChecked(item.getStat() == 1);

        // The listeners are replaced on every bind because a recycled row would otherwise report
        // the position and bean of the row it showed before. The checkbox listener carries the
        // constant true as its flag.
        holder.checkBox.setOnClickListener(new ItemClickListener(position, item, true));
        holder.editView.setOnClickListener(new ItemClickListener(position, item));
        holder.deleteView.setOnClickListener(new ItemClickListener(position, item));

        return convertView;
    }

    /**
     * Joins province, city, borough and street with no separator, so parts A, B, C and street D
     * give ABCD. A null part appears as the text null.
     */
    private String formatAddress(AddressListBean.DataBean item) {
        return item.getProvinceName()
                + item.getCityName()
                + item.getBoroughName()
                + item.getAddress();
    }

    static class ViewHolder {
        TextView nameView, mobileView, addressView, editView, deleteView;
        CheckBox checkBox;
    }

    class ItemClickListener implements View.OnClickListener {
        private int position;
        private AddressListBean.DataBean bean;
        private boolean checked;

        ItemClickListener(int position, AddressListBean.DataBean bean, boolean checked) {
            this.position = position;
            this.bean = bean;
            this.checked = checked;
        }

        /**
         * Leaves checked at its default of false. It is used for the edit and delete views, whose
         * callbacks do not take the flag.
         */
        public ItemClickListener(int position, AddressListBean.DataBean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.check_box_id: {
                    if (listener != null) {
                        listener.onCheckedChange(position, bean, checked);
                    }
                }
                break;
                case R.id.edit_id: {
                    if (listener != null) {
                        listener.onEdit(position, bean);
                    }
                }
                break;
                case R.id.del_id: {
                    // onDelete runs only from the dialog's confirm callback, so cancelling never
                    // reaches the listener. The listener field is read when the user confirms, not
                    // when the dialog opens.
                    ConfirmDialog.showConfirmWithCancel(activity, "提示", "是否要删除?", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) {
                                listener.onDelete(position, bean);
                            }
                        }
                    });
                }
                break;
            }
        }
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }
}
