/*
 * Unlike the library, which scrolls the whole layout to bring a header kept above it into view,
 * this stub grows the header's or footer's height, so the refreshable view shrinks while a pull is
 * open.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Handmark PullToRefresh 2.x (com.handmark.pulltorefresh.library, not served by the
 * registry). A vertical layout of a header text, the refreshable view and a footer text. Pulling
 * the refreshable view down at its top (or up at its end, as the Mode allows) opens the header (or
 * footer) with its pull label, then its release label once pulled far enough; letting go there
 * refreshes: OnRefreshListener.onRefresh, or OnRefreshListener2.onPullDownToRefresh /
 * onPullUpToRefresh. The header or footer stays open with its refreshing label until
 * onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * The library's Mode also has MANUAL_REFRESH_ONLY and the older names PULL_DOWN_TO_REFRESH
         * and PULL_UP_TO_REFRESH; this stub has only these four.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final Label header;
    private final Label footer;
    private final int touchSlop;
    private final int triggerHeight;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private Label pulling;
    private Label refreshing;
    private float downY;
    private float downX;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = new Label(context, "下拉刷新");
        footer = new Label(context, "上拉加载");
        refreshableView = createRefreshableView(context, attrs);
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        super.addView(refreshableView, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Views added to this layout (e.g. from XML) go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view takes no children");
        }
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final Mode getMode() {
        return mode;
    }

    /** The labels of the header (includeStart) and/or the footer (includeEnd). */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                each().forEach(l -> l.pullLabel = pullLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                each().forEach(l -> l.releaseLabel = releaseLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                each().forEach(l -> l.refreshingLabel = refreshingLabel);
            }

            private java.util.List<Label> each() {
                java.util.List<Label> labels = new java.util.ArrayList<>();
                if (includeStart) {
                    labels.add(header);
                }
                if (includeEnd) {
                    labels.add(footer);
                }
                return labels;
            }
        };
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final boolean isRefreshing() {
        return refreshing != null;
    }

    /** Closes the open header or footer after a refresh. */
    public final void onRefreshComplete() {
        // The library slides the header or footer shut; this stub closes it at once.
        if (refreshing != null) {
            refreshing.open(0);
            refreshing = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            return false;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing != null || mode == Mode.DISABLED) {
            return false;
        }
        float dy = e.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(e.getX() - downX)) {
            return false;
        }
        // The library asks the subclass's isReadyForPullStart or isReadyForPullEnd at this point;
        // this stub asks the refreshable view's canScrollVertically instead.
        if (dy > 0 && mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1)) {
            pulling = header;
        } else if (dy < 0 && mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1)) {
            pulling = footer;
        } else {
            return false;
        }
        downY = e.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (pulling == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int pulled = (int) Math.abs(e.getY() - downY) / 2;
                boolean rightWay = pulling == header ? e.getY() >= downY : e.getY() <= downY;
                pulling.open(rightWay ? Math.min(pulled, triggerHeight * 2) : 0);
                pulling.setText(pulling.height >= triggerHeight ? pulling.releaseLabel : pulling.pullLabel);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Label released = pulling;
                pulling = null;
                if (released.height >= triggerHeight && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refresh(released);
                } else {
                    released.open(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void refresh(Label label) {
        refreshing = label;
        label.open(triggerHeight);
        label.setText(label.refreshingLabel);
        // The library calls the refresh listener only after the header has slid open; this stub
        // calls it at once, within the same touch event.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (label == header) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** The header or footer: a line of text whose height opens as it is pulled. */
    private static final class Label extends TextView {
        CharSequence pullLabel;
        CharSequence releaseLabel = "释放刷新";
        CharSequence refreshingLabel = "正在载入...";
        int height;

        Label(Context context, CharSequence pullLabel) {
            super(context);
            this.pullLabel = pullLabel;
            setGravity(Gravity.CENTER);
            setText(pullLabel);
        }

        void open(int height) {
            this.height = height;
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
