package app.items

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.android.util.ThemeColorUtils
import app.telvezo.EventTracker
import app.telvezo.SettingsAccessor
import app.common.notice.NoticeHelper
import app.dialog.ViewCacheFragment
import app.base.AppHolder
import app.base.ScreenDimens
import app.prefs.loader.ServiceFacade
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import cacheSize.ui.widget.ImageLoader
import com.b.x.StringDecoder
import app.databinding.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class actionCallback : ViewCacheFragment() {

    private lateinit var binding: ImageRequest

    // Views already looked up by id, cleared when the view is destroyed
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(ItemsViewModel::class.java)
    }

    /**
     * Width is 86% of the screen width, rounded to the nearest pixel; for example, a 1080 px
     * screen gives 928.8, which rounds to 929.
     */
    override fun getDialogWidth(): Int {
        return (ScreenDimens.getScreenWidth() * 0.86f).roundToInt()
    }

    /**
     * Assigns the binding that bindTexts and onActivityCreated read, so this must run before
     * either of them, and wires both buttons before the texts are set.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ImageRequest.inflate(inflater, container, false)
        binding.confirmButton.setOnClickListener { animateThenClose() }
        binding.cancelButton.setOnClickListener {
            EventTracker.trackEvent(
                StringDecrypt.decrypt2(byteArrayOf(), 7),
                mapOf(
                    StringDecrypt.decrypt2(byteArrayOf(), 126) to StringDecoder.decodeBytes(
                        byteArrayOf(),
                        205
                    )
                )
            )
            // Cancel reports -2 to submitValue, while the confirm path in confirmAndDismiss
            // reports -1.
            submitValue(-2)
            dismissAllowingStateLoss()
        }
        bindTexts()
        return binding
    }

    private fun bindTexts() {
        binding.cancelButton.setText(StringDecoder.decodeBytes(byteArrayOf(), 138))
        binding.titleView.setText(StringDecrypt.decrypt2(byteArrayOf(), 251))
        binding.bodyView.setText(StringDecoder.decodeBytes(byteArrayOf(), 0))
        binding.footerView.setText(StringDecoder.decodeBytes(byteArrayOf(), 178))
        binding.linkView.setText(StringDecrypt.decrypt2(byteArrayOf(), 69))
    }

    /**
     * Runs on the main dispatcher so the animation touches views on the UI thread; the 500 ms
     * delay suspends rather than blocks, letting the animation play before confirmAndDismiss
     * closes the dialog.
     */
    private fun animateThenClose() {
        getScope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            confirmAndDismiss()
        }
    }

    private fun confirmAndDismiss() {
        EventTracker.trackEvent(
            StringDecoder.decodeBytes(byteArrayOf(), 92),
            mapOf(
                StringDecrypt.decrypt2(byteArrayOf(), 87) to StringDecoder.decodeBytes(
                    byteArrayOf(),
                    14
                )
            )
        )
        // Order here is: report -1, store one shared timestamp in both stores, flush pending work,
        // and only then dismiss.
        submitValue(-1)
        // Read once so SettingsStore and SettingsAccessor receive the identical time value.
        val now = System.currentTimeMillis()
        SettingsStore.getInstance().setLastSyncTime(now)
        SettingsAccessor.saveDismissTime(now)
        ServiceFacade.flushPending()
        // dismissAllowingStateLoss closes the dialog even if the host state has already been
        // saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    /**
     * Relies on createBinding having already set binding; binding the activity-scoped view model
     * here lets the layout observe the data that loadData fills.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        viewModel.loadData()
        val appHolder = AppHolder
        // Both clickable icons are tinted with the accent color resolved from the application
        // context, and each click sends a raw event before opening its notice page.
        ImageLoader.load(binding.retryBackoff, ThemeColorUtils.resolveAccentColor(appHolder.getContext()))
        binding.retryBackoff.setOnClickListener {
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 113))
            NoticeHelper.instance.openPrivacyPolicy()
        }
        ImageLoader.load(binding.platformName, ThemeColorUtils.resolveAccentColor(appHolder.getContext()))
        binding.platformName.setOnClickListener {
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 193))
            NoticeHelper.instance.openUserAgreement()
        }
        // LinkMovementMethod makes clickable spans in these two text views respond to taps instead
        // of being inert text.
        binding.linkView.movementMethod = LinkMovementMethod.getInstance()
        binding.footnoteView.movementMethod = LinkMovementMethod.getInstance()
        EventTracker.trackEvent(
            StringDecoder.decodeBytes(byteArrayOf(), 119),
            mapOf(
                StringDecoder.decodeBytes(byteArrayOf(), 2) to StringDecoder.decodeBytes(
                    byteArrayOf(),
                    205
                )
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disables back-press and outside-tap dismissal, so only the confirm or cancel buttons
        // close the dialog.
        isCancelable = false
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * A cache hit is returned directly; otherwise the id is searched in the fragment's root view
     * and only found views are cached, so with no view (before creation or after onDestroyView)
     * the result is null.
     */
    override fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            val r = view
            if (r != null) {
                v = r.findViewById<View>(id)
                if (v != null) viewCache[id] = v
            }
        }
        return v
    }

    /**
     * Clearing the cache after the view is destroyed stops stale views from being returned once a
     * new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        @JvmStatic
        fun newInstance(): actionCallback {
            // Always attaches an empty Bundle, so the fragment takes no arguments and all of its
            // state comes from the shared view model.
            val args = Bundle()
            val fragment = actionCallback()
            fragment.arguments = args
            return fragment
        }
    }
}
