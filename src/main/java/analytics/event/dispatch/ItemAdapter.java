/*
 * Collects device, SIM and network identifiers and system values for analytics, and adds helpers
 * for JSON comparison and type checks, gzip packing and unpacking, and reading files or process
 * output. Every member is static. The public static cachedAccount is shared state that getAccount
 * fills lazily. getDeviceIdInfos falls back to getDeviceIdForSlot, which calls a TelephonyManager
 * method by reflection using the parameter types from getMethodParameterTypes. isJsonValueEqual
 * and isJsonObjectEqual recurse into each other, with areBothNullOrNonNull as their null guard.
 * compressAndEncrypt may transform its bytes after gzip, and decompress does not reverse that
 * transform.
 */
package analytics.event.dispatch;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.encryptor.EncryptorUtil;

import app.codec.ByteTransform;
import app.text.decrypt.StringDecrypt;
import app.util4.Logger2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint permission warnings are suppressed for the whole class, so callers must hold the
 * permissions the system calls need. Methods that do not catch SecurityException pass it on to the
 * caller.
 */
@SuppressLint("MissingPermission")
public class ItemAdapter {
    public static JSONObject cachedExtraJson;

    @SuppressLint("HardwareIds")
    public static String getSerialNumber(Context context) {
        String serial = null;
        if (context == null) {
            return null;
        }
        // Build.getSerial exists from API 26. The app's own targetSdkVersion is checked too, so
        // apps that target below 26 go straight to Build.SERIAL.
        if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26) {
            try {
                // Throws SecurityException without the needed permission. Both catch blocks only
                // log, leaving serial null so the fallback below runs.
                serial = Build.getSerial();
            } catch (SecurityException e) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 35), e);
            } catch (Throwable th) {
                DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 125), th);
            }
        }
        if (TextUtils.isEmpty(serial) || TextUtils.equals(serial, StringDecoder.decodeBytes(new byte[]{}, 78))) {
            serial = Build.SERIAL;
        }
        return (TextUtils.isEmpty(serial) || TextUtils.equals(serial, StringDecoder.decodeBytes(new byte[]{}, 25))) ? "" : serial;
    }

    /**
     * Returns raw string bytes when AppLog.getEncryptAndCompress() is false. When it is true, the
     * bytes are gzip-compressed and then passed through a transform. Each branch encodes with a
     * charset named by its own decoded string.
     */
    public static byte[] compressAndEncrypt(String strData) {
        GZIPOutputStream output = null;
        byte[] result;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
        try {
            if (AppLog.getEncryptAndCompress()) {
                output = new GZIPOutputStream(baos);
                output.write(strData.getBytes(StringDecoder.decodeBytes(new byte[]{}, 144)));
            } else {
                baos.write(strData.getBytes(StringDecoder.decodeBytes(new byte[]{}, 125)));
            }
        } catch (Throwable th) {
            // A failed write is logged and processing continues, so the result holds whatever
            // reached baos, which may be empty. The nested catch runs only if logging itself
            // throws; it closes the gzip stream and rethrows.
            try {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 205), th);
            } catch (Throwable th2) {
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e3) {
                        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 27), e3);
                    }
                }
                throw th2;
            }
        }
        // Closing the GZIPOutputStream before toByteArray is required, because close flushes the
        // remaining deflated data and writes the gzip trailer. Reading baos earlier would give a
        // truncated stream.
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 21), e);
            }
        }
        result = baos.toByteArray();
        // The flag is read a second time here, not reused from the write step. The transform
        // applies only when this second read is also true.
        if (AppLog.getEncryptAndCompress()) {
            // A ByteTransform from the init config takes priority. EncryptorUtil is used only when
            // the config returns null.
            ByteTransform encryptor = AppLog.getInitConfig().iiL11iillI1();
            if (encryptor != null) {
                return encryptor.transform(result, result.length);
            }
            return EncryptorUtil.ILLl111IL(result, result.length);
        }
        return result;
    }

    /**
     * When the init config and its Ili1IlIlLL() value are both non-null, the value from that
     * object is returned and nothing is queried. Otherwise an interface scan (API 23+) is tried
     * first, then WifiManager connection info. Null is returned if both yield nothing.
     */
    public static String getMacAddress(Context context) {
        String defaultMac = null;
        if (AppLog.getInitConfig() == null || AppLog.getInitConfig().Ili1IlIlLL() == null) {
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                    while (interfaceEnumeration != null && interfaceEnumeration.hasMoreElements()) {
                        NetworkInterface networkInterface = interfaceEnumeration.nextElement();
                        // Matches interfaces by exact name against one decoded string. Matching
                        // interfaces with a null or empty hardware address are skipped, and the
                        // scan continues.
                        if (StringDecrypt.decrypt2(new byte[]{}, 29).equals(networkInterface.getName())) {
                            byte[] addr = networkInterface.getHardwareAddress();
                            if (addr != null && addr.length > 0) {
                                StringBuilder buf = new StringBuilder();
                                for (byte b : addr) {
                                    // Each byte is formatted with a decoded format string and the
                                    // pieces are concatenated in address order.
                                    buf.append(String.format(StringDecrypt.decrypt2(new byte[]{}, 85), Byte.valueOf(b)));
                                }
                                if (buf.length() > 0) {
                                    // Drops the final character of the concatenated text. For a
                                    // six-byte address, that is the last character of the sixth
                                    // byte's formatted piece.
                                    buf.deleteCharAt(buf.length() - 1);
                                }
                                defaultMac = buf.toString();
                                // Stops at the first matching interface with a non-empty address,
                                // so later interfaces with the same name are never read.
                                break;
                            }
                        }
                    }
                } catch (SocketException e) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 195), e);
                }
            }
            if (TextUtils.isEmpty(defaultMac)) {
                // Runs when the scan found nothing or the API level is below 23. Only
                // SecurityException is caught here; other exceptions from the system service reach
                // the caller.
                try {
                    WifiManager wifiMan = (WifiManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 102));
                    WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                    if (wifiInfo != null) {
                        defaultMac = wifiInfo.getMacAddress();
                    }
                } catch (SecurityException e2) {
                    DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 115), e2);
                }
            }
            return defaultMac;
        }
        return AppLog.getInitConfig().Ili1IlIlLL().iLILL1Lill();
    }

    @Nullable
    public static String getDeviceIdForSlot(Context context, int slotId) {
        String methodName = StringDecrypt.decrypt2(new byte[]{}, 200);
        Object result;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 51));
            if (Build.VERSION.SDK_INT >= 21) {
                // If getMethodParameterTypes returns null, getMethod looks up the no-argument
                // overload. The one-argument invoke then throws IllegalArgumentException, which
                // the catch turns into null.
                Method method = tm.getClass().getMethod(methodName, getMethodParameterTypes(methodName));
                if (slotId >= 0) {
                    result = method.invoke(tm, Integer.valueOf(slotId));
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
        } catch (Exception ex) {
            DebugLog.log("", ex);
            result = null;
        }
        String deviceId = (String) result;
        // The string is concatenated only when debug logging is on, so disabled logging costs
        // nothing here.
        if (DebugLog.enabled) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 105) + deviceId, null);
        }
        return deviceId;
    }

    /**
     * Returns the parameter types of the first declared TelephonyManager method with this name
     * that takes at least one parameter. Returns null when no method has the name or reflection
     * throws. If only zero-argument overloads exist, the last one seen supplies an empty array.
     * getDeclaredMethods has no fixed order, so among several overloads with parameters, which one
     * wins is not fixed.
     */
    public static Class[] getMethodParameterTypes(String methodName) {
        Class[] tt = null;
        try {
            Method[] methods = TelephonyManager.class.getDeclaredMethods();
            int length = methods.length;
            for (int i = 0; i < length; i++) {
                Method method = methods[i];
                if (methodName.equals(method.getName())) {
                    tt = method.getParameterTypes();
                    if (tt.length >= 1) {
                        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 70) + tt.length, null);
                        return tt;
                    }
                }
            }
            return tt;
        } catch (Exception ex) {
            DebugLog.log("", ex);
            return tt;
        }
    }

    /**
     * JSONObjects are compared key by key. JSONArrays are compared as multisets, ignoring order
     * but counting repeats. Other values must have the same class and equal toString. For example,
     * Integer 1 and Long 1 differ because their classes differ, and JSONObject.NULL equals
     * JSONObject.NULL because both print the same text.
     */
    public static boolean isJsonValueEqual(Object obj1, Object obj2, String key) throws JSONException {
        if (areBothNullOrNonNull(obj1, obj2)) {
            if (obj1 instanceof JSONObject) {
                return isJsonObjectEqual((JSONObject) obj1, (JSONObject) obj2, key);
            }
            if (obj1 instanceof JSONArray) {
                JSONArray array1 = (JSONArray) obj1;
                JSONArray array2 = (JSONArray) obj2;
                if (areBothNullOrNonNull(array1, array2)) {
                    // Array elements become HashMap keys, so equality follows their equals and
                    // hashCode. For example, [1,2,2] equals [2,1,2], but not [1,1,2], because the
                    // counts of 1 and 2 differ.
                    HashMap<Object, Integer> map1 = new HashMap<>();
                    for (int i = 0; i < array1.length(); i++) {
                        Object val = array1.get(i);
                        // Starts a count at 1 on first sight and adds one on each repeat, so
                        // [a,a,b] becomes {a=2, b=1}.
                        map1.put(val, Integer.valueOf((!map1.containsKey(val) || map1.get(val) == null) ? 1 : ((Integer) map1.get(val)).intValue() + 1));
                    }
                    HashMap<Object, Integer> map2 = new HashMap<>();
                    for (int i2 = 0; i2 < array2.length(); i2++) {
                        Object val2 = array2.get(i2);
                        map2.put(val2, Integer.valueOf((!map2.containsKey(val2) || map2.get(val2) == null) ? 1 : ((Integer) map2.get(val2)).intValue() + 1));
                    }
                    // Equal distinct-key counts, plus every map1 key having the same count in
                    // map2, mean the two maps are identical. A missing key gives null, which fails
                    // the equals check.
                    if (map1.size() == map2.size()) {
                        for (Map.Entry<Object, Integer> entry1 : map1.entrySet()) {
                            Integer value2 = (Integer) map2.get(entry1.getKey());
                            if (!entry1.getValue().equals(value2)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            } else if (obj1.getClass() == obj2.getClass()) {
                String str1 = obj1.toString();
                String str2 = obj2.toString();
                return areBothNullOrNonNull(str1, str2) && str1.equals(str2);
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Requires the same number of keys, then compares values key by key, stopping at the first
     * mismatch. If obj2 lacks a key that obj1 has, obj2.get throws JSONException, and that
     * exception reaches the caller instead of a false result.
     */
    public static boolean isJsonObjectEqual(JSONObject obj1, JSONObject obj2, String key) throws JSONException {
        if (areBothNullOrNonNull(obj1, obj2)) {
            if (obj1 == null || obj1.length() == obj2.length()) {
                boolean is_equal = true;
                Iterator<String> iterator1 = obj1.keys();
                while (iterator1.hasNext()) {
                    String target_key = iterator1.next();
                    Object val1 = obj1.get(target_key);
                    Object val2 = obj2.get(target_key);
                    is_equal = isJsonValueEqual(val1, val2, target_key);
                    if (!is_equal) {
                        break;
                    }
                }
                return is_equal;
            }
            return false;
        }
        return false;
    }

    /**
     * True when both arguments are null or both are non-null. (null,null) and ("a","b") give true;
     * ("a",null) and (null,"b") give false.
     */
    public static boolean areBothNullOrNonNull(Object obj1, Object obj2) {
        return (obj1 != null || obj2 == null) && (obj1 == null || obj2 != null);
    }

    /**
     * Produces two lowercase hex digits per byte, and "" for null or empty input. Masking with
     * 0xff stops sign extension, so byte -1 gives "ff" rather than "ffffffff". For example, {0x0A,
     * (byte)0xFF} gives "0aff".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Returns the Wi-Fi connection info only when network type 1 (ConnectivityManager.TYPE_WIFI)
     * is CONNECTED and the SSID is non-null. Returns null otherwise, for a null context, or when
     * any exception occurs.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecrypt.decrypt2(new byte[]{}, 211));
            WifiInfo info = wifiManager.getConnectionInfo();
            NetworkInfo networkInfo = ((ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decodeBytes(new byte[]{}, 56))).getNetworkInfo(1);
            if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED && info != null && info.getSSID() != null) {
                return info;
            }
            return null;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @SuppressLint("MissingPermission")
    @NonNull
    public static JSONArray getDeviceIdInfos(Context context) throws JSONException {
        // On API 26+ the array holds up to four entries, one per MEID or IMEI query for slots 0
        // and 1. Below 26 it holds exactly two reflection-based entries. Entries for absent ids
        // are empty objects.
        JSONArray array = new JSONArray();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decodeBytes(new byte[]{}, 96));
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Each query has its own try, so a SecurityException or missing slot drops only
                // that entry and the remaining queries still run.
                array.put(buildDeviceIdJson(tm.getMeid(0), 0, StringDecrypt.decrypt2(new byte[]{}, 63)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                array.put(buildDeviceIdJson(tm.getMeid(1), 1, StringDecoder.decodeBytes(new byte[]{}, 83)));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                array.put(buildDeviceIdJson(tm.getImei(0), 0, StringDecoder.decodeBytes(new byte[]{}, 53)));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            try {
                array.put(buildDeviceIdJson(tm.getImei(1), 1, StringDecoder.decodeBytes(new byte[]{}, 76)));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        } else {
            array.put(buildDeviceIdJson(getDeviceIdForSlot(context, 0), 0, StringDecrypt.decrypt2(new byte[]{}, 31)));
            array.put(buildDeviceIdJson(getDeviceIdForSlot(context, 1), 1, StringDecrypt.decrypt2(new byte[]{}, 234)));
        }
        return array;
    }

    /**
     * Returns an empty JSONObject when the id is null or empty. Callers therefore still get one
     * element per query, and hasValidEntry can tell whether any element holds data.
     */
    public static JSONObject buildDeviceIdJson(String deviceid, int slot, String idType) throws JSONException {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(deviceid)) {
            object.put(StringDecoder.decodeBytes(new byte[]{}, 239), deviceid);
            object.put(StringDecrypt.decrypt2(new byte[]{}, 117), slot);
            object.put(StringDecrypt.decrypt2(new byte[]{}, 108), idType);
        }
        return object;
    }

    @SuppressLint("HardwareIds")
    public static String[] getIccIds(Context context) {
        String[] iccids = null;
        if (context == null) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager manager = SubscriptionManager.from(context);
                try {
                    List<SubscriptionInfo> subscriptionInfoList = manager.getActiveSubscriptionInfoList();
                    if (subscriptionInfoList != null && !subscriptionInfoList.isEmpty()) {
                        iccids = new String[subscriptionInfoList.size()];
                        for (int i = 0; i < subscriptionInfoList.size(); i++) {
                            iccids[i] = subscriptionInfoList.get(i).getIccId();
                        }
                        return iccids;
                    }
                    return null;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else {
                iccids = new String[1];
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecrypt.decrypt2(new byte[]{}, 254));
                try {
                    iccids[0] = tm.getSimSerialNumber();
                    return iccids;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            DebugLog.log("", th);
        }
        return iccids;
    }

    /**
     * Checks only the top-level values. Array values are checked element by element against
     * arraySubTypes, and other values against classArr; a null class array skips that check.
     * Nested objects are checked only as their own class, not recursively. An empty object returns
     * true.
     */
    public static boolean checkJsonTypes(JSONObject data, @Nullable Class<?>[] classArr, @Nullable Class<?>[] arraySubTypes) throws JSONException {
        if (data == null) {
            return false;
        }
        Iterator keyIt = data.keys();
        JSONObject jsonObj = data;
        while (true) {
            if (keyIt.hasNext()) {
                String key = (String) keyIt.next();
                Object object = jsonObj.get(key);
                if (object == null) {
                    return false;
                }
                if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray) object;
                    for (int i = 0; i < array.length(); i++) {
                        Object o = array.get(i);
                        // Classes must match exactly, so listing Number does not admit an Integer
                        // element.
                        if (arraySubTypes != null && !containsInstance(arraySubTypes, o.getClass())) {
                            return false;
                        }
                    }
                } else if (classArr != null && !containsInstance(classArr, object.getClass())) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Uses reference equality. This works for Class arguments because a class loader keeps one
     * Class object per class.
     */
    public static <T> boolean containsInstance(T[] array, T ele) {
        for (T t : array) {
            if (t == ele) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when at least one element is a JSONObject with a non-empty string under one
     * decoded key. optString returns "" for a missing key, so such objects do not count. Null,
     * empty and non-object arrays give false.
     */
    public static boolean hasValidEntry(@Nullable JSONArray array) {
        if (array != null) {
            int length = array.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null && !TextUtils.isEmpty(obj.optString(StringDecoder.decodeBytes(new byte[]{}, 145)))) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Leaves obj unchanged for a null or empty value, so any earlier mapping under key survives.
     */
    public static void putIfNotEmpty(JSONObject obj, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            obj.put(key, value);
        }
    }

    /**
     * Reads a file named by a decoded path and finds the first line containing a decoded marker.
     * Removes the characters matched by a decoded regex, parses the rest as a long and multiplies
     * it by 1024. Returns -1 when no line matches or on any exception, including a
     * NumberFormatException from the parse.
     */
    public static long getTotalMemory() {
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            try {
                fr = new FileReader(StringDecoder.decodeBytes(new byte[]{}, 97));
                localBufferedReader = new BufferedReader(fr, 8192);
                while (true) {
                    String str = localBufferedReader.readLine();
                    if (str != null) {
                        if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decodeBytes(new byte[]{}, 204))) {
                            // For example, a remaining text of "2048" yields 2048 * 1024 =
                            // 2097152. The long type keeps large values from overflowing.
                            long memSize = Long.parseLong(Pattern.compile(StringDecrypt.decrypt2(new byte[]{}, 30)).matcher(str).replaceAll("").trim()) * 1024;
                            try {
                                fr.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                localBufferedReader.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            return memSize;
                        }
                    } else {
                        try {
                            fr.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                        try {
                            localBufferedReader.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                        return -1;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (fr != null) {
                    try {
                        fr.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                if (localBufferedReader != null) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                }
                return -1;
            }
        } finally {
            // The finally block closes readers that may already be closed; closing these readers a
            // second time has no effect.
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans a decoded file for lines containing the decoded separator. The first such line whose
     * text before the separator contains either of two decoded markers supplies its value. Lines
     * that do not qualify are skipped. Returns null at end of file or on IOException.
     */
    public static String readProcValue() {
        BufferedReader br = null;
        FileReader fr = null;
        String line = StringDecoder.decodeBytes(new byte[]{}, 247);
        try {
            try {
                fr = new FileReader(StringDecoder.decodeBytes(new byte[]{}, 35));
                br = new BufferedReader(fr);
                while (true) {
                    String str = br.readLine();
                    if (str == null) {
                        try {
                            fr.close();
                            br.close();
                            return null;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return null;
                        }
                    } else if (str.contains(line)) {
                        // String.split treats the separator as a regular expression, so regex
                        // metacharacters in it are not matched literally.
                        String[] procs = str.split(line);
                        if (procs[0].contains(StringDecrypt.decrypt2(new byte[]{}, 113)) || procs[0].contains(StringDecrypt.decrypt2(new byte[]{}, 214))) {
                            String value = procs[1];
                            try {
                                fr.close();
                                br.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            return value;
                        }
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                try {
                    if (fr != null) {
                        fr.close();
                    }
                    if (br != null) {
                        br.close();
                        return null;
                    }
                    return null;
                } catch (IOException e3) {
                    e3.printStackTrace();
                    return null;
                }
            }
        } catch (Throwable th) {
            try {
                if (fr != null) {
                    fr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e4) {
                e4.printStackTrace();
            }
            throw th;
        }
    }

    /**
     * Returns the lines joined without line terminators in the platform default charset; a file
     * holding "a\nb" yields "ab". Returns "" when the file does not exist or an IOException
     * occurs.
     */
    public static String readFileContent(String filePath) {
        FileInputStream fi = null;
        BufferedReader br = null;
        File file = new File(filePath);
        StringBuilder s = new StringBuilder();
        if (file.exists()) {
            try {
                try {
                    fi = new FileInputStream(file);
                    br = new BufferedReader(new InputStreamReader(fi));
                    while (true) {
                        String temp = br.readLine();
                        if (temp == null) {
                            break;
                        }
                        s.append(temp);
                    }
                    return s.toString();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fi != null) {
                        try {
                            fi.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                if (fi != null) {
                    try {
                        fi.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Reads the process's standard output in 24-byte chunks and returns it trimmed. Standard error
     * is not read. On IOException, a decoded fallback string is returned instead.
     */
    public static String runCommandOutput() {
        InputStream in = null;
        String str_result;
        try {
            String[] cmds = {};
            in = new ProcessBuilder(cmds).start().getInputStream();
            byte[] b = new byte[24];
            str_result = "";
            int len;
            while ((len = in.read(b)) != -1) {
                str_result = str_result + new String(b, 0, len);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            str_result = StringDecoder.decodeBytes(new byte[]{}, 224);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return str_result.trim();
    }

    /**
     * Behaves the same as runCommandOutput but returns a different decoded string when an
     * IOException occurs.
     */
    public static String readCommandOutputFallback() {
        InputStream in = null;
        String str_result;
        try {
            String[] cmds = {};
            in = new ProcessBuilder(cmds).start().getInputStream();
            byte[] b = new byte[24];
            str_result = "";
            int len;
            while ((len = in.read(b)) != -1) {
                str_result = str_result + new String(b, 0, len);
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            str_result = StringDecoder.decodeBytes(new byte[]{}, 136);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        return str_result.trim();
    }

    /**
     * Returns null for null or empty input. Otherwise returns everything inflated before the end
     * of the stream or the first IOException, so corrupt or non-gzip input can yield a partial or
     * empty array rather than an error.
     */
    public static byte[] decompress(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream gzipin = null;
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(bytes);
            gzipin = new GZIPInputStream(in);
            byte[] buf = new byte[1024];
            while (true) {
                int len = gzipin.read(buf);
                if (len >= 0) {
                    out.write(buf, 0, len);
                } else {
                    break;
                }
            }
        } catch (IOException e2) {
            // whatever was inflated before the error is returned
        } finally {
            if (gzipin != null) {
                try {
                    gzipin.close();
                } catch (IOException e3) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e4) {
                }
            }
        }
        return out.toByteArray();
    }

    /**
     * Looks for an account whose type equals the package name and whose name equals the app label.
     * The first match is cached in cachedAccount, and later calls return it without using context.
     * A missing label (for example labelRes 0, which makes getString throw) or no match returns
     * null without caching, so the next call searches again.
     */
    public static Account getAccount(Context context) {
        if (cachedAccount != null) {
            return cachedAccount;
        }
        AccountManager accountManager = AccountManager.get(context);
        String packageName = context.getPackageName();
        int labelResId = context.getApplicationInfo().labelRes;
        String label = null;
        try {
            label = context.getString(labelResId);
        } catch (Throwable th) {
            String message = StringDecoder.decodeBytes(new byte[]{}, 197) + th;
            Logger2.debug(StringDecrypt.decrypt2(new byte[]{}, 239), message);
        }
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(packageName)) {
            return null;
        }
        Account[] accountsByType = accountManager.getAccountsByType(packageName);
        int i = 0;
        int length = accountsByType.length;
        while (true) {
            if (i < length) {
                Account account = accountsByType[i];
                if (account == null || !label.equals(account.name)) {
                    i++;
                } else {
                    cachedAccount = account;
                    break;
                }
            } else {
                break;
            }
        }
        return cachedAccount;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Flag 128 is PackageManager.GET_META_DATA. NameNotFoundException maps to false, which
            // also covers packages hidden from the caller by package-visibility rules.
            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 128);
            if (packageInfo != null) {
                installed = true;
            }
            return installed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shared by all callers and set only by getAccount. It is never cleared here, so an account
     * removed from the device is still returned after the first successful lookup.
     */
    public static Account cachedAccount;

}
