/*
 * Builds a full-screen, undimmed, non-cancelable fragment for a row whose key is resolved through
 * NameLookup, but only when PageLoader reports pages for that key. The availability check always
 * reports an event with the row's joined path, an open or closed status, the key and a page title
 * before the decision is made. When pages are missing the key is preloaded and no fragment is
 * returned. Otherwise AppSupport receives the key, the path index and a LoadStateObserver that
 * tracks start, resume and stop against the row's screen name.
 */
package app.consent.policy

import androidx.fragment.app.Fragment
import app.ads.config.PathIndex
import app.config3.PageLoader
import app.config3.SdkConfig2
import app.connectivity.NameLookup
import app.databinding.fragment.FragmentBinding
import app.lifecycle.report.EventReporter
import app.lifecycle.track.ActionTracker
import app.pageload.state.LoadStateObserver
import app.text.decrypt.StringDecrypt
import app.ui.fragment.state.FragmentState
import app.ui.fragment.state.RowState
import com.text.codec.StringDecoder

class ConsentFragmentFactory : FragmentBinding() {

    override fun createFragment(config: RowState): Fragment? {
        val cfg = config.pathIndex()
        val s = NameLookup.resolve(config.item().key())

        // On a miss the key is preloaded and null is returned, so callers of createFragment must
        // cope with no fragment.
        if (!checkAndLogPermission(s, cfg)) {
            PageLoader.getInstance().preload(s)
            return null
        }

        // Each lifecycle callback calls super first and then sends ActionTracker one single-entry
        // map under the row's screen name; onDestroy sends nothing.
        val asSt = AppSupport.newInstance(s, cfg, object : LoadStateObserver() {

            override fun onStart() {
                super.onStart()
                ActionTracker.track(config.screenName(), mapOf(StringDecoder.decodeBytes(byteArrayOf(), 197) to StringDecoder.decodeBytes(byteArrayOf(), 217)))
            }

            override fun onResume() {
                super.onResume()
                ActionTracker.track(config.screenName(), mapOf(StringDecrypt.decrypt2(byteArrayOf(), 100) to StringDecoder.decodeBytes(byteArrayOf(), 0)))
            }

            override fun onStop() {
                super.onStop()
                ActionTracker.track(config.screenName(), mapOf(StringDecrypt.decrypt2(byteArrayOf(), 56) to StringDecoder.decodeBytes(byteArrayOf(), 154)))
            }

            override fun onDestroy() {
                super.onDestroy()
            }
        })

        return asSt
    }

    override fun bind(box: FragmentState) {
        box.setFullScreen(true)
        box.setDimEnabled(false)
        box.setCancelable(false)
    }

    // Reports whether pages are available for the key and returns that result
    private fun checkAndLogPermission(key: String, cfg: PathIndex): Boolean {
        val isOpen = PageLoader.getInstance().hasPages(key)
        val j = cfg.joinedPath
        val page = SdkConfig2.getInstance().findPage(key)
        // The title falls back to a fixed string when SdkConfig2 has no page for the key, so the
        // report never gets a null title.
        val title = page?.title ?: StringDecrypt.decrypt2(byteArrayOf(), 54)
        // The status is one of two fixed values, chosen by the same hasPages result that
        // createFragment acts on.
        val status = if (isOpen) StringDecoder.decodeBytes(byteArrayOf(), 209) else StringDecoder.decodeBytes(byteArrayOf(), 200)
        EventReporter.reportEvent(j, status, key, title, StringDecoder.decodeBytes(byteArrayOf(), 150))
        return isOpen
    }
}
