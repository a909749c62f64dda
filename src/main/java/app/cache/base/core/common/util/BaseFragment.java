/*
 * Static Android helpers for clipboard copying, weighted-length truncation, count and duration
 * formatting, local-day comparison, window checks and app metadata. The package name, version name
 * and label are cached in static fields. The synchronized getters call loadPackageInfo only while
 * their field is empty, and it resolves the package name through getPackageName first.
 * truncateText depends on findCutIndex, and formatDuration depends on splitMinutesAndSeconds.
 */
package app.cache.base.core.common.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;

import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import com.base.codec.StringDecoder;

import java.text.DecimalFormat;
import java.util.TimeZone;

public class BaseFragment {
    public static String cachedPackageName;
    public static String appLabel;
    public static String versionName;

    /**
     * 拷贝剪切板
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String text) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Any failure is swallowed, so copying never throws to the caller.
        try {
            // Uses the content ClipboardManager above HONEYCOMB and the older text
            // ClipboardManager otherwise.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 208));
                ClipData clip = ClipData.newPlainText(StringDecoder.decodeHex(new byte[]{}, 239), text);
                clipboard.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager copy = (android.text.ClipboardManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 46));
                copy.setText(text);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * 截取长度：匹配的字符按 2 计，其余按 1 计，返回超出 maxLength 的位置
     */
    public static int findCutIndex(String s, int maxLength) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        String regex = StringDecoder.decodeHex(new byte[]{}, 146);
        int strLength = 0;
        // Each character adds 2 to the running total when it matches the regex and 1 otherwise,
        // and the index of the first character that pushes the total past maxLength is returned.
        // For example, with maxLength 3 and two matching characters, the totals are 2 and then 4,
        // so 1 is returned. A result of 0 also means the whole string fits.
        for (int i = 0; i < s.length(); i++) {
            int m = i + 1;
            if (s.substring(i, m).matches(regex)) {
                strLength += 2;
                if (strLength > maxLength) {
                    return i;
                }
            } else {
                ++strLength;
                if (strLength > maxLength) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 计数格式化
     */
    public static String formatCount(int c, int type) {
        // Negative counts are clamped to 0.
        if (c < 0) {
            c = 0;
        }
        if (c < 10000) {
            return String.valueOf(c);
        }
        // Values of 10000 or more are scaled to units of ten thousand, so 12345 becomes 1.2345
        // before formatting. A type other than 1 or 2 returns the initial w without the number.
        float w1 = (float) (c / 10000.0);
        String w = StringDecoder.decodeHex(new byte[]{}, 112);
        DecimalFormat format = new DecimalFormat(StringDecrypt.decrypt2(new byte[]{}, 90));
        if (type == 1)
            w = format.format(w1) + StringDecoder.decodeHex(new byte[]{}, 66);
        else if (type == 2)
            w = format.format(w1) + StringDecoder.decodeHex(new byte[]{}, 243);
        return w;
    }

    /**
     * 检查是否是同一天
     */
    public static boolean isSameDay(long t1, long t2) {
        // Timestamps a full day or more apart are rejected early, and closer ones are compared by
        // local day number.
        long t = t2 - t1;
        if (t < 86400000L && t > -86400000L) {
            return toLocalDay(t1) == toLocalDay(t2);
        }
        return false;
    }

    /**
     * 本地时区的天数
     */
    public static long toLocalDay(long t) {
        // The default zone's offset at t is added before dividing by a day in milliseconds. For
        // example, with a +8h offset, t=57600000 gives (57600000+28800000)/86400000 = 1.
        return (t + TimeZone.getDefault().getOffset(t)) / 86400000L;
    }

    /**
     * 文字省略
     */
    public static String truncateText(String data, int length) {
        if (TextUtils.isEmpty(data))
            return "";
        // A cut index of 0 returns the text unchanged, and otherwise the kept prefix gets a
        // suffix.
        int cutLength = findCutIndex(data, length);
        if (cutLength > 0) {
            return data.substring(0, cutLength) + StringDecrypt.decrypt2(new byte[]{}, 32);
        } else {
            return data;
        }
    }

    public static void loadPackageInfo() {
        if (AppContextHolder.getAppContext() != null) {
            // On failure the cached fields keep their old values, so the getters retry on their
            // next call.
            try {
                String pkgName = getPackageName();
                PackageManager pm = AppContextHolder.getAppContext().getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
                String.valueOf(packageInfo.versionCode);
                versionName = packageInfo.versionName;
                appLabel = packageInfo.applicationInfo.loadLabel(pm).toString();
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 获取版本名
     */
    public static synchronized String getVersionName() {
        // This getter and getAppLabel share the class lock while loading.
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        return versionName;
    }

    /**
     * 拆分为分钟和秒
     */
    @NonNull
    public static long[] splitMinutesAndSeconds(long secs) {
        long[] out = new long[2];
        // 125 gives {2, 5}. Negative input gives negative parts because % keeps the dividend's
        // sign.
        out[0] = secs / 60;
        out[1] = secs % 60;
        return out;
    }

    /**
     * 包名
     */
    public static synchronized String getPackageName() {
        if (TextUtils.isEmpty(cachedPackageName)) {
            if (AppContextHolder.getAppContext() != null) {
                try {
                    cachedPackageName = AppContextHolder.getAppContext().getPackageName();
                } catch (Throwable t) {
                }
            }
        }
        return cachedPackageName;
    }

    /**
     * 窗口标志
     */
    public static boolean hasWindowFlag(Window window, int flag) {
        // Returns true only when every bit of flag is set, and false for a null window or null
        // attributes.
        return window != null
                && window.getAttributes() != null
                && ((window.getAttributes().flags & flag) == flag);
    }

    /**
     * 获取应用程序名称
     */
    public static synchronized String getAppLabel() {
        if (TextUtils.isEmpty(appLabel)) {
            loadPackageInfo();
        }
        return appLabel;
    }

    /**
     * 转换分钟
     */
    public static String formatDuration(long secs) {
        long[] duration = splitMinutesAndSeconds(secs);
        StringBuilder sb = new StringBuilder();
        // Parts below 10 get a leading zero, so 65 seconds gives 01 and 05 around a separator.
        // Minutes above 99 are not capped.
        if (duration[0] > 9) {
            sb.append(duration[0]).append(StringDecrypt.decrypt2(new byte[]{}, 35));
        } else {
            sb.append(0).append(duration[0]).append(StringDecrypt.decrypt2(new byte[]{}, 20));
        }
        if (duration[1] > 9) {
            sb.append(duration[1]);
        } else {
            sb.append(0).append(duration[1]);
        }

        return sb.toString();
    }

    /**
     * 窗口功能
     */
    public static boolean hasFeature(Window window, int feature) {
        // A null window returns false instead of throwing.
        return window != null && window.hasFeature(feature);
    }
}
