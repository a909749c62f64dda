/*
 * Keeps a version and a timestamp that are loaded from shared preferences named after the provider
 * spec at construction and replaced when applyUpdate receives a newer pair. applyUpdate reads one
 * string from the listener and splits it into a version and a timestamp. It accepts the pair only
 * if the timestamp is strictly greater than the stored one, then saves both values and calls
 * notifyCallback(true) when the version is 10000. Null arguments, an empty value or a value that
 * does not split into exactly two parts end in one debug log.
 */
package app.config5;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.base.codec.StringDecoder;

import app.provider.api.ProviderSpec;
import app.util.log.LogConfig;
import app.util.log.Logger2;
import sdk.lib.core.module.base.result.ProviderResultListener;
import app.config6.DisplayConfig;
import app.text.decrypt.StringDecrypt;

public class RemoteConfig extends ComponentBase {
  public int version;
  public long timestamp;

  public RemoteConfig(ProviderSpec providerSpec) {
    super(providerSpec);
    this.version = 0;
    // These defaults must be set before loadSettings runs, since it passes them as fallbacks for
    // absent keys.
    this.timestamp = 19700101000L;
    loadSettings();
  }

  public void applyUpdate(ProviderResultListener providerResultListener, DisplayConfig displayConfig) {
    String tag;
    String action;
    String detail;
    if (providerResultListener == null) {
      tag = StringDecrypt.decrypt2(new byte[0], 23);
      action = StringDecoder.decodeBytes(new byte[0], 173);
      detail = StringDecoder.decodeBytes(new byte[0], 17);
    } else if (displayConfig == null) {
      tag = StringDecrypt.decrypt2(new byte[0], 175);
      action = StringDecoder.decodeBytes(new byte[0], 159);
      detail = StringDecrypt.decrypt2(new byte[0], 237);
    } else {
      // A missing key yields null, which TextUtils.isEmpty treats like an empty string.
      String value = providerResultListener.getString(StringDecoder.decodeBytes(new byte[0], 193), null);
      Logger2.logDebugWith(StringDecrypt.decrypt2(new byte[0], 27), StringDecoder.decodeBytes(new byte[0], 12), StringDecrypt.decrypt2(new byte[0], 178), value);
      if (TextUtils.isEmpty(value)) {
        tag = StringDecrypt.decrypt2(new byte[0], 53);
        action = StringDecoder.decodeBytes(new byte[0], 109);
        detail = StringDecoder.decodeBytes(new byte[0], 84);
      } else {
        // the value holds two parts: a version and a timestamp
        String[] parts = value.split(StringDecrypt.decrypt2(new byte[0], 16));
        if (parts == null || parts.length != 2) {
          tag = StringDecoder.decodeBytes(new byte[0], 73);
          action = StringDecoder.decodeBytes(new byte[0], 24);
          detail = StringDecoder.decodeBytes(new byte[0], 161);
        } else {
          // A parse failure leaves newTimestamp at 0, so the check below drops the update whenever
          // the stored timestamp is 0 or more.
          long newTimestamp = 0;
          int newVersion = 0;
          try {
            newVersion = Integer.parseInt(parts[0]);
            newTimestamp = Long.parseLong(parts[1]);
          } catch (Throwable error) {
            Logger2.logError(StringDecrypt.decrypt2(new byte[0], 34), StringDecrypt.decrypt2(new byte[0], 90), StringDecrypt.decrypt2(new byte[0], 95), error);
          }
          // only newer values are applied
          if (newTimestamp <= this.timestamp) {
            // Equal timestamps are also dropped, silently: a stored 19700101000 ignores an
            // incoming 19700101000 but accepts 19700101001.
            return;
          }
          this.version = newVersion;
          this.timestamp = newTimestamp;
          // Written with apply(), so saving is asynchronous, into the same preferences file that
          // loadSettings reads.
          this.context.getContext().getSharedPreferences(LogConfig.withPrefix(this.context.getName()), 0).edit().putInt(StringDecoder.decodeBytes(new byte[0], 86), newVersion).putLong(StringDecoder.decodeBytes(new byte[0], 222), newTimestamp).apply();
          // Any other accepted version is stored without notifying the callback.
          if (10000 == newVersion) {
            Logger2.logDebug(StringDecrypt.decrypt2(new byte[0], 212), StringDecrypt.decrypt2(new byte[0], 18), StringDecrypt.decrypt2(new byte[0], 90));
            notifyCallback(true);
            return;
          }
          return;
        }
      }
    }
    Logger2.logDebug(tag, action, detail);
  }

  /**
   * Final because the constructor calls it; absent keys keep the current field values.
   */
  public final void loadSettings() {
    SharedPreferences sharedPreferences = this.context.getContext().getSharedPreferences(LogConfig.withPrefix(this.context.getName()), 0);
    this.version = sharedPreferences.getInt(StringDecrypt.decrypt2(new byte[0], 189), this.version);
    this.timestamp = sharedPreferences.getLong(StringDecrypt.decrypt2(new byte[0], 248), this.timestamp);
  }
}
