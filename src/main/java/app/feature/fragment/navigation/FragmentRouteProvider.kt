/*
 * Builds a one-shot Observable that turns a tab configuration into a Fragment. observeFragments
 * checks the tab and several SdkConfig2 flags before anything is subscribed, and the first failing
 * check returns an error Observable. When all checks pass, it resolves an AdTemplateView through
 * Router2. On subscription, navigate asks that view for a VideoHost, and toFragment takes the
 * Fragment from the host.
 */
package app.feature.fragment.navigation

import androidx.fragment.app.Fragment
import app.ads.config.TabConfig
import app.base.AppHolder
import app.base.RxActivity
import app.telvezo.SdkConfig2
import app.core.ui.video.AdTemplateView
import app.core.ui.video.VideoHost
import app.log2.Logger2
import app.prefs.PrefKeys
import app.router.Router2
import app.sync.model.CacheRecord
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentRouteProvider(
    private val navigator: RxActivity,
    private val request: TabConfig.Tab?
) : FragmentStream {

    /**
     * The checks run in the order null tab, tab type, network, enabled, debug, and stop at the
     * first match. Failures come back as Observable.error, not as thrown exceptions, so callers
     * see them only through onError.
     */
    override fun observeFragments(): Observable<Fragment?> {
        val  localTab= request ?: run {
            Logger2.logInfo(StringDecrypt.decrypt2(byteArrayOf(), 195))
            return Observable.error(NullPointerException(PrefKeys.CipherKeys.defaultMessage()))
        }
        // A tab that is present but has any other type fails here, and its type string is added to
        // the logged message.
        if (localTab.type() != StringDecrypt.decrypt2(byteArrayOf(),248)) {
            Logger2.logInfo(StringDecrypt.decrypt2(byteArrayOf(),37) + "${localTab.type()}]")
            return Observable.error(
                IllegalStateException(
                    PrefKeys.CipherKeys.defaultMessage()
                )
            )
        }
        if(SdkConfig2.isNetworkAvailable(AppHolder.instance.application)){
            // This setter runs before the error is returned, so the config change happens even if
            // the result is never subscribed.
            SdkConfig2.setMaxRetries(4)
            Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(),37) + PrefKeys.CipherKeys.networkDetail())
            return Observable.error(
                IllegalStateException(
                    PrefKeys.CipherKeys.defaultMessage()
                )
            )
        }
        // This check is reached only when the network check above did not match.
        if(SdkConfig2.isEnabled()){
            SdkConfig2.setBatchSize(4)
            Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(),186) + PrefKeys.CipherKeys.enabledDetail())
            return Observable.error(
                IllegalStateException(
                    PrefKeys.CipherKeys.defaultMessage()
                )
            )
        }
        if(SdkConfig2.isDebug()){
            SdkConfig2.setTimeout(4)
            Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(),64) + PrefKeys.CipherKeys.debugDetail())
            return Observable.error(
                IllegalStateException(
                    PrefKeys.CipherKeys.defaultMessage()
                )
            )
        }


        // Resolve the template view through the router; anything else is treated as missing
        val templateView = (Router2.getInstance()
            .build(StringDecrypt.decrypt2(byteArrayOf(),110))
            .navigation()) as? AdTemplateView
            ?: return Observable.error(IllegalStateException(StringDecrypt.decrypt2(byteArrayOf(),240)))

        // The two map steps run only on subscription, so a failure in createHost shows up as
        // onError rather than in this call.
        return Observable.just(localTab)
            .compose(navigator.bindToLifecycle())
            .map { tab -> navigate(templateView, this, tab) }
            .map { host -> toFragment(host) }
    }

    /**
     * Any Throwable from createHost is wrapped in a RuntimeException that keeps it as the cause,
     * so it travels down the stream as a single error type.
     */
    private fun navigate(view: AdTemplateView, provider: FragmentRouteProvider, tab: TabConfig.Tab): VideoHost {
        try {
            return view.createHost(
                provider.navigator,
                CacheRecord(tab.id(), tab.title(), tab.params())
            )
        } catch (e: Throwable) {
            throw RuntimeException(StringDecrypt.decrypt2(byteArrayOf(),234), e)
        }
    }

    private fun toFragment(host: VideoHost): Fragment? {
        return host.fragment()
    }
}
