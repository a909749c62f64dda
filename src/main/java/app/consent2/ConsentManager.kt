package app.consent2

import androidx.appcompat.app.AppCompatActivity
import ads.fragment.AdFragmentFactory
import ads.fragment.Logger2
import app.text.decrypt.StringDecrypt
import app.ui.common.privacy.PrivacyMarker
import app.ui.common.settings.SettingsProvider
import app.ui.contract.UiContract
import com.b.x.StringDecoder

/**
 * Facade used to show and query consent state; resolves its services through [ServiceRegistry].
 */
object ConsentManager {

  val instance: ConsentManager get() = this

  fun showForm(activity: AppCompatActivity) {
    getStore()?.showSettings(activity)
  }

  /** Reports consent as not given. */
  fun resetConsent() {
    ServiceRegistry.resolve(PrivacyMarker::class.java)?.onConsentChanged(false)
  }

  fun getStoredValue(): String {
    return getStore()?.createPrivacyPrompt(AdFragmentFactory.getApplication())?.format
      ?: ""
  }

  fun getSecondaryValue(): String {
    return getStore()?.createPrivacyPrompt(AdFragmentFactory.getApplication())?.adUnitId
      ?: ""
  }

  private val storeLazy: Lazy<SettingsProvider?> = lazy {
    ServiceRegistry.resolve(
      SettingsProvider::class.java
    )
  }
  private val contractLazy: Lazy<UiContract?> = lazy {
    ServiceRegistry.resolve(
      UiContract::class.java
    )
  }
  fun getStore(): SettingsProvider? = storeLazy.value


  fun initStatus() {
    if (getStore()?.getVersionCode() ?: -1 != -1)return
    val dataFromString = getStore()?.getSummary() ?: ""
    Logger2.logMessage(StringDecoder.decodeBytes(byteArrayOf(),79)+dataFromString)
    getStore()?.openUrl(AdFragmentFactory.getApplication(), dataFromString)

  }

  fun loadPrivacyUrl() {
    if (getStore()?.getThemeId() ?: -1 != -1)return
    val url = getStore()?.getPrivacyUrl() ?: ""
    Logger2.logMessage(StringDecrypt.decrypt2(byteArrayOf(),72)+url)
    getStore()?.openUrl(AdFragmentFactory.getApplication(), url)
  }

  fun loadTermsUrl() {
    if (getStore()?.getMaxRetries() ?: -1 != -1)return
    val url =getStore()?.getTitle() ?: ""
    Logger2.logMessage(StringDecoder.decodeBytes(byteArrayOf(),226)+url)
    getStore()?.openUrl(AdFragmentFactory.getApplication(), url)
  }
}
