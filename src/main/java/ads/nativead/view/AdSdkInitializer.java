/*
 * Configures and starts KsAdSDK. initSdk builds an SdkConfig from the given app id and the
 * session's debug flag, passes it to init, and then calls start. The init callback records the
 * outcome in two places: it sets AdTemplateView's ready flag and marks an EventTimer entry
 * finished with the matching result. It logs a message in both the success and the failure case.
 */
package ads.nativead.view;

import android.content.Context;

import com.b.x.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

import app.session.SessionState;
import app.ads.core.common.log.Logger;
import app.ads.sdk.core.timer.EventTimer;
import app.text.decrypt.StringDecrypt;

public final class AdSdkInitializer {
   private static final String encodedKey = StringDecoder.decodeBytes(new byte[]{}, 21);
   public static final String nightThemeAsset;

   public static void initSdk(Context context, String appId) {
      // Whether the SDK runs in debug mode follows the current session's debug setting.
      boolean debug = SessionState.Companion.getInstance().isDebug();
      // The stored flag is read but its value is not used.
      PrefsHelper.getBoolean(context, StringDecoder.decodeBytes(new byte[]{}, 100), false);
      System.currentTimeMillis();
      // Notifications are turned on. The callback given here, not initSdk itself, decides
      // readiness, so callers should check AdTemplateView rather than assume the SDK is ready once
      // initSdk returns.
      KsAdSDK.init(context, (new SdkConfig.Builder()).appId(appId).nightThemeStyleAssetsFileName(StringDecrypt.decrypt(new byte[]{}, 56)).showNotification(true).debug(debug).setStartCallback(new KsInitCallback() {
         @Override
         public void onSuccess() {
            Logger.Companion.info(StringDecrypt.decrypt(new byte[]{}, 139), StringDecoder.decodeBytes(new byte[]{}, 24), null);
            // This is the only place readiness is set to true, and it is paired with a successful
            // timer mark.
            AdTemplateView.INSTANCE.setReady(true);
            EventTimer.getInstance().markFinish(StringDecrypt.decrypt(new byte[]{}, 65), true);
         }

         @Override
         public void onFail(int code, String msg) {
            Logger.Companion.info(StringDecrypt.decrypt(new byte[]{}, 119), StringDecrypt.decrypt(new byte[]{}, 159) + code + StringDecoder.decodeBytes(new byte[]{}, 202) + msg, null);
            // On failure, readiness is cleared and the timer entry is closed as unsuccessful. The
            // error code and message are joined into the logged text.
            AdTemplateView.INSTANCE.setReady(false);
            EventTimer.getInstance().markFinish(StringDecoder.decodeBytes(new byte[]{}, 176), false);
         }
      }).build());
      KsAdSDK.start();
   }

   static {
      // Filled once when the class loads. initSdk decrypts its own theme file name for the config
      // instead of reading this field.
      nightThemeAsset = StringDecrypt.decrypt(new byte[]{}, 1);
   }
}
