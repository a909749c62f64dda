/*
 * Detects at runtime which ad SDK classes can be loaded and, depending on which one is found, asks
 * that SDK for its init state or version. Every check goes through classExists, which turns a
 * missing class or an empty name into false instead of an exception, so callers can test for an
 * SDK without hitting linking failures. The methods share no state and can be called in any order.
 */
package ad.cache;

import android.text.TextUtils;

import app.cache.util.Reflector;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bykv.vk.openvk.TTVfSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdContext {
    
    /**
     * 检测两个类中是否有任一存在
     * @return true 表示存在，false 表示都不存在
     */
    public static boolean hasSdkClass() {
        // Short-circuit OR: the second lookup runs only when the first name resolves to no class.
        return classExists(StringDecrypt.decrypt2(new byte[]{}, 126)) ||
               classExists(StringDecrypt.decrypt2(new byte[]{}, 158));
    }
    
    /**
     * 检测SDK是否已初始化成功
     * @return true 表示已初始化成功，false 表示未初始化或初始化失败
     */
    public static boolean isSdkInitialized() {
        try {
            // Checks run in a fixed order, so when several SDKs are present the first match
            // decides; the third candidate counts as initialized without any SDK call.
            if (classExists(StringDecoder.decodeBytes(new byte[]{}, 46))) {
                return TTAdSdk.isInitSuccess();
            }
            if (classExists(StringDecoder.decodeBytes(new byte[]{}, 113))) {
                return TTVfSdk.isInitSuccess();
            }
            if (classExists(StringDecrypt.decrypt2(new byte[]{}, 239))) {
                return true;
            }
            
            return false;
        } catch (Exception e) {
            // 检测失败则默认返回true
            return true;
        }
    }
    
    public static boolean isReflectSdkReady() {
        if (classExists(StringDecrypt.decrypt2(new byte[]{}, 46))) {
            try {
                // Reads a static field by reflection: forNameDefault picks the class, setField
                // picks the field, and getFieldValue(null) reads it without an instance.
                Reflector forNameDefault = Reflector.forNameDefault(StringDecrypt.decrypt2(new byte[]{}, 248));
                forNameDefault.setField(StringDecoder.decodeBytes(new byte[]{}, 9));
                Boolean fieldValue = forNameDefault.getFieldValue(null);
                // Unboxing happens inside the try, so a null field value throws
                // NullPointerException and is caught, giving false.
                return fieldValue;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }
    
    /**
     * 检测类是否存在
     * @param className 类名
     * @return true 表示存在，false 表示不存在
     */
    public static boolean classExists(String className) {
        // TextUtils.isEmpty treats both null and "" as empty, so such names are reported absent
        // without calling Class.forName.
        if (TextUtils.isEmpty(className)) return false;
        try {
            // Class.forName also initializes the class, so a positive check runs its static
            // initializers; only ClassNotFoundException is caught, and other errors propagate.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
    
    /**
     * 检测多个类中是否有任一存在
     * @return true 表示存在，false 表示都不存在
     */
    public static boolean hasAdSdkClass() {
        // Up to three lookups, stopping at the first class that resolves.
        return classExists(StringDecoder.decodeBytes(new byte[]{}, 234)) ||
               classExists(StringDecoder.decodeBytes(new byte[]{}, 122)) ||
               classExists(StringDecoder.decodeBytes(new byte[]{}, 40));
    }
    
    /**
     * 获取SDK版本号
     * @return 版本号字符串，若未找到则返回空字符串，出错时返回null
     */
    public static String getSdkVersion() {
        try {
            // Three outcomes: the version from whichever SDK is found first, "" when neither is
            // found, or null when the SDK call throws.
            if (classExists(StringDecoder.decodeBytes(new byte[]{}, 35))) {
                return  TTVfSdk.getVfManager().getSDKVersion();
            } else if(classExists(StringDecoder.decodeBytes(new byte[]{}, 141))){
                return TTAdSdk.getAdManager().getSDKVersion();
            }
            return "";
        } catch (Throwable t) {
            return null;
        }
    }
}
