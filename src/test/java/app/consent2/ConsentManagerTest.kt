package app.consent2

import app.settings.store.SettingsStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Consent withdrawal (job 7): the consent facade reaches the settings service that DRouter registers, which drops the last sync. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    @Test
    fun withdrawingConsentResetsTheSettingsSync() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        SettingsStore.instance.lastSyncTime = 1234L

        ConsentManager.instance.resetConsent()

        assertEquals(0L, SettingsStore.instance.lastSyncTime)
    }
}
