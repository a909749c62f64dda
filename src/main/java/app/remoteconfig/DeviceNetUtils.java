/*
 * Static helpers for four jobs: chunked debug logging, device build info, a lazily created
 * SharedPreferences store, and a plain HTTP fetch that returns the response body as a string.
 * Every preference helper goes through getPrefs, which caches the store in the shared static field
 * on its first call. After that, the Context passed by later callers is ignored. fetchUrl reads
 * the body through readStream and returns null when the status is not 200 or when any exception
 * occurs.
 */
package app.remoteconfig;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;

import app.log2.Logger2;
import app.text.decrypt.StringDecrypt;
import com.text.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DeviceNetUtils {
    /**
     * Null until getPrefs first runs; after that it is reused for the life of the process.
     */
    public static SharedPreferences prefs;

    public static String fixedString = StringDecrypt.decrypt2(new byte[0], 2);

    public static void reportLog(String tag, String msg) {
        // A null or empty tag or message is dropped without logging anything.
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
            return;
        }

        // Long messages are split into 3072-character pieces, e.g. a 7000-character message logs
        // 3072 and 3072 through logLegacyDebugInfo, then the remaining 856 through logLegacyDebug.
        int segmentSize = 3072;
        long length = msg.length();
        if (length <= segmentSize) {// 长度小于等于限制直接打印
            Logger2.logLegacyDebug(tag, msg);
        } else {
            while (msg.length() > segmentSize) {// 循环分段打印日志
                String logContent = msg.substring(0, segmentSize);
                msg = msg.substring(segmentSize);
                Logger2.logLegacyDebugInfo(tag, logContent);
            }
            Logger2.logLegacyDebug(tag, msg);// 打印剩余日志
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // Created only once with MODE_PRIVATE, so the Context of the first caller decides
            // which store every later call uses.
            prefs = context.getSharedPreferences(StringDecoder.decodeBytes(new byte[0], 167), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getFixedString() {
        return StringDecoder.decodeBytes(new byte[0], 106);
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static int getSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes the caller's
     * stream, so the stream cannot be reused afterwards.
     */
    public static String readStream(InputStream inSream) throws IOException {
        // 创建一个Buffer字符串
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        // 每次读取的字符串长度，如果为-1，代表全部读取完毕
        int len = 0;
        // 使用一个字节数组来读取字节流
        byte[] buffer = new byte[1024];
        while ((len = inSream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        inSream.close(); // 关闭流
        // ByteArrayOutputStream.toString decodes the collected bytes with the platform default
        // charset.
        String entityHtml = outSteam.toString();
        // 当使用outSteam.toString()时，返回的就是全部的数据
        outSteam.close(); // 关闭输出流

        return entityHtml;
    }

    public static String getPrefString(Context context, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        // A null or empty key returns null, while a key with no stored value returns an empty
        // string, so callers can tell the two cases apart.
        return getPrefs(context).getString(key, "");
    }

    public static void putPrefString(Context context, String key, String value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        // A null or empty value is not stored, so an existing entry is left as it is and cannot be
        // cleared through this method.
        if (value == null || value.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks until the store is saved.
        editor.commit();
    }

    public static long getPrefLong(Context context, String key, long dv) {
        // Unlike the other helpers, the key is passed through without a null or empty check.
        return getPrefs(context).getLong(key, dv);
    }

    public static void putPrefLong(Context context, String key, long value) {
        if (key == null || key.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 发送请求，返回响应内容，失败时返回null
     */
    public static String fetchUrl(String urlPath) {
        if (urlPath == null || urlPath.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            // 创建一个URL对象
            URL url = new URL(urlPath);
            // 创建网络链接
            connection = (HttpURLConnection) url.openConnection();
            // 设置请求的超时时间
            connection.setReadTimeout(6000);
            // The read timeout is 6 seconds and the connect timeout is 11 seconds.
            connection.setConnectTimeout(11000);
            // 网络连接的方式
            connection.setRequestMethod(StringDecoder.decodeBytes(new byte[0], 238));
            // 获取请求的返回码
            int code = connection.getResponseCode();
            // 判断是否为200
            if (code != 200) {
                // Any status other than 200, including other 2xx codes, throws here; the catch
                // below turns this into a null return.
                throw new NetworkErrorException(StringDecrypt.decrypt2(new byte[0], 174) + code);
            } else {
                InputStream inSteam = connection.getInputStream();
                // 从流中读取数据，转换为字符串
                String response = readStream(inSteam);
                return response;
            }
        } catch (Exception e) {
            // Every failure is only printed, and control falls through to the null return.
            e.printStackTrace();
        } finally {
            // The body has already been fully read into a string at this point, so disconnecting
            // here does not lose the response.
            if (connection != null) {
                // 完成请求后，断开连接
                connection.disconnect();
            }
        }
        return null;
    }
}
