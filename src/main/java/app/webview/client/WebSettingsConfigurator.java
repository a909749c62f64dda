/*
 * Applies a fixed group of WebView settings, plus a few optional ones held as boolean flags. The
 * fluent setters change those flags and must be called before apply. apply first appends a suffix
 * to the user agent. It then stops if the view is null or the weakly held context has been
 * collected. Otherwise it removes three named JavaScript interfaces and sets JavaScript, media,
 * mixed-content, zoom, viewport, storage, image, file-access and layer options. Most steps sit in
 * their own try block, so one failing setting does not stop the rest.
 */
package app.webview.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

import com.text.codec.StringDecoder;

import java.lang.ref.WeakReference;

public class WebSettingsConfigurator {
    /**
     * Held weakly and used only as a liveness check in apply; once the context is collected, apply
     * does nothing beyond the user agent step.
     */
    public WeakReference<Context> contextRef;
    public boolean supportZoom = true;
    public boolean useWideViewPort = true;
    public boolean domStorageEnabled = true;
    /**
     * One flag drives plain file access and, on API 16 and above, both file-URL access settings.
     */
    public boolean allowFileAccess = false;
    /**
     * 是否加载图片
     */
    public boolean loadImages = true;
    /**
     * 是否开启硬件加速
     */
    public boolean hardwareLayer = true;
    /**
     * When false, apply calls ScreenUtils2.blockLongClick on the view.
     */
    public boolean jsBridgeDisabled = false;

    public WebSettingsConfigurator(Context context) {
        this.contextRef = new WeakReference(context);
    }

    public static WebSettingsConfigurator create(Context context) {
        return new WebSettingsConfigurator(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        // Runs before the null and context checks, so the suffix is appended even when the rest is
        // skipped; calling apply twice on one view appends it twice.
        appendUserAgent(webView);

        if (webView == null || this.contextRef.get() == null) {
            return;
        }

        removeJsInterfaces(webView);
        WebSettings localWebSettings = webView.getSettings();

        // Called before the settings null check; a null settings object throws inside
        // enableMediaPlayback, where it is caught and logged.
        enableMediaPlayback(localWebSettings);

        if (localWebSettings == null) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, applied only from API 21 on.
                localWebSettings.setMixedContentMode(0);
            }
        } catch (Throwable ignored) {
        }

        try {
            localWebSettings.setJavaScriptEnabled(true);
        } catch (Throwable ignored) {
        }

        try {
            // When zoom is on, the built-in controls are enabled too; turning zoom off clears only
            // zoom support and leaves the built-in controls setting as it was.
            if (this.supportZoom) {
                localWebSettings.setSupportZoom(true);
                localWebSettings.setBuiltInZoomControls(true);
            } else {
                localWebSettings.setSupportZoom(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setUseWideViewPort(this.useWideViewPort);
        localWebSettings.setDomStorageEnabled(this.domStorageEnabled);

        // Inverted flag: loadImages true means network images are not blocked.
        localWebSettings.setBlockNetworkImage(!this.loadImages);

        localWebSettings.setAllowFileAccess(this.allowFileAccess);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                localWebSettings.setAllowFileAccessFromFileURLs(this.allowFileAccess);
                localWebSettings.setAllowUniversalAccessFromFileURLs(this.allowFileAccess);
            }
        } catch (Throwable ignored) {
        }

        try {
            localWebSettings.setSavePassword(false);
        } catch (Throwable ignored) {
        }

        try {
            // Examples: hardwareLayer false on API 11 or later gives LAYER_TYPE_NONE; true on API
            // 16 or later gives LAYER_TYPE_HARDWARE; true on API 11 to 15 leaves the layer type
            // unchanged.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && (!this.hardwareLayer)) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (this.hardwareLayer) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            if (!this.jsBridgeDisabled) {
                ScreenUtils2.blockLongClick(webView);
            }

            if (!this.jsBridgeDisabled) {
                ScreenUtils2.blockLongClick(webView);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * API 17 and above only; any Throwable, including one caused by null settings, is logged
     * instead of thrown.
     */
    public final void enableMediaPlayback(WebSettings settings) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable localThrowable) {
            DebugLog.logError(localThrowable.toString());
        }
    }

    /**
     * 移除指定的 JavaScript 接口
     */
    public final void removeJsInterfaces(WebView webView) {
        // If one removal throws, the removals after it in this block are skipped and the error is
        // logged.
        try {
            webView.removeJavascriptInterface(StringDecoder.decodeBytes(new byte[]{}, 80));
            webView.removeJavascriptInterface(StringDecrypt.decrypt2(new byte[]{}, 248));
            webView.removeJavascriptInterface(StringDecoder.decodeBytes(new byte[]{}, 18));
        } catch (Throwable throwable) {
            DebugLog.logError(throwable.toString());
        }
    }

    /**
     * Fluent setter; it affects only later calls to apply.
     */
    public WebSettingsConfigurator setHardwareLayer(boolean use) {
        this.hardwareLayer = use;
        return this;
    }

    /**
     * 在 UA 后追加内容
     */
    public final void appendUserAgent(WebView webView) {
        // A null or empty user agent is replaced with an empty string, so the result is then just
        // the suffix.
        if (webView == null) {
            return;
        }
        if (webView.getSettings() == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        String originalUA = webSettings.getUserAgentString();
        if (TextUtils.isEmpty(originalUA)) {
            originalUA = "";
        }
        webSettings.setUserAgentString(originalUA + StringDecrypt.decrypt2(new byte[]{}, 187));
    }

    /**
     * Fluent setter read by apply to choose between zoom with built-in controls and no zoom.
     */
    public WebSettingsConfigurator setSupportZoom(boolean support) {
        this.supportZoom = support;
        return this;
    }
}
