/*
 * Registers a PrivacyMarker with the router. Any consent change, whether granted or withdrawn,
 * resets the stored last sync time to 0.
 */
package app.feature.core.service.setting;

import com.didi.drouter.annotation.Service;

import app.settings.store.SettingsStore;
import app.ui.common.privacy.PrivacyMarker;

@Service(cache = 2, function = PrivacyMarker.class)
public final class SettingServiceImpl implements PrivacyMarker {
  @Override
  public void onConsentChanged(boolean paramBoolean) {
    SettingsStore.Companion.getInstance().setLastSyncTime(0L);
  }
}
