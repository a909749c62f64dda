/*
 * Builds each subclass screen as a two-layer FrameLayout: the subclass's content view fills the
 * bottom layer, and an empty overlay FrameLayout above it receives views from attachView. onCreate
 * calls configureWindow before createContent, so window settings apply before any view is
 * inflated. On destroy it cancels the toast tied to this activity, and releaseWebViews lets
 * subclasses detach and release their WebViews.
 */
package app.ui.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.cache.util.ToastHelper;

import app.webview.client.WebViewHelper;

/**
 * Activity 基类：
 * <ul>
 *   <li>onCreate 时以 FrameLayout 为根，下层放内容视图，上层放覆盖层</li>
 *   <li>onDestroy 时调用 ToastHelper</li>
 * </ul>
 *
 * 子类需要：
 *   1. 实现 createContent() 返回视图或布局 ID
 *   2. 实现 configureWindow() 处理窗口级别配置
 */
public abstract class BaseActivity extends FragmentActivity {

    public View contentView;
    public FrameLayout contentLayout;  // 内部覆盖层 FrameLayout

    /**
     * 将视图添加到 Activity 的 contentLayout 覆盖层
     */
    public void attachView(View view) {
        // Views attached before onCreate has built the overlay are dropped, since contentLayout is
        // still null then.
        if (view != null && contentLayout != null) {
            contentLayout.addView(view);
        }
    }

    /**
     * 释放 WebView 资源，避免内存泄漏
     */
    public void releaseWebViews(WebView... webViews) {
        if (webViews == null) return;
        for (WebView wv : webViews) {
            if (wv != null) {
                // Each WebView is released separately, so one failure does not stop the rest.
                try {
                    WebViewHelper.clearActivityView(this, wv);
                    WebViewHelper.releaseWebView(wv);
                } catch (Throwable t) {
                    // 忽略 WebView 释放异常
                }
            }
        }
    }

    /**
     * 返回要显示的内容：可以是 View 实例或 LayoutRes 布局 ID（Int 类型）
     */
    public abstract Object createContent();

    /**
     * 窗口初始化：在创建内容视图之前调用
     */
    public abstract void configureWindow(@Nullable Window window);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 子类进行窗口级别配置
        configureWindow(getWindow());

        // 创建内容视图
        Object content = createContent();
        if (content instanceof View) {
            contentView = (View) content;
        } else {
            // Anything that is not a View must be an Integer layout ID; a null or another type
            // throws when cast. Because the view is inflated without a parent, the explicit
            // MATCH_PARENT params below set its size.
            contentView = LayoutInflater.from(this).inflate((int) content, null, false);
        }

        // 使用 FrameLayout 作为根视图，contentView 作为下层背景，contentLayout 作为上层覆盖层
        FrameLayout root = new FrameLayout(this);
        root.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Both layers get MATCH_PARENT params, so the overlay covers the full area of the content.
        contentLayout = new FrameLayout(this);
        root.addView(contentLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastHelper.cancelToast(this);
    }
}
