package net.miriria.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Layout holding one scrollable view. A downward drag while that view shows its start is a pull
 * from the start, an upward drag (or a scroll onto the last row) while it shows its end is a pull
 * from the end; each pull the mode allows is passed to the refresh listener. A pull stays in
 * progress until onRefreshComplete, and no other pull is passed on meanwhile.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    /**
     * Which pulls are passed on.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * One callback for every pull.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    /**
     * onPullDownToRefresh: pulled from the start (pull down to reload), onPullUpToRefresh: pulled
     * from the end (pull up for more).
     */
    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    // 拖动超过该距离（dp）松手才算一次下拉/上拉
    private static final int PULL_DISTANCE_DP = 48;

    private static final int DRAG_NONE = 0, DRAG_START = 1, DRAG_END = 2;

    private final View refreshableView;
    private final int touchSlop;
    private final float pullDistance;

    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    private OnRefreshListener2 onRefreshListener2;

    private float initialY, lastY;
    private int dragState = DRAG_NONE;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the wrapped view shows its first row at the top.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the wrapped view shows its last row at the bottom.
     */
    protected abstract boolean isReadyForPullEnd();

    public View getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        onRefreshListener2 = listener;
    }

    /**
     * Ends the pull in progress, so the next one is passed on again.
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    /**
     * A pull from the start, as a downward drag at the top makes it.
     */
    public void pullFromStart() {
        if (refreshing || !mode.allowsPullFromStart()) {
            return;
        }
        if (onRefreshListener2 != null) {
            refreshing = true;
            onRefreshListener2.onPullDownToRefresh(this);
        } else if (onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh(this);
        }
    }

    /**
     * A pull from the end, as an upward drag at the bottom or a scroll onto the last row makes it.
     */
    public void pullFromEnd() {
        if (refreshing || !mode.allowsPullFromEnd()) {
            return;
        }
        if (onRefreshListener2 != null) {
            refreshing = true;
            onRefreshListener2.onPullUpToRefresh(this);
        } else if (onRefreshListener != null) {
            refreshing = true;
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = lastY = event.getY();
                dragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                checkDragStart();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragState = DRAG_NONE;
                break;
        }
        return dragState != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 列表为空或未消费按下事件时，由本布局接着跟踪拖动
                initialY = lastY = event.getY();
                dragState = DRAG_NONE;
                return mode != Mode.DISABLED && !refreshing;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getY();
                checkDragStart();
                return true;
            case MotionEvent.ACTION_UP:
                float distance = lastY - initialY;
                if (dragState == DRAG_START && distance >= pullDistance) {
                    pullFromStart();
                } else if (dragState == DRAG_END && -distance >= pullDistance) {
                    pullFromEnd();
                }
                dragState = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragState = DRAG_NONE;
                return true;
        }
        return false;
    }

    private void checkDragStart() {
        if (dragState != DRAG_NONE || refreshing) {
            return;
        }
        float distance = lastY - initialY;
        if (distance > touchSlop && mode.allowsPullFromStart() && isReadyForPullStart()) {
            dragState = DRAG_START;
        } else if (-distance > touchSlop && mode.allowsPullFromEnd() && isReadyForPullEnd()) {
            dragState = DRAG_END;
        }
    }
}
