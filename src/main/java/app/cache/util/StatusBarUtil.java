/*
 * Switches status bar icons between dark and light and tints the status bar on Android devices.
 * setStatusBarLightMode tries at most one reflective vendor path, picked by isCustomRom or else
 * isMiuiV6OrLater, and then always applies the system light-status-bar flag. The color path goes
 * from setStatusBarColor to applyStatusBarColorWithAlpha. There it uses the window's status bar
 * color on API 21+, or on API 19–20 a translucent bar with a tint view from addStatusBarTintView.
 * Colors are pre-blended toward black by blendColorWithAlpha.
 */
package app.cache.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.common.text.StringDecoder;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public final class StatusBarUtil {

    @TargetApi(23)
    public static void setStatusBarLightMode(Window window, boolean dark) {
        //判断miui,flyme,6.0
        if (isCustomRom()) {
            // The vendor paths are exclusive, so if isCustomRom is true the version check is never
            // run.
            setMiuiStatusBarLightMode(window, dark);
        } else if (isMiuiV6OrLater()) {
            setFlymeStatusBarLightMode(window, dark);
        }
        //6.0
        setMarshmallowLightMode(window, dark);
    }

    /**
     * StatusBar color set, without alpha
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(@NonNull final Activity activity,
        @ColorInt int color) {
        WeakReference<Activity> ref = new WeakReference<>(activity);

        // Alpha 0 makes blendColorWithAlpha return the color unchanged, including its own alpha
        // byte.
        applyStatusBarColorWithAlpha(ref.get(), color, 0);
    }

    /**
     * StatusBar Light Mode
     * 6.0以上设置状态栏字体为黑色
     */
    public static void enableStatusBarLightMode(@NonNull Activity activity) {
        WeakReference<Activity> ref = new WeakReference<>(activity);

        boolean enable = true;
        // The local variable still holds the activity, so ref.get() cannot be null here; true sets
        // dark status bar icons.
        setStatusBarLightMode(ref.get().getWindow(), enable);
    }

    /**
     * Reads a version value through reflection and checks that it is 6 or later
     */
    public static boolean isMiuiV6OrLater() {
        boolean result = false;
        try {
            // The class name, method name, key and strip pattern are all built from encoded bytes.
            // The method is looked up as taking one String and is invoked with a null receiver, so
            // it must be static.
            final Class<?> clazz = Class.forName(
                StringDecrypt.decrypt2(new byte[]{}, 80));
            final Method get = clazz.getMethod(StringDecoder.decodeBytes(new byte[]{}, 54),
                String.class);
            final String key = StringDecoder.decodeBytes(new byte[]{}, 216);
            String line = (String) get.invoke(null, key);
            final String versionName = line.replaceAll(StringDecoder.decodeBytes(
                new byte[]{}, 107), "");
            // Any failure here leaves result false. That covers a missing class or method, a null
            // line, or stripped text that is not a plain integer. If the stripped text parses to
            // 5, the result is false; 6 or more gives true.
            int version = Integer.parseInt(versionName);
            result = version >= 6;
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * StatusBar Light Mode
     * 设置状态栏字体为白色
     */
    public static void disableStatusBarLightMode(@NonNull Activity activity) {
        WeakReference<Activity> ref = new WeakReference<>(activity);

        boolean enable = false;
        setStatusBarLightMode(ref.get().getWindow(), enable);
    }

    public static void setMiuiStatusBarLightMode(Window window, boolean dark) {
        try {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Field field = WindowManager.LayoutParams.class.getDeclaredField(
                 StringDecrypt.decrypt2(new byte[]{}, 116));
            Field extraFlagField = WindowManager.LayoutParams.class
                    .getDeclaredField(StringDecrypt.decrypt2(new byte[]{}, 159));
            field.setAccessible(true);
            extraFlagField.setAccessible(true);
            // getInt(null) reads a static field. Its value is treated as a bit mask that is OR-ed
            // into, or cleared from, the instance flag field of this window's attributes.
            int darkModeFlag = field.getInt(null);
            int flag = extraFlagField.getInt(layoutParams);
            if (dark) {
                flag |= darkModeFlag;
            } else {
                flag &= ~darkModeFlag;
            }
            extraFlagField.setInt(layoutParams, flag);
            // The attributes must be written back, because changing the field alone does not reach
            // the window. Failures are only logged, and the window is left unchanged.
            window.setAttributes(layoutParams);
        } catch (Exception e) {
            Logger2.logLegacyDebugInfo(
                StringDecrypt.decrypt2(new byte[]{}, 71),
                StringDecrypt.decrypt2(new byte[]{}, 165));
        }
    }

    /**
     * Add StatusBar by custom rom
     *
     * @param container the top parent view of activity
     * @param color     color to add
     * @param alpha     alpha
     */
    public static void addStatusBarTintView(ViewGroup container,
                                            @ColorInt int color,
                                            @IntRange(from = 0L, to = 255L) int alpha) {
        if (Build.VERSION.SDK_INT >= 19) {
            int blendWithBackgroundColor = blendColorWithAlpha(color, alpha);
            View statusBarTintView = container.findViewById(android.R.id.custom);
            // A tint view is reused by its android.R.id.custom id, so repeated calls don't stack
            // views. The blended value is 0 only when the alpha is 0 and the color is 0. In that
            // case no view is created, but an existing one is still recolored.
            if (statusBarTintView == null && blendWithBackgroundColor != 0) {
                statusBarTintView = new View(container.getContext());
                statusBarTintView.setId(android.R.id.custom);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(container.getContext()));
                container.addView(statusBarTintView, lp);
            }
            if (statusBarTintView != null) {
                statusBarTintView.setBackgroundColor(blendWithBackgroundColor);
            }
        }
    }

    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        final int id = context.getResources().getIdentifier(
            StringDecoder.decodeBytes(new byte[]{}, 55),
                StringDecoder.decodeBytes(new byte[]{}, 109), StringDecrypt.decrypt2(new byte[]{}, 73));
        return context.getResources().getDimensionPixelSize(id);
    }

    @RequiresApi(23)
    public static void setMarshmallowLightMode(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The current flags are read first so that only the light-status-bar bit changes.
            // Setting it gives dark icons on a light bar.
            int systemUi = window.getDecorView().getSystemUiVisibility();
            if (dark) {
                systemUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(systemUi);
        }
    }

    public static void setFlymeStatusBarLightMode(Window window, boolean dark) {
        final Class<? extends Window> aClass = window.getClass();
        try {
            int darkFlag = 0;
            @SuppressLint("PrivateApi") final Class<?> layoutParams = Class.forName(
                StringDecoder.decodeBytes(new byte[]{}, 84));
            final Field field = layoutParams.getField(
                StringDecoder.decodeBytes(new byte[]{}, 34));
            // getField only finds public fields, and because the field is static the argument to
            // getInt is ignored.
            darkFlag = field.getInt(layoutParams);
            final Method method = aClass.getMethod(StringDecrypt.decrypt2(new byte[]{}, 81),
                    new Class[]{Integer.TYPE, Integer.TYPE});
            // The flag is always passed as the second argument. The first argument is the flag
            // when dark and 0 otherwise.
            method.invoke(window, dark ? darkFlag : 0, darkFlag);
        } catch (Exception e) {
            Logger2.logLegacyDebugInfo(
                StringDecoder.decodeBytes(new byte[]{}, 206),
                StringDecoder.decodeBytes(new byte[]{}, 18));
        }
    }

    /**
     * 判断是否为特殊 Rom
     */
    public static boolean isCustomRom() {
        String fingerprint = Build.FINGERPRINT;
        // Any one of three checks is enough: a substring of the build fingerprint, a substring of
        // the incremental version, or a case-insensitive regex match anywhere in the display id.
        if (fingerprint.contains(StringDecrypt.decrypt2(new byte[]{}, 103)) ||
                Build.VERSION.INCREMENTAL.contains(
                        StringDecrypt.decrypt2(new byte[]{}, 95)) ||
                Pattern.compile(
                        StringDecrypt.decrypt2(new byte[]{}, 192),
                        Pattern.CASE_INSENSITIVE).matcher(Build.DISPLAY).find()) {
            return true;
        }
        return false;
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        WeakReference<Activity> ref = new WeakReference<>(activity);

        ViewGroup winContent = (ViewGroup) (ref.get()).findViewById(
                android.R.id.content);
        // Only direct ViewGroup children of the content frame change. Clip-to-padding follows the
        // same value, so content is not drawn into the inset padding.
        for (int i = 0, count = winContent.getChildCount(); i < count; i++) {
            View rootView = winContent.getChildAt(i);
            if (rootView instanceof ViewGroup) {
                rootView.setFitsSystemWindows(fitSystemWindows);
                ((ViewGroup) rootView).setClipToPadding(fitSystemWindows);
            }
        }
    }

    /**
     * Apply statusBar color blended with alpha
     * 19 - 20: translucent status bar with a tint view
     *
     * @param activity
     * @param color
     * @param alpha
     */
    public static void applyStatusBarColorWithAlpha(@NonNull final Activity activity,
                                                    @ColorInt int color,
                                                    @IntRange(from = 0, to = 255) int alpha) {
        WeakReference<Activity> ref = new WeakReference<>(activity);

        final Window window = ref.get().getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21+ the translucent flag must be cleared and system bar backgrounds enabled,
            // or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(blendColorWithAlpha(color, alpha));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19–20 the bar is translucent and colored by a view in the decor. The root
            // views then fit system windows so content sits below it. Below API 19 nothing
            // changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            addStatusBarTintView((ViewGroup) window.getDecorView(), color, alpha);
            setRootViewFitsSystemWindows(ref.get(), true);
        }
    }

    /**
     * 根据状态栏透明度和一个颜色值计算出新的颜色值
     * **/
    public static int blendColorWithAlpha(@ColorInt int color,
                                      @IntRange(from = 0, to = 255) int alpha) {
        // Alpha 0 returns the input as is. Any other alpha gives a fully opaque result.
        if (alpha == 0) {
            return color;
        }
        // Example: color 0xFF8040 with alpha 51 gives a = 0.8. That makes r = 204, g = 102 and b =
        // 51, so the result is 0xFFCC6633. Alpha 255 gives opaque black.
        float a = 1 - alpha / 255f;
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        b = (int) (b * a + 0.5);
        g = (int) (g * a + 0.5);
        r = (int) (r * a + 0.5);
        return 0xff << 24 | r << 16 | g << 8 | b;
    }
}
