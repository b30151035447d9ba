/*
 * Shows point history in tabs, with one PointListFragment per entry of the point_title array. Each
 * fragment receives its tab index as its Type argument. selectedTab follows tab selection, and a
 * choice in the look-up dialog reloads only the fragment of that tab with the chosen type.
 */
package net.miriria.purchase.activity.member;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import java.util.ArrayList;
import java.util.List;

import net.miriria.purchase.adapter.FragmentTabAdapter;
import net.miriria.purchase.base.ParamKey;
import net.miriria.purchase.base.baseactivity.BaseWithBackActivity;
import net.miriria.purchase.bean.PointLookupBean;
import net.miriria.purchase.dialog.address.PointLookupDialog;
import net.miriria.purchase.point.PointListFragment;

public class PointListActivity extends BaseWithBackActivity implements TabLayout.OnTabSelectedListener, PointLookupDialog.OnPointLookupSelectedListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<PointListFragment> fragments;

    /**
     * Starts at 0, the first tab, until a selection event updates it.
     */
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_list);
        initViews();
        setupEvents();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitleText("积分明细");
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_id);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager_id);

        TextView lookUp = (TextView) findViewById(R.id.look_up_id);
        lookUp.setOnClickListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tracked here so the look-up choice can be applied to the page the user is on.
        selectedTab = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.look_up_id:
                PointLookupDialog pointLookupDialog = new PointLookupDialog(this);
                pointLookupDialog.setOnPointLookupSelectedListener(this);
                pointLookupDialog.show();
                break;
        }
    }

    /**
     * @param position  选中的索引
     * @param pointType type
     */
    @Override
    public void onPointLookupSelected(int position, PointLookupBean pointType) {
        // Only the current tab's fragment reloads, with its own index and the chosen type; other
        // tabs keep their earlier filter.
        fragments.get(selectedTab).reload(selectedTab, pointType.getType());
    }

    @Override
    public void setupEvents() {
        super.setupEvents();
        fragments = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.point_title);
        for (int i = 0; i < titles.length; i++) {
            PointListFragment fragment = new PointListFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its position as Type, so the order of the titles array decides
            // what each tab lists.
            bundle.putInt(ParamKey.Type.name(), i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        FragmentTabAdapter<PointListFragment> pagerAdapter = new FragmentTabAdapter<>(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
