/*
 * Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a plain FrameLayout around the
 * content, with no pull gestures or headers. autoRefresh() calls the refresh listener once the
 * view is attached, so a listener set right after autoRefresh() still hears it. As in the library,
 * autoRefresh() and load-more start only while the layout is idle: from autoRefresh() to
 * finishRefresh() it is refreshing, from load-more to finishLoadmore() loading; the finish, posted
 * as the library posts it, runs after what the main thread already has queued. As the library's
 * auto load-more does, the load-more listener is called when the content list is scrolled so that
 * its last row comes into view; autoLoadmore() calls it too, as a finger pulling the list up at its
 * end does.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean busy;
    private boolean watching;
    private int firstVisible;
    private int lastVisible = RecyclerView.NO_POSITION;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (busy) {
            return false;
        }
        busy = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** As the library's, starts load-more (once, while idle): the pull up of a list at its end. */
    public boolean autoLoadmore() {
        if (busy || loadmoreListener == null) {
            return false;
        }
        busy = true;
        post(new Runnable() {
            @Override
            public void run() {
                loadmoreListener.onLoadmore(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finish();
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finish();
    }

    private SmartRefreshLayout finish() {
        post(new Runnable() {
            @Override
            public void run() {
                busy = false;
            }
        });
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View list = list(this);
        if (list == null || watching) {
            return;
        }
        watching = true;
        if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    scrolled(first, first + visible - 1, total - 1);
                }
            });
            return;
        }
        ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (rv.getLayoutManager() instanceof LinearLayoutManager && rv.getAdapter() != null) {
                    LinearLayoutManager layout = (LinearLayoutManager) rv.getLayoutManager();
                    scrolled(layout.findFirstVisibleItemPosition(), layout.findLastVisibleItemPosition(), rv.getAdapter().getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Calls the load-more listener when the list is scrolled (its first row on screen moves) so that
     * its last row comes into view; not on a layout pass that only fills or grows the list, nor for a
     * list that fits on the screen, which can't be scrolled.
     */
    private void scrolled(int first, int last, int end) {
        if (last == end && firstVisible != RecyclerView.NO_POSITION && first != firstVisible && lastVisible < end && !busy
                && loadmoreListener != null) {
            busy = true;
            loadmoreListener.onLoadmore(this);
        }
        firstVisible = first;
        lastVisible = last;
    }

    private static View list(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
