/*
 * Adapts a TTNativeExpressAd held as adHost for interstitial-style display. Showing requires an
 * Activity context, and dismissing finds and closes a Dialog held in the ad object's own fields by
 * reflection. Both methods do nothing when adHost is null.
 */
package ad.express.draw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.cache.util.Reflector;
import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Field;

public class AdapterCreator extends AdListenerHolder {
    public AdapterCreator(TTNativeExpressAd ad, long time) {
        super(ad, time);
    }

    @Override
    public void showInteraction(Context context) {
        // Contexts that are not an Activity are ignored without any error.
        if ((context instanceof Activity) && this.adHost != null) {
            this.adHost.showInteractionExpressAd((Activity) context);
        }
    }

    @Override
    public void dismissDialog() {
        if (this.adHost == null) {
            return;
        }
        try {
            Field[] declaredFields = this.adHost.getClass().getDeclaredFields();
            if (declaredFields == null) {
                return;
            }
            // 查找广告对象中持有的弹窗字段并关闭
            for (Field field : declaredFields) {
                // Only the first field whose generic type name contains the decrypted marker is
                // used. The method returns after it whether or not a Dialog was found, and any
                // reflection or cast failure is swallowed.
                if (field.getGenericType().toString().contains(StringDecrypt.decrypt2(new byte[]{}, 196))) {
                    Reflector reflector = Reflector.wrapInstance(this.adHost);
                    reflector.setField(field.getName());
                    Dialog dialog = (Dialog) reflector.getFieldValue(this.adHost);
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
