/*
 * Helpers for the SDK: an optional centred hint label added to a container, a privacy check
 * delegated to the configured controller, and reflective reads of static fields whose failures map
 * to fixed fallbacks. buildQueryString joins the device id and the token holder's access token,
 * open id and refresh interval into one string, then passes it to encryptParam, which encrypts it
 * under a freshly derived key and puts that key in front of the Base64 cipher text.
 */
package app.sdk.init;

import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.b.x.StringDecoder;

import app.cache.util.AesCipher;
import app.cache.util.CryptoUtils;
import app.cache.util.DeviceInfo2;
import app.cache.util.Reflector;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

import java.util.Map;

public class SdkUtils {
    public static Map<String, String> extraParams;

    public static void setExtraParams(Map<String, String> map) {
        extraParams = map;
    }

    /**
     * Adds nothing and returns null when the container is null or the reflective hint flag is off
     * or unreadable.
     */
    public static TextView addHintView(ViewGroup container) {
        if (container == null) return null;
        
        if (!ReflectChecks.isHintEnabled()) {
            return null;
        }
        
        TextView hintView = new TextView(container.getContext());
        hintView.setTextSize(20);
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(Color.YELLOW);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Places the label 50 dp below the top, converted to pixels for the current screen.
        layoutParams.topMargin = ScreenUtils2.dp2px(50);
        container.addView(hintView, layoutParams);
        return hintView;
    }

    public static boolean isPrivacyAllowed() {
        return SdkConfig2.getPrivacyController().isCanUsePhoneState();
    }

    /**
     * A new key is derived on each call, so the same input gives a different output each time; a
     * reader takes the key from the start of the result. Base64.DEFAULT wraps long output with
     * line breaks and ends it with a newline.
     */
    public static String encryptParam(String plainText) {
        String key = CryptoUtils.deriveKey(CryptoUtils.randomShortId());
        byte[] cipherText = AesCipher.encrypt(plainText, key);
        return key + Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    /**
     * Each check names a class and a static field through Reflector and casts what it reads; any
     * throwable, including a missing class or a wrong type, yields the method's fallback.
     */
    public static class ReflectChecks {
        public static boolean checkSupport() {
            try {
                Reflector reflector = Reflector.forNameDefault(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 80));
                reflector.setField(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 165));
                return (boolean) reflector.get();
            } catch (Throwable throwable) {
                return false;
            }
        }

        public static boolean isHintEnabled() {
            try {
                Reflector reflector = Reflector.forNameDefault(StringDecrypt.decrypt2(new byte[]{}, 180));
                reflector.setField(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 54));
                return (boolean) reflector.get();
            } catch (Throwable throwable) {
                return false;
            }
        }

        /**
         * Unlike the other boolean checks, this one falls back to true when the read fails.
         */
        public static boolean checkFlagFalse() {
            try {
                Reflector reflector = Reflector.forNameDefault(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 0));
                reflector.setField(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 54));
                return (boolean) reflector.get();
            } catch (Throwable throwable) {
                return true;
            }
        }

        /**
         * Returns null when the field cannot be read or is not a String.
         */
        public static String readStringProperty() {
            try {
                Reflector reflector = Reflector.forNameDefault(com.b.x.StringDecoder.decodeBytes(new byte[]{}, 11));
                reflector.setField(StringDecrypt.decrypt2(new byte[]{}, 67));
                return (String) reflector.get();
            } catch (Throwable throwable) {
                return null;
            }
        }
    }

    /**
     * Uses getAccessToken, so an empty in-memory token is first filled from the store; a null
     * token or open id is appended as the text null.
     */
    public static String buildQueryString() {
        return encryptParam(StringDecrypt.decrypt2(new byte[]{}, 11) + DeviceInfo2.getDid()
                + StringDecrypt.decrypt2(new byte[]{}, 90) + AdListenerHolder.getInstance().getAccessToken()
                + com.b.x.StringDecoder.decodeBytes(new byte[]{}, 144)  + AdListenerHolder.getInstance().getOpenId()
                + StringDecrypt.decrypt2(new byte[]{}, 93) + AdListenerHolder.getInstance().getRefreshInterval()
                + com.b.x.StringDecoder.decodeBytes(new byte[]{}, 64));
    }
}
