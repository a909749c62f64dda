/*
 * Hosts a full-screen, undimmed dialog that asks PageLoader to load content into its ad container
 * and reports load events back to a caller's callback. Callers build it through newInstance or
 * newInstanceFromArgs, which store DialogArgs and the callback before the fragment is shown;
 * createBinding and onViewCreated read those args, so they must be set first. onViewCreated
 * decides whether to start loading or to close at once with result -2. Events from the loader pass
 * through onResult, which forwards each one to the callback and then dismisses, disables the
 * activity or reveals the cancel button, depending on the kind. onDismiss sends a final CLOSE only
 * if the callback is still set, so paths that clear it first report only once.
 */
package app.pageloader

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ads.session.view.AdContext
import app.activity.tracker2.LogGate
import app.banner.overlay.LottieBannerView
import app.common.notice.AppLog2
import app.common.notice.WindowHelper
import app.config3.PageLoader
import app.dialog.ViewCacheFragment
import app.download.model.ResultCallback
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.prefs.PrefKeys
import app.settings.model.TypedValue2
import app.text.decrypt.StringDecrypt
import app.ui.host2.ViewGroupHost
import com.b.x.StringDecoder

class ConfirmDialogFragment : ViewCacheFragment() {

    companion object Factory {
        @JvmField
        val TAG = StringDecrypt.decrypt2(byteArrayOf(), 101)
        @JvmStatic
        fun newInstance(
            title: String,
            fullscreen: Boolean = true,
            resultListener: ResultCallback<LoadEvent>): ConfirmDialogFragment {
            // The fullscreen flag fills both dismissible and fullscreen, and persistent is always
            // false, so for dialogs built here onCancelClick returns after logging.
            val dialogArgs = DialogArgs(title, fullscreen, false, fullscreen)
            // Adapts the caller's LoadEvent listener so it receives only the kind of each result.
            val wrapper = ResultListenerWrapper(resultListener)
            return newInstanceFromArgs(dialogArgs, wrapper)
        }

        @JvmStatic
        fun newInstanceFromArgs(
            dialogArgs: DialogArgs,
            resultCallback: ResultCallback<@JvmSuppressWildcards TypedValue2<PageLoad>>): ConfirmDialogFragment {
            val dialog = ConfirmDialogFragment()
            // Args are set before returning so they exist when the framework calls createBinding
            // and onViewCreated, which read the lateinit field.
            setArgs(dialog, dialogArgs)
            setResultCallback(dialog, resultCallback)
            return dialog
        }

        private fun setResultCallback(
            dialog: ConfirmDialogFragment,
            resultCallback: ResultCallback<TypedValue2<PageLoad>>) {
            dialog.resultCallback = resultCallback
        }

        private fun setArgs(dialog: ConfirmDialogFragment, dialogArgs: DialogArgs) {
            dialog.args = dialogArgs
        }
        /**
         * Gives the PageLoad a fresh LottieBannerView as its source and adds one extra only when
         * both resultText and secondaryText are non-empty; if either is null or empty, nothing is
         * added.
         */
        private fun submitResult(dialog: ConfirmDialogFragment, pageLoad: PageLoad) {
            val source = LottieBannerView()
            pageLoad.source = source
            val args = dialog.args
            val key = args.resultText
            val data = args.secondaryText
            if (!key.isNullOrEmpty() && !data.isNullOrEmpty()) {
                pageLoad.putExtra(key, data)
            }
        }

        private fun onResult(dialog: ConfirmDialogFragment, result: TypedValue2<PageLoad>) {
            val `char` = StringDecrypt.decrypt2(byteArrayOf(), 206)
            val prefix = PrefKeys.CipherKeys.getLogPrefix()
            val logText = StringDecrypt.decrypt2(byteArrayOf(), 67)
            AppLog2.logDebug(`char`, prefix + logText + result)
            val activity = dialog.activity
            // A finishing or destroyed activity ends the dialog without forwarding the result, so
            // the callback never sees that event.
            if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                dialog.dismissAllowingStateLoss()
                return
            }
            // The callback receives every other event before its kind is acted on, including the
            // CANCEL or CLOSE that ends the dialog.
            val listener = dialog.resultCallback
            listener?.accept(result)
            when (result.kind) {
                // Clearing the callback before dismissing stops onDismiss from sending a second
                // CLOSE.
                LoadEvent.CANCEL -> {
                    dialog.resultCallback = null
                    dialog.dismissAllowingStateLoss()
                }
                LoadEvent.CLOSE -> {
                    dialog.resultCallback = null
                    dialog.dismissAllowingStateLoss()
                }
                LoadEvent.BLOCK_ACTIVITY -> {
                    // Only an activity implementing LogGate is disabled, and the dialog stays
                    // open.
                    if (activity is LogGate) {
                        activity.setEnabled(false)
                    }
                }
                // Content is now showing: the placeholder goes away, loading becomes true so
                // onDismiss picks its other key, and the cancel button becomes live.
                LoadEvent.SHOW_AD -> {
                    dialog.binding3.placeholderView.visibility = View.GONE
                    dialog.args.loading = true
                    dialog.bindClickListeners()
                }
                LoadEvent.LOAD_SUCCESS -> { }
                LoadEvent.UNKNOWN -> { }
            }
        }
        private fun onCancelClick(dialog: ConfirmDialogFragment, view: View) {
            val message = StringDecoder.decodeBytes(byteArrayOf(), 22)
            val data = StringDecrypt.decrypt2(byteArrayOf(), 17)
            AppLog2.logDebug(message, data)
            // Only args with persistent set turn the click into result -2 and a dismiss.
            if (!dialog.args.persistent) return
            val resultCode = -2
            dialog.setDialogResult(resultCode)
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Nulled on CANCEL, on CLOSE and in onDismiss, so no event reaches the caller after any of
     * those.
     */
    private var resultCallback: ResultCallback<TypedValue2<PageLoad>>? = null
    private lateinit var args: DialogArgs
    /**
     * Set in createBinding; onResult and bindClickListeners use it, so they must run after the
     * view exists.
     */
    private lateinit var binding3: AdContext

    class ResultListenerWrapper(
        private val resultListener: ResultCallback<LoadEvent>) : ResultCallback<TypedValue2<PageLoad>> {
        override fun accept(value: TypedValue2<PageLoad>) {
            resultListener.accept(value.kind)
        }
    }
    data class DialogArgs(
        val title: String,
        val dismissible: Boolean,
        val persistent: Boolean,
        val fullscreen: Boolean) {

        /**
         * Declared in the body, so these three are left out of the data class's equals, hashCode,
         * toString and copy.
         */
        var secondaryText: String? = null
        var resultText: String? = null
        var loading = false
    }

    override fun getTheme(): Int {
        return R.style.nw6
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDefaultHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getElevation(): Int = 49

    private fun bindClickListeners() {
        val listener: View.OnClickListener = View.OnClickListener { view -> onCancelClick(this, view) }
        binding3.cancelButton.setOnClickListener(listener)
    }
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding3 = AdContext.inflate(inflater, group, false)
        // Fullscreen dialogs show the placeholder until a SHOW_AD event hides it.
        if (args.fullscreen) {
            binding3.placeholderView.visibility = View.VISIBLE
        } else {
            binding3.placeholderView.visibility = View.GONE
        }
        return binding3
    }

    override fun getBackgroundDrawable(): Drawable {
        val res = resources
        val colorId = android.R.color.transparent
        val drawable = ResourcesCompat.getDrawable(res, colorId, null)
        // The !! throws if the platform transparent colour cannot be loaded as a drawable.
        return drawable!!
    }

    override fun onCreateDialog(b: Bundle?): Dialog {
        val dialog = super.onCreateDialog(b)
        val window = dialog.window
        if (window != null) {
            // A dim amount of zero leaves the content behind the dialog fully visible.
            window.setDimAmount(0.0f)
        }
        return dialog
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        val listener = resultCallback
        if (listener != null) {
            // The CLOSE event carries a different key once SHOW_AD has set loading.
            val resultKey: String? = if (args.loading) {
                StringDecoder.decodeBytes(byteArrayOf(), 154)
            } else {
                StringDecrypt.decrypt2(byteArrayOf(), 71)
            }
            val pageLoad = PageLoad(args.title)
            listener.accept(TypedValue2(pageLoad, LoadEvent.CLOSE, resultKey))
        }
        resultCallback = null
    }

    override fun onViewCreated(view: View, b: Bundle?) {
        super.onViewCreated(view, b)

        val dialog = dialog
        val window = dialog?.window

        if (window != null) {
            WindowHelper.setLightStatusBarMode(window)
        }

        val title = args.title
        val dismissible = args.dismissible

        AppLog2.logDebug(
            StringDecrypt.decrypt2(byteArrayOf(), 198),
            StringDecrypt.decrypt2(byteArrayOf(), 160)
                + title
                + StringDecrypt.decrypt2(byteArrayOf(), 3)
                + dismissible)

        var showAd = true
        // The order of these branches matters: an empty title always fails, a dismissible dialog
        // loads without checking hasPages, and otherwise a title with no pages is preloaded and
        // this dialog closes. For example, a non-empty title with dismissible false and hasPages
        // false gives preload, then result -2 and a dismiss.
        when {
            title.isEmpty() -> {
                AppLog2.logDebug(
                    StringDecrypt.decrypt2(byteArrayOf(), 150),
                    StringDecrypt.decrypt2(byteArrayOf(), 199))
                showAd = false
            }
            dismissible -> {}
            !PageLoader.instance.hasPages(title) -> {
                AppLog2.logDebug(
                    StringDecrypt.decrypt2(byteArrayOf(), 148),
                    StringDecrypt.decrypt2(byteArrayOf(), 124))
                PageLoader.instance.preload(title)
                showAd = false
            }
        }
        if (showAd) {
            showAd(title)
        } else {
            // The dismiss also triggers onDismiss, which sends CLOSE with the non-loading key if
            // the callback is still set.
            setDialogResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads into the adContainer view, passing this fragment to the loader; the first lambda sends
     * each PageLoad to submitResult and the second sends each result to onResult.
     */
    private fun showAd(title: String) {
        PageLoader.instance.loadWithLifecycle(
            title,
            ViewGroupHost(binding3.adContainer),
            this,
            { submitResult(this, it) },
            { onResult(this, it) })
    }
}
