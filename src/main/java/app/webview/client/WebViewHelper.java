/*
 * Static helpers for tearing down a WebView. releaseWebView detaches the clients, removes the view
 * from its parent, clears its children and destroys it. clearActivityView acts only when the
 * hosting activity is finishing: it loads a fixed URL and, if snapshotMode is positive, covers the
 * root view with a picture of its first child. The static block runs needsLayerWorkaround and
 * fills two local sets when the class loads.
 */
package app.webview.client;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;

import app.cache.util.DeviceInfo;
import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import java.util.HashSet;

public class WebViewHelper {
    // 大于 0 时，页面关闭前会把当前界面截图覆盖到根视图上
    public static int snapshotMode = -1;

    /**
     * Computed once at class load: true only on API 16 or later when DeviceInfo.hasSystemClass
     * returns true.
     */
    public static final boolean isHardwareAccelerated = Build.VERSION.SDK_INT >= 16 && DeviceInfo.hasSystemClass();

    static {
        needsLayerWorkaround();

        HashSet<String> hostList = new HashSet<String>();
        hostList.add(StringDecoder.decodeBytes(new byte[]{}, 7));
        hostList.add(StringDecoder.decodeBytes(new byte[]{}, 67));
        hostList.add(StringDecoder.decodeBytes(new byte[]{}, 51));
        hostList.add(StringDecoder.decodeBytes(new byte[]{}, 91));
        hostList.add(StringDecrypt.decrypt2(new byte[]{}, 25));
        hostList.add(StringDecrypt.decrypt2(new byte[]{}, 152));

        HashSet<String> reportUrlList = new HashSet<String>();
        reportUrlList.add(StringDecrypt.decrypt2(new byte[]{}, 193));
        reportUrlList.add(StringDecrypt.decrypt2(new byte[]{}, 146));
        reportUrlList.add(StringDecoder.decodeBytes(new byte[]{}, 219));
        reportUrlList.add(StringDecrypt.decrypt2(new byte[]{}, 2));
        reportUrlList.add(StringDecrypt.decrypt2(new byte[]{}, 107));
        reportUrlList.add(StringDecrypt.decrypt2(new byte[]{}, 181));
    }

    /**
     * && binds tighter than ||, so the model comparison applies only together with the exact API
     * 16 check; isHardwareAccelerated alone is enough to return true.
     */
    public static boolean needsLayerWorkaround() {
        return (isHardwareAccelerated ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN
                        && StringDecoder.decodeBytes(new byte[]{}, 110)
                        .equals(Build.MODEL));
    }


    /**
     * 释放 WebView：清空客户端，从父视图移除并销毁
     */
    public static void releaseWebView(WebView view) {
        // Clients are cleared first, so the old client objects get no callbacks during the
        // teardown below; any exception from destroy is swallowed.
        if (view == null) return;

        view.setWebChromeClient(null);
        view.setWebViewClient(null);

        ViewParent parent = view.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        view.removeAllViews();

        try {
            view.destroy();
        } catch (Throwable e) {}
    }


    /**
     * No-op unless the context is an Activity that is finishing; every failure inside is caught
     * and ignored.
     */
    public static void clearActivityView(Context context, WebView webView) {
        if (context == null || webView == null) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;

            if (activity.isFinishing()) {
                try {
                    webView.loadUrl(StringDecrypt.decrypt2(new byte[]{}, 101));
                    // The drawing cache is copied into a new bitmap before the cache is disabled,
                    // and the ImageView is added over the whole root so that frame stays visible.
                    // A null drawing cache makes createBitmap throw, which the catch below
                    // swallows.
                    if (snapshotMode > 0) {
                        View anchor = webView.getRootView();
                        if (anchor instanceof ViewGroup) {
                            View container = ((ViewGroup) anchor).getChildAt(0);
                            container.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(container.getDrawingCache());
                            container.setDrawingCacheEnabled(false);
                            ImageView imageView = new ImageView(activity);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                            ((ViewGroup) anchor).addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    }
                } catch (Exception e) {}
            }
        }
    }

}
