package com.bytedance.sdk.dp.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the content SDK's view DPRefreshLayout: a frame around a list that refreshes and loads more on request. */
public class DPRefreshLayout extends FrameLayout {
    public Il11ll1Ii1_2 refreshListener;
    public iilIl1ili1lli_2 loadListener;
    public View refreshView;
    public View loadView;
    public boolean refreshEnabled = true;
    public boolean refreshing;
    public boolean loading;

    public DPRefreshLayout(Context context) {
        this(context, null);
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(Il11ll1Ii1_2 listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadListener(iilIl1ili1lli_2 listener) {
        this.loadListener = listener;
    }

    public void setRefreshView(View view) {
        this.refreshView = view;
    }

    public void setLoadView(View view) {
        this.loadView = view;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setIsCanSecondFloor(boolean can) {
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing && refreshEnabled && refreshListener != null) {
            this.refreshing = true;
            refreshListener.a();
        }
        this.refreshing = refreshing;
    }

    public void setLoading(boolean loading) {
        if (loading && !this.loading && loadListener != null) {
            this.loading = true;
            loadListener.a();
        }
        this.loading = loading;
    }

    public interface Il11ll1Ii1_2 {
        void a();
    }

    public interface iilIl1ili1lli_2 {
        void a();
    }
}
