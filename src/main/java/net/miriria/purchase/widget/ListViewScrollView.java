package net.miriria.purchase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list shown whole inside a scrolling container or a list row, like ExpandableListViewScrollView.
 */
public class ListViewScrollView extends ListView {

    public ListViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list always measures all its rows, so it is meant for short lists.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大高度测量，使列表在滚动容器中完全展开
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps its mode in the top 2 bits. Shifting MAX_VALUE by 2 gives the largest
        // size that still fits, so AT_MOST sets no real limit.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
