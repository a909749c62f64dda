/*
 * Caches the device's display metrics in static fields, filled from the application context when
 * the class loads and re-read by later calls while any of them is still negative. On every call it
 * swaps width and height to match the current orientation. It also converts between dp, sp and px
 * using the system display metrics, caches the status bar height, and provides small view helpers
 * for visibility, long presses on a WebView, color parsing and enlarging a view's touch area.
 */
package app.cache.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.webkit.WebView;

import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import com.base.codec.StringDecoder;

// 屏幕工具类
public final class ScreenUtils2
{
    /**
     * -1 marks a value not yet read; isScreenSizeUnset tests these sentinels, while
     * statusBarHeight is reused only when positive.
     */
    public static int screenWidth = -1;
    public static float density = -1.0f;
    public static float scaledDensity = -1.0f;
    public static int densityDpi = -1;
    public static int statusBarHeight = -1;

    /**
     * 屏幕高
     */
    public static int screenHeight = -1;

    /**
     * 获取屏幕宽度（考虑朝向的横竖）
     *
     * @return int 屏幕的宽度
     */
    public static int getOrientedWidth(Context context) {
        initScreenSize(context);
        // initScreenSize has already oriented the values, so this returns the shorter side in
        // either orientation: 1080 for a 1080x2340 display.
        return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? screenWidth : screenHeight);
    }

    /**
     * 获取屏幕宽度
     *
     * @return int 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        initScreenSize(context);
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     *
     * @return int 屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        initScreenSize(context);
        return screenHeight;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px（像素）<br/>
     * 传入转换后的值为 dp，返回转换后的值为px
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The +0.5f rounds positive values to the nearest pixel, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px（像素）的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Guards against dividing by zero: 28px at density 2.75 gives 10.18 + 0.5, which truncates
        // to 10.
        final float d = scale == 0 ? 1 : scale;
        return (int) (pxValue / d + 0.5f);
    }

    /**
     * 根据sp转换成px
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font scale, so the result grows with the system font
        // size.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    /**
     * get status bar height
     */
    public static int getStatusBarHeight(Context context) {
        // Only a positive result is reused, so a lookup that yielded 0 is retried on the next
        // call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        if (context == null) {
            return 0;
        }

        int result = 0;

        int rid = context.getResources().getIdentifier(StringDecoder.decodeBytes(new byte[]{}, 94), StringDecoder.decodeBytes(new byte[]{}, 169), StringDecrypt.decrypt(new byte[]{}, 156));
        // getIdentifier returns 0 when no matching resource exists, and then the fallback below
        // runs.
        if (rid > 0) {
            result = context.getResources().getDimensionPixelSize(rid);
        }

        if (result <= 0) {
            // Fallback: loads a class by name, reads an int field from a new instance and uses it
            // as a dimension resource id; any failure is ignored and leaves 0.
            try {
                Class<?> clazz = Class.forName(StringDecrypt.decrypt(new byte[]{}, 110));
                Object instance = clazz.newInstance();
                final int layout = Integer.parseInt(clazz
                        .getField(StringDecrypt.decrypt(new byte[]{}, 202)).get(instance).toString());
                int statusHeight2 = context.getResources().getDimensionPixelSize(layout);
                result = statusHeight2;
            } catch (Throwable e) {
            }
        }

        statusBarHeight = result;
        return result;
    }

    // 方法：初始化展示
    // 参数：context
    // 返回值：无
    public static void initScreenSize(Context context) {
        if (context == null) {
            // Falls back to the application context; with neither context, the cached values are
            // left untouched.
            context = AppContextHolder.getAppContext();
        }
        if (context == null) {
            return;
        }
        // Metrics are only read while some field is unset, but the orientation swap below runs on
        // every call.
        if (isScreenSizeUnset()) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            densityDpi = dm.densityDpi;
            scaledDensity = dm.scaledDensity;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        }
        if (context.getResources() == null || context.getResources().getConfiguration() == null) {
            return;
        }
        // In portrait the swap makes width at most height (a cached 2340x1080 becomes 1080x2340);
        // any other orientation makes width at least height.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth > screenHeight) {
                int tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
        } else {
            if (screenWidth < screenHeight) {
                int tmp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = tmp;
            }
        }
    }

    // 方法：判断屏幕参数是否尚未初始化
    // 参数：无
    // 返回值：是否未初始化
    public static boolean isScreenSizeUnset() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidth < 0 || screenHeight < 0;
    }

    static {
        // Runs on first use of the class; if no application context exists yet, the fields stay -1
        // until a later call supplies a context.
        initScreenSize(AppContextHolder.getAppContext());
    }

    // 方法：判断是否为合法的可见性值
    // 参数：可见性值
    // 返回值：是否合法
    public static boolean isVisibleTarget(int target) {
        return (target == View.VISIBLE || target == View.GONE || target == View.INVISIBLE);
    }

    // 方法：设置是否可见参数
    // 参数：视图，可见参数
    // 返回值：无
    public static void setVisibility(View view, int target) {
        // Skips null views, values other than VISIBLE, INVISIBLE and GONE, and calls that would
        // not change the view's visibility.
        if (view != null && view.getVisibility() != target && isVisibleTarget(target)) {
            view.setVisibility(target);
        }
    }

    // 方法：屏蔽长按
    // 参数：webview
    // 返回值：无
    public static void blockLongClick(WebView webView) {
        if (webView != null) {
            // The listener returns true to consume the long press, so the view's default
            // long-press handling does not run.
            webView.setLongClickable(true);
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    public static int parseColor(String color) {
        // A null or empty string yields white; an unparseable string makes Color.parseColor throw,
        // and that exception propagates.
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        int ans = Color.parseColor(color);
        // A nine-character string such as "#11223344" is treated as RRGGBBAA: parseColor returns
        // 0x11223344, and rotating it right by 8 bits gives 0x44112233, which moves the trailing
        // byte into the alpha channel.
        if (color.length() != 9) {
            return ans;
        }
        return ans << 24 | ans >>> 8;
    }

    // 方法：校验颜色字符串，无效时返回默认值
    // 参数：颜色字符串，默认值
    // 返回值：可用的颜色字符串
    public static String validColorOr(String color, String $) {
        try {
            // Any Throwable from parsing, including one for null input, falls back to the given
            // default string.
            Color.parseColor(color);
            return color;
        } catch (Throwable e) {
            return $;
        }
    }

    // 方法：扩大视图的点击区域
    // 参数：添加view，上下左右的px
    // 返回值：无
    public static void expandTouchArea(final View bigView, final int top, final int bottom, final int left, final int right) {
        Rect bounds = new Rect();
        // getHitRect reads the view's current layout bounds in parent coordinates, so calling this
        // before layout expands an empty rectangle.
        bigView.getHitRect(bounds);
        bounds.top = bounds.top - top;
        bounds.bottom = bounds.bottom + bottom;
        bounds.left = bounds.left - left;
        bounds.right = bounds.right + right;
        TouchDelegate touchDelegate = new ExpandedTouchDelegate(bounds, bigView);
        ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
    }

    // 方法：向四周等量扩大视图的点击区域
    // 参数：添加view，扩大的px
    // 返回值：无
    public static void expandTouchAreaAll(final View bigView, final int px) {
        expandTouchArea(bigView, px, px, px, px);
    }
}
