/*
 * Stand-in for PullToRefreshLayout (com.jwenfeng, not served): only the members this app calls.
 * It holds one scrolling child; pulling that child down past its top asks for a refresh, pulling
 * it up past its bottom asks for more, each once until its finish call.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Only the child moves, by half the finger's travel, and it springs back on release. No header or
 * footer view is shown, unlike the library, which draws its own refresh and load-more views around
 * the content.
 */
public class PullToRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final float trigger;
    private BaseRefreshListener refreshListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > touchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null && canPull(dy)) {
                    content.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (content != null) {
                    content.animate().translationY(0);
                }
                pulled(dy);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Whether the child has nothing more to scroll in the direction the finger moves. */
    private boolean canPull(float dy) {
        View content = getChildAt(0);
        if (content == null) {
            return true;
        }
        return dy > 0 ? !content.canScrollVertically(-1) : !content.canScrollVertically(1);
    }

    private void pulled(float dy) {
        if (refreshListener == null || refreshing || loadingMore || Math.abs(dy) < trigger || !canPull(dy)) {
            return;
        }
        if (dy > 0) {
            refreshing = true;
            refreshListener.refresh();
        } else {
            loadingMore = true;
            refreshListener.loadMore();
        }
    }
}
