/*
 * Sorts the device's current connection into small integer codes and derives a fast-network test
 * and a text label from them. getNetworkType3 asks ConnectivityManager for the active network. It
 * returns 0 when none is available, 1 for WiFi and 2 for other links. For mobile links it asks
 * TelephonyManager and returns 3 to 6 by radio generation. isFastNetwork and getNetworkTypeName
 * both call it and read the code, while hasActiveConnection scans every network instead of only
 * the active one.
 */
package app.cache.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.b.x.StringDecoder;

import app.text.decrypt.StringDecrypt;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * 判断是否为快速网络
     *
     * @param context Context
     * @return true为快速网络
     */
    public static boolean isFastNetwork(Context context) {
        // No connection (0) and a failed lookup (2) both give false here.
        int type = getNetworkType3(context);
        return isFastType(type);
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static int getNetworkType3(Context context) {
        // Any exception, such as a null service or a missing permission, reaches the catch and
        // yields 2, not 0, so a failed lookup reads as an unknown link rather than no link.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 112));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // 网络不通
            if (networkInfo == null || !networkInfo.isAvailable()) {
                // An active network that reports itself unavailable is treated the same as none,
                // code 0.
                return 0;
            }
            // 网络类型
            int nType = networkInfo.getType();
            switch (nType) {
                case ConnectivityManager.TYPE_WIFI:
                    return 1;
                case ConnectivityManager.TYPE_MOBILE:
                    // Only mobile falls through to the radio lookup below; any other connection
                    // type stops at code 2.
                    break;
                default:
                    return 2;
            }
            // 移动网络
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decodeBytes(new byte[]{}, 153));
            int dataNetworkType = telephonyManager.getNetworkType();
            switch (dataNetworkType) {
                // 2G网络
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return 3;
                // 3G网络
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                // Raw integers are matched next to the named constants, and 17 is counted in the
                // 3G group with code 4.
                case 17:
                    return 4;
                // 4G网络
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case 19:
                    return 5;
                // Code 6 is the only mobile code above the LTE group, and isFastType treats it as
                // fast.
                case 20:
                    return 6;
                // 未识别的网络类型
                default:
                    // For an unlisted radio type, the subtype name decides. One of three fixed
                    // names, compared ignoring case, gives the 3G code 4. An empty name or any
                    // other name gives 2.
                    String nSubName = networkInfo.getSubtypeName();
                    if (TextUtils.isEmpty(nSubName)) {
                        return 2;
                    }
                    if (nSubName.equalsIgnoreCase(StringDecrypt.decrypt2(new byte[]{}, 87)) || nSubName.equalsIgnoreCase(StringDecoder.decodeBytes(new byte[]{}, 219)) || nSubName.equalsIgnoreCase(StringDecrypt.decrypt2(new byte[]{}, 94))) {
                        return 4;
                    } else {
                        return 2;
                    }
            }
        } catch (Throwable ignore) {
            // ignore
            return 2;
        }
    }

    /**
     * 是否为快速网络类型
     *
     * @param type 网络类型
     * @return true是快速类型，false不是
     */
    public static boolean isFastType(int type) {
        // Codes 1, 5 and 6 are fast; 0, 2, 3 and 4 are not.
        return type == 1/*wifi*/ || type == 5/*4g*/ || type == 6/*5g*/;
    }

    /**
     * 判断是否有联网
     *
     * @param context 上下文
     * @return true有网
     */
    public static boolean hasActiveConnection(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decodeBytes(new byte[]{}, 98));
            if (cm != null) {
                // This checks every network, so a single CONNECTING entry gives true even before
                // anything is usable. A null service or array, or any exception, gives false.
                NetworkInfo[] info = cm.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo nf : info) {
                        if (nf.getState() == NetworkInfo.State.CONNECTED || nf.getState() == NetworkInfo.State.CONNECTING) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return false;
    }

    /**
     * 根据网络类型获取网络类型英文
     *
     * @param context Context
     * @return 网络类型英文字符串
     */
    public static String getNetworkTypeName(Context context) {
        String typeName;
        // There is no case for code 0, so no connection gets the same default label as an
        // unexpected code.
        switch (getNetworkType3(context)) {
            case 1:
                typeName = StringDecrypt.decrypt2(new byte[]{}, 55);
                break;
            case 2:
                typeName = StringDecrypt.decrypt2(new byte[]{}, 96);
                break;
            case 3:
                typeName = StringDecoder.decodeBytes(new byte[]{}, 141);
                break;
            case 4:
                typeName = StringDecoder.decodeBytes(new byte[]{}, 42);
                break;
            case 5:
                typeName = StringDecoder.decodeBytes(new byte[]{}, 145);
                break;
            case 6:
                typeName = StringDecrypt.decrypt2(new byte[]{}, 209);
                break;
            default:
                // 未识别的网络类型
                typeName = StringDecrypt.decrypt2(new byte[]{}, 115);
                break;
        }
        return typeName;
    }
}
