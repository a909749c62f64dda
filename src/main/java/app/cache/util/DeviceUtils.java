package app.cache.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.strings.decoder.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceUtils {

    public static boolean hasFlag(Context context) {
        boolean flag = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> targetClass = cl.loadClass(StringDecrypt.decrypt2(new byte[]{}, 73));
            Method hasFlagMethod = targetClass.getMethod(StringDecoder.decodeBytes(new byte[]{}, 35), int.class);
            flag = (boolean) hasFlagMethod.invoke(targetClass, 32);
        } catch (Throwable ignored) {
        }
        return flag;
    }

    public static boolean isSpecialDevice(Activity activity) {
        return getIntProperty(StringDecoder.decodeBytes(new byte[]{}, 26), activity) == 1 ||
                checkReflectiveFlag(activity) ||
                hasSystemFeature(activity) ||
                hasFlag(activity) ||
                hasStaticMethodResult(activity);
    }

    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        if (DeviceInfo.hasBrandPrefix()) {
            return getDisplaySize(context)[1];
        } else if (DeviceInfo.hasManufacturerKeyword()) {
            return getDefaultSize(context)[1];
        } else if (DeviceInfo.hasRomKeyword()) {
            return getDpSize(context)[1];
        }
        return StatusBarUtil.getStatusBarHeight(context);
    }

    public static String sanitizeName(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String firstReplacement = StringDecrypt.decrypt2(new byte[]{}, 51);
        String secondReplacement = StringDecoder.decodeBytes(new byte[]{}, 116);
        if (raw.contains(StringDecoder.decodeBytes(new byte[]{}, 39))) {
            sb.append(raw.replace(StringDecrypt.decrypt2(new byte[]{}, 70), firstReplacement));
        } else if (raw.contains(StringDecrypt.decrypt2(new byte[]{}, 148))) {
            sb.append(raw.replace(StringDecoder.decodeBytes(new byte[]{}, 0), secondReplacement));
        }

        return sb.toString();
    }

    public static boolean hasSystemFeature(Context context) {
        String feature = sanitizeName(StringDecoder.decodeBytes(new byte[]{}, 236));
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(feature);
    }

    public static int[] getDisplaySize(Context context) {
        int[] display = {0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> targetClass = cl.loadClass(StringDecrypt.decrypt2(new byte[]{}, 157));
            Method sizeMethod = targetClass.getMethod(StringDecoder.decodeBytes(new byte[]{}, 109));
            display = (int[]) sizeMethod.invoke(targetClass);
        } catch (Throwable ignored) {
        }
        return display;
    }

    public static int getIntProperty(String key, Activity context) {
        int result = 0;
        if (DeviceInfo.hasSystemClass()) {
            try {
                ClassLoader cl = context.getClassLoader();
                @SuppressWarnings("rawtypes")
                Class targetClass = cl.loadClass(StringDecoder.decodeBytes(new byte[]{}, 50));

                //Parameters Types
                @SuppressWarnings("rawtypes")
                Class[] paramTypes = {String.class, int.class};
                Method getterMethod = targetClass.getMethod(StringDecoder.decodeBytes(new byte[]{}, 30), paramTypes);

                //Parameters
                Object[] params = {new String(key), new Integer(0)};
                result = (Integer) getterMethod.invoke(targetClass, params);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static int[] getDefaultSize(Context context) {
        int[] size = {0, 0};
        int width = 324;
        int height = 80;
        size[0] = width;
        size[1] = height;
        return size;
    }

    public static int[] getDpSize(Context context) {
        int[] size = {0, 0};
        int width = ScreenUtils2.dp2px(100.f);
        int height = ScreenUtils2.dp2px(27.f);
        size[0] = width;
        size[1] = height;
        return size;
    }

    public static boolean checkReflectiveFlag(Context context) {
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> targetClass = cl.loadClass(StringDecrypt.decrypt2(new byte[]{}, 46));
            Method flagMethod = targetClass.getMethod(StringDecoder.decodeBytes(new byte[]{}, 117));
            result = (boolean) flagMethod.invoke(targetClass);
        } catch (Throwable ignored) {
        }
        return result;
    }

    public static boolean hasStaticMethodResult(Activity activity) {
        boolean found = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Class<?> clazz = Class.forName(StringDecoder.decodeBytes(new byte[]{}, 150));
                Method method = clazz.getMethod(StringDecrypt.decrypt2(new byte[]{}, 89));
                Object resultObject = method.invoke(clazz);
                if (resultObject instanceof Object) {
                    found = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return found;
    }
}
