/*
 * Builds a horizontal row of filter tabs, each inflated from a layout that holds a title TextView.
 * The constructor reads the colors and text size from XML once, and addItem applies them as it
 * creates each tab. A click on a tab highlights it through setSelectedIndex, except at position 3,
 * and then reports the position and item to the registered FiltrateCallback.
 */
package net.miriria.purchase.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zuancaicn.zcg.R;

import net.miriria.purchase.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class FiltrateBar extends LinearLayout {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The default is 15sp in pixels for the current display, for example 30px at a scaled density
     * of 2. An XML textSize replaces it with a pixel value, which is why addItem applies it with
     * COMPLEX_UNIT_PX and not as sp.
     */
    private int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
    private int normalColor;
    private int selectedColor;
    //view的list
    private List<TabItem> items;
    private int selectedIndex;
    public FiltrateBar(Context context) {
        this(context, null);
    }

    public FiltrateBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltrateBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FiltrateBar);
        // Only attributes actually present in the XML are visited, so a color left out of the XML
        // is never assigned here and keeps the field's initial value.
        for(int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case R.styleable.FiltrateBar_normalColor:
                    normalColor = array.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.FiltrateBar_selectedColor:
                    selectedColor = array.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.FiltrateBar_textSize:
                    textSize = array.getDimensionPixelSize(attr, textSize);
                    break;
            }
        }
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setOrientation(HORIZONTAL);
        items = new ArrayList<>();
        // -1 matches no tab index, so no tab is highlighted until setSelectedIndex is called with
        // a real position.
        selectedIndex = -1;
    }

    /**
     * @param item 标签选项的内容对象
     */
    public void addItem(FilterItem item) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.filtrate_text_view, this, false);
        TextView textView = (TextView) linearLayout.findViewById(R.id.title_id);
        textView.setTextColor(normalColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(item.getTitle());
        // A drawable id of zero or below means the tab gets no right-hand drawable.
        if(item.getDrawableId() > 0) {
            textView.setCompoundDrawables(null, null, DrawableUtil.getDrawable(context, item.getDrawableId()), null);
        }
        // items.size() is read before the new TabItem is added, so tabs are numbered 0, 1, 2 in
        // order of addition, and the listener's position equals the TabItem index that
        // setSelectedIndex compares against.
        linearLayout.setOnClickListener(new ItemClickListener(items.size(), item));
        TabItem tabItem = new TabItem(items.size(), item.getTitle(), textView);
        items.add(tabItem);
        addView(linearLayout);
    }

    /**
     * Recolors every tab: the one whose index equals the argument gets selectedColor and the
     * selected state, and all others get normalColor. An index that matches no tab, such as -1,
     * clears the highlight everywhere.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for(TabItem tabItem : items) {
            if(tabItem.getIndex() == selectedIndex) {
                TextView view = tabItem.getView();
                view.setTextColor(selectedColor);
                view.setSelected(true);
            } else {
                TextView view = tabItem.getView();
                view.setTextColor(normalColor);
                view.setSelected(false);
            }
        }
    }

    private FiltrateCallback clickCallback;
    public void setFiltrateBarClickCallback(FiltrateCallback callback) {
        this.clickCallback = callback;
    }

    private class ItemClickListener implements View.OnClickListener {
        private int position;
        private FilterItem item;

        ItemClickListener(int position, FilterItem item) {
            this.position = position;
            this.item = item;
        }
        @Override
        public void onClick(View v) {
            //选择更多选项不需要重置颜色
            if(position != 3) {
                setSelectedIndex(position);
            }
            // The callback still fires for position 3, so the listener sees every click even
            // though the highlight stays where it was.
            if(clickCallback != null) {
                clickCallback.onItemSelected(position, item);
            }
        }
    }
    /**
     * Value holder passed to addItem and handed back unchanged in onItemSelected, so callers can
     * tell which filter was tapped.
     */
    public static class FilterItem {
        private String title;
        private int drawableId;

        public FilterItem(String title, int drawableId) {
            this.title = title;
            this.drawableId = drawableId;
        }

        public int getDrawableId() {
            return drawableId;
        }

        public String getTitle() {
            return title;
        }
    }
    /**
     * Pairs a tab's position with its title TextView so setSelectedIndex can recolor it without
     * looking views up again.
     */
    public class TabItem {
        private int index;
        private String title;
        private TextView view;

        TabItem(int index, String title, TextView view) {
            this.index = index;
            this.title = title;
            this.view = view;
        }

        int getIndex() {
            return index;
        }

        TextView getView() {
            return view;
        }
    }
    public interface FiltrateCallback {
        void onItemSelected(int index, FilterItem item);
    }
}
