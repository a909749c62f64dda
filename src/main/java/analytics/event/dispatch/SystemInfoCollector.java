/*
 * Fills a JSONObject with device details for JsonConfig: fixed key and value pairs from decoded
 * strings, the OS release, SDK level, model, brand, manufacturer, primary CPU ABI and a constant
 * number.
 */
package analytics.event.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import app.text.decrypt.StringDecrypt;

import com.strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects system information for the SDK.
 * Extends JsonConfig to provide structured device information.
 */
public class SystemInfoCollector extends JsonConfig {

    /**
     * The context argument is not used; only the two flags are passed to JsonConfig.
     */
    public SystemInfoCollector(Context context) {
        super(true, false);
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean parseJson(JSONObject jsonData) throws JSONException {
        // The keys, and the values here and at the last put, come from decoded strings, not from
        // the device.
        jsonData.put(StringDecrypt.decrypt2(new byte[]{}, 245), StringDecrypt.decrypt2(new byte[]{}, 64));
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 145), StringDecrypt.decrypt2(new byte[]{}, 188));
        jsonData.put(StringDecrypt.decrypt2(new byte[]{}, 237), StringDecrypt.decrypt2(new byte[]{}, 255));
        String release = Build.VERSION.RELEASE;
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 92), release);
        int sdkInt = Build.VERSION.SDK_INT;
        jsonData.put(StringDecrypt.decrypt2(new byte[]{}, 141), sdkInt);
        String model = Build.MODEL;
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 204), model);
        String brand = Build.BRAND;
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 190), brand);
        String manufacturer = Build.MANUFACTURER;
        jsonData.put(StringDecrypt.decrypt2(new byte[]{}, 126), manufacturer);
        // Build.CPU_ABI is deprecated and gives only the primary ABI, not the full supported list.
        String cpuAbi = Build.CPU_ABI;
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 36), cpuAbi);
        // The number 29 is written as a fixed value and is not read from the device.
        int abiIndex = 29;
        jsonData.put(StringDecoder.decodeBytes(new byte[]{}, 123), abiIndex);
        jsonData.put(StringDecrypt.decrypt2(new byte[]{}, 159), StringDecrypt.decrypt2(new byte[]{}, 107));
        // Returns true on every call that completes; a JSONException from any put goes to the
        // caller and leaves the object partly filled.
        return true;
    }
}
