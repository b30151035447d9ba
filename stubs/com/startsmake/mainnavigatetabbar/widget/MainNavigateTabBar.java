// Stand-in for com.startsmake.mainnavigatetabbar.widget.MainNavigateTabBar (a bottom navigation
// bar library, not served here): a row of tabs (icon, title, corner badge), each showing one
// fragment in the container whose id the layout gives in the "containerId" attribute (without it,
// the first FrameLayout beside the bar). The first tab added is selected; tapping a tab or
// setCurrentSelectedTab shows its fragment and hides the others.
package com.startsmake.mainnavigatetabbar.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainNavigateTabBar extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFFE4393C;

    private final List<TabHolder> tabs = new ArrayList<>();
    private int containerId;
    private int selectedIndex = -1;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("containerId".equals(attrs.getAttributeName(i))) {
                    containerId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    /**
     * Adds a tab that shows a fragment of the given class; the first tab added is selected.
     */
    public void addTab(Class fragmentClass, TabParam param) {
        final TabHolder holder = new TabHolder(fragmentClass, param, tabs.size());
        tabs.add(holder);
        addView(holder.root, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        holder.root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentSelectedTab(holder.index);
            }
        });
        holder.update(false);
        if (selectedIndex == -1) {
            setCurrentSelectedTab(0);
        } else {
            // A fragment the manager restored for this tab stays hidden until the tab is chosen.
            FragmentManager manager = findActivity().getSupportFragmentManager();
            Fragment restored = manager.findFragmentByTag(holder.tag);
            if (restored != null && !restored.isHidden()) {
                manager.beginTransaction().hide(restored).commitAllowingStateLoss();
            }
        }
    }

    /**
     * The fragment of the tab at the index, or null when that tab has not been shown yet.
     */
    public Fragment getFragment(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index).fragment;
    }

    /**
     * Selects the tab at the index and shows its fragment; an index outside the tabs does nothing.
     */
    public void setCurrentSelectedTab(int index) {
        if (index < 0 || index >= tabs.size() || index == selectedIndex) {
            return;
        }
        FragmentManager manager = findActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (TabHolder tab : tabs) {
            Fragment fragment = manager.findFragmentByTag(tab.tag);
            if (tab.index == index) {
                if (fragment == null) {
                    fragment = Fragment.instantiate(getContext(), tab.fragmentClass.getName());
                    transaction.add(findContainerId(), fragment, tab.tag);
                } else {
                    transaction.show(fragment);
                }
                tab.fragment = fragment;
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tab.update(tab.index == index);
        }
        selectedIndex = index;
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * Shows the text in the corner badge of the tab at the index; empty text or "0" hides it.
     */
    public void setCornerMarkNum(int index, String content) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        TextView badge = tabs.get(index).badge;
        if (content == null || content.length() == 0 || "0".equals(content)) {
            badge.setVisibility(GONE);
        } else {
            badge.setText(content);
            badge.setVisibility(VISIBLE);
        }
    }

    private int findContainerId() {
        if (containerId == 0 && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof FrameLayout && child.getId() != NO_ID) {
                    containerId = child.getId();
                    break;
                }
            }
        }
        return containerId;
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * A tab's look: its icon, its icon when selected, and its title.
     */
    public static class TabParam {
        final int iconRes;
        final int selectedIconRes;
        final String title;

        public TabParam(int iconRes, int selectedIconRes, String title) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.title = title;
        }
    }

    private class TabHolder {
        final Class fragmentClass;
        final TabParam param;
        final int index;
        final String tag;
        final FrameLayout root;
        final ImageView icon;
        final TextView title;
        final TextView badge;
        Fragment fragment;

        TabHolder(Class fragmentClass, TabParam param, int index) {
            this.fragmentClass = fragmentClass;
            this.param = param;
            this.index = index;
            this.tag = fragmentClass.getName();
            Context context = getContext();

            root = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            icon = new ImageView(context);
            column.addView(icon, new LayoutParams(dp(24), dp(24)));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setText(param.title);
            column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            root.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            badge = new TextView(context);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(0xFFFFFFFF);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(SELECTED_COLOR);
            background.setCornerRadius(dp(8));
            badge.setBackground(background);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(20);
            badgeParams.topMargin = dp(2);
            root.addView(badge, badgeParams);
        }

        void update(boolean selected) {
            icon.setImageResource(selected ? param.selectedIconRes : param.iconRes);
            title.setTextColor(selected ? SELECTED_COLOR : TEXT_COLOR);
            root.setSelected(selected);
        }
    }
}
