/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter. The page count comes from the
 * list and each tab title is read from the array at the same index, so titles must hold at least
 * as many entries as items.
 */
package net.miriria.purchase.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter<T extends Fragment>  extends FragmentPagerAdapter {

    private List<T> items;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, List<T> items, String[] titles) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
