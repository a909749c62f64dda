package app.swipeback;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Method;

public class ActivityTranslucentHelper {

    /**
     * Applies the reflective translucent conversion that matches the Android SDK version.
     * <p>
     * - Uses {@link #convertToTranslucent(Activity)} for Android 5.0 (API 21) and above.
     * - Uses {@link #convertFromTranslucent(Activity)} for Android versions below 5.0.
     *
     * @param activity the activity to convert
     */
    public static void makeTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            convertToTranslucent(activity);
        } else {
            convertFromTranslucent(activity);
        }
    }

    /**
     * Variant used on Android 5.0 (API 21) and above.
     * <p>
     * Reads a value from a hidden Activity method via reflection and passes it,
     * together with a null listener, to another hidden Activity method.
     * All failures are ignored.
     *
     * @param activity the activity to convert
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void convertToTranslucent(Activity activity) {
        try {
            Method getActivityOptions = Activity.class.
                    getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 205));
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?> translucentConversionListenerClazz = null;
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains(StringDecrypt.decrypt(new byte[]{}, 30))) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method convertToTranslucent = Activity.class.
                    getDeclaredMethod(StringDecrypt.decrypt(new byte[]{},
                            197), translucentConversionListenerClazz,
                            ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Variant used on Android versions below 5.0.
     * <p>
     * Invokes a hidden Activity method via reflection with a null listener.
     * All failures are ignored.
     *
     * @param activity the activity to convert
     */
    public static void convertFromTranslucent(Activity activity) {
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                if (clazz.getSimpleName().contains(StringDecrypt.decrypt
                        (new byte[]{}, 148))) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertFromTranslucent = Activity.class.
                    getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 159), translucentConversionListenerClazz);
            convertFromTranslucent.setAccessible(true);
            convertFromTranslucent.invoke(activity, new Object[]{null});
        } catch (Throwable ignore) {
        }
    }
}
