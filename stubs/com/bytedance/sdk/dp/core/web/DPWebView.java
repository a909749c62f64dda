package com.bytedance.sdk.dp.core.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** Stand-in for the content SDK's view DPWebView: a web view that tells its listener when it scrolls. */
public class DPWebView extends WebView {
    public ILLl111IL scrollListener;

    public DPWebView(Context context) {
        this(context, null);
    }

    public DPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setOnScrollListener(ILLl111IL listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.ILLl111IL(left, top, oldLeft, oldTop);
        }
    }

    public interface ILLl111IL {
        void ILLl111IL(int left, int top, int oldLeft, int oldTop);
    }
}
