/*
 * Serves as the base for ListView adapters backed by a caller-supplied list, which it keeps by
 * reference. Changes to that list show up after notifyDataSetChanged, and subclasses supply
 * getView using the shared inflater.
 */
package net.miriria.purchase.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Activity activity;
    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Activity activity,
                       List<T> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

}
