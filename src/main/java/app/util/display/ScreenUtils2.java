/*
 * Static helpers for Android screen measurement, dp/px conversion, view resizing and window flags.
 * Pixel sizes come from DisplayMetrics, taken either from the application resources or from the
 * default display's real metrics on API 17 and later. Navigation-bar detection combines a
 * display-cutout check with reflective and system-feature probes whose class, method and feature
 * names are decoded at run time. The reflective probes return false or 0 when the class or method
 * cannot be found. getContentHeight ties these together: it switches the activity to immersive
 * mode, subtracts a named system dimension from the real height when a navigation bar is reported,
 * and converts the result to dp.
 */
package app.util.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.strings.decode.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.InvocationTargetException;

public class ScreenUtils2 {


    /**
     * Passed as the int argument to the reflectively found method in hasOemFlag.
     */
    public static final int FLAG_HIDE_NAV = 0x00000020;

    public static final int FLAG_STATUS_BAR = 0x00000008;

    /**
     * Calls a static int-argument method on a class loaded by name; any Throwable, from a missing
     * class or method to a non-Boolean result, makes the answer false.
     */
    public static boolean hasOemFlag(Context context) {
        boolean result;
        try {
            Class<?> loadClass = context
                    .getClassLoader()
                    .loadClass(StringDecoder.decodeBytes(new byte[] {  }, 130));

            Object value =
                    loadClass
                            .getMethod(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 225), new Class[]{Integer.TYPE})
                            .invoke(loadClass, FLAG_HIDE_NAV);

            result = (Boolean) value;
        } catch (Throwable e) {
            result = false;
        }

        return result;
    }
    /**
     * Reads metrics from the application context, not from the given context's own resources.
     */
    public static int getScreenHeight(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Rounds to nearest rather than truncating, and treats a non-positive density as 1. Example:
     * 101 px at density 2.0 gives 50.5 + 0.5 = 51 dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Returns 0 when the gating class is absent or when a listed reflective exception occurs. Any
     * other exception, such as unboxing a null result, is not caught and reaches the caller.
     */
    public static int getReflectedInt(String str, Activity activity) {
        int i = 0;
        if (isClassPresent()) {
            try {
                Class<?> loadClass = activity.getClassLoader().loadClass(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 122));
                Class<?>[] param = {String.class, int.class};
                // The second argument, 0, is passed as the default value to the reflected (String,
                // int) method.
                i = (Integer) loadClass.getMethod(StringDecoder.decodeBytes(new byte[] {  }, 112), param).invoke(loadClass, new String(str), new Integer(0));
            }
            catch (ClassNotFoundException e){
                e.printStackTrace();
            }
            catch (NoSuchMethodException e){
                e.printStackTrace();
            }
            catch (IllegalAccessException e){
                e.printStackTrace();
            }
            catch (IllegalArgumentException e){
                e.printStackTrace();
            }
            catch (InvocationTargetException e){
                e.printStackTrace();
            }
        }
        return i;
    }

    /**
     * Divides by 16 before multiplying by 9, so the remainder is lost. Example: 360 dp at density
     * 3 gives 1080 px, then 1080 / 16 = 67 and 67 * 9 = 603 instead of 607.
     */
    public static int getWideHeight(Context context, int widthDp)
    {
        int scrWidth = dpToPx(context,widthDp);
        return scrWidth / 16 *9;
    }



    /**
     * Unlike pxToDp this has no guard for a zero density. Example: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context){
        Context applicationContext = context.getApplicationContext();
        return applicationContext.getResources().getDisplayMetrics().widthPixels;
    }



    /**
     * Same pattern as hasOemFlag but with a no-argument method; any failure yields false.
     */
    public static boolean hasVendorFlag(Context context) {
        boolean result;
        try {
            Class<?> loadClass = context
                    .getClassLoader()
                    .loadClass(StringDecoder.decodeBytes(new byte[] {  }, 81));

            Object value =
                    loadClass
                            .getMethod(StringDecoder.decodeBytes(new byte[] {  }, 221))
                            .invoke(loadClass);

            result = (Boolean) value;
        } catch (Throwable e) {
            result = false;
        }

        return result;
    }

    /**
     * Returns {width, height} in pixels, or {0, 0} for a null context.
     */
    public static int[] getScreenSize(Context context) {
        int[] re = new int[]{0, 0};
        if (context == null) {
            return re;
        }
        WindowManager manager = (WindowManager) context.getSystemService(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 43));
        Display display = manager.getDefaultDisplay();
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        // getRealMetrics on API 17+ includes system decoration areas, while getMetrics below that
        // may report a smaller usable size.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        re[0] = displayMetrics.widthPixels;
        re[1] = displayMetrics.heightPixels;
        return re;
    }
    /**
     * Same measurement as getScreenSize but returns only the height and has no null check on the
     * context.
     */
    public static int getRealScreenHeight(Context context){
        WindowManager manager = (WindowManager) context.getSystemService(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 123));
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17){
            defaultDisplay.getRealMetrics(dm);
        }else {
            defaultDisplay.getMetrics(dm);
        }
        return dm.heightPixels;
    }

    //获取内容区域的实际高度单位dp
    public static float getContentHeight(Activity activity){

        // Changes the window's system UI flags before measuring, so calling this has a visible
        // side effect on the activity.
        setImmersiveMode(activity);
        int realHeight = getRealScreenHeight(activity);
        if (hasNavigationBar(activity)){
            // Example: real height 2400 px, dimension 144 px, density 3 gives 2256 / 3 = 752 dp.
            return pxToDp(activity,realHeight - getSystemDimensionPx(activity));
        }
        return pxToDp(activity,realHeight);
    }

    /**
     * Short-circuit OR: the first true probe stops the later ones. A display cutout alone is
     * enough to return true, and the reflected int must equal exactly 1 to count.
     */
    public static boolean hasNavigationBar(Activity activity) {
        return hasDisplayCutout(activity) || (getReflectedInt(StringDecoder.decodeBytes(new byte[] {  }, 45), activity) == 1) || hasVendorFlag(activity) || hasDeviceFeature(activity) || hasOemFlag(activity);
    }

    public static boolean hasDeviceFeature(Context context) {
        // normalizeHost returns an empty string when neither of its markers matches, and that
        // result is still passed to hasSystemFeature.
        String feature = normalizeHost(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 17));
        return context.getPackageManager().hasSystemFeature(feature);
    }
    /**
     * Null-safe; does nothing when the parent is not a ViewGroup, for example when the view is
     * detached.
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Only FrameLayout, RelativeLayout and LinearLayout parents are handled; any other parent
     * leaves the size unchanged. The view's layout params must already be of the parent's type, or
     * the cast fails.
     */
    public static void setViewSize(View view, int width, int height){
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }else if(parent instanceof RelativeLayout){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }else if(parent instanceof LinearLayout){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    /**
     * 获得全屏的高度
     */
    public static int getFullScreenHeight(Context context) {
        // The float sum is truncated to int.
        return (int) (getScreenHeight(context) + getSystemDimensionPx(context) );
    }
    /**
     * Returns an empty string, not the input, when the host is empty or matches neither marker.
     * The first marker takes precedence over the second.
     */
    public static String normalizeHost(String host) {
        String newHost = "";
        if (TextUtils.isEmpty(host)) {
            return newHost;
        }

        String replacement =StringDecoder.decodeBytes(new byte[] {  }, 51);
        String replacementOpt=StringDecoder.decodeBytes(new byte[] {  }, 147);

        if (host.contains(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 98))) {
            newHost = host.replace(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 124), replacement);
        }else if (host.contains(StringDecoder.decodeBytes(new byte[] {  }, 101))) {
            newHost = host.replace(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 105), replacementOpt);
        }

        return newHost;
    }
    /**
     * Needs API 28 (P) or later. Root insets are null before the decor view is attached, so an
     * early call returns false.
     */
    public static boolean hasDisplayCutout(Activity activity) {
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                DisplayCutout cutout = null;
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }
                if (cutout != null) {
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    /**
     * No-op for a null activity and for API 11 or lower. API 12 to 18 sets a single raw visibility
     * value, while API 19+ adds immersive flags and a translucent navigation bar.
     */
    public static void setImmersiveMode(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentapiVersion > android.os.Build.VERSION_CODES.HONEYCOMB && currentapiVersion < android.os.Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The 0.5 offset is added but not truncated away, so the result sits half a unit high.
     * Example: 1080 px at density 3 gives 360.5.
     */
    public static float getScreenDpWidth(Context context){
        float scale = context.getResources().getDisplayMetrics().density;
        if (scale <= 0) {
            scale = 1.0f;
        }
        return (float) (context.getResources().getDisplayMetrics().widthPixels / scale + 0.5f);
    }
    /**
     * 按名称读取系统尺寸资源（像素），资源不存在时返回 0
     */
    public static float getSystemDimensionPx(Context context) {
        Context applicationContext = context.getApplicationContext();
        Resources resources = applicationContext.getResources();
        int identifier = resources.getIdentifier(StringDecoder.decodeBytes(new byte[] {  }, 113), StringDecoder.decodeBytes(new byte[] {  }, 107), app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 99));
        if (identifier > 0) {
            Context applicationContext2 = context.getApplicationContext();
            Resources resources2 = applicationContext2.getResources();
            return resources2.getDimensionPixelSize(identifier);
        }
        return 0;
    }
    /**
     * Class.forName throws rather than returning null, so the null check only matters in theory; a
     * missing class gives false.
     */
    public static boolean isClassPresent() {
        try {
            Class<?> clazz = Class.forName(app.text.decrypt.StringDecrypt.decrypt2(new byte[] {  }, 226));
            return clazz != null;
        } catch (Exception e) {
            return false;
        }
    }
}
