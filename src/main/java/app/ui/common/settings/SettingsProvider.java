/*
 * Supplies settings text, the privacy URL, version, retry limit and theme, plus actions to show
 * settings, open a URL and build a privacy prompt config.
 */
package app.ui.common.settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import ads.config.AdUnitConfig;

public interface SettingsProvider {
    String getPrivacyUrl();
    int getVersionCode();
    String getSummary();
    String getTitle();

    void showSettings(AppCompatActivity activity);

    AdUnitConfig createPrivacyPrompt(Context ctx);
    void openUrl(Context ctx, String url);
    int getMaxRetries();
    int getThemeId();
}
