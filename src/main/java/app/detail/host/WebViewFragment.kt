/*
 * Shows a web page whose behavior is driven by an activity-scoped AdRequestParams view model. The
 * back callback is registered in onInit; onActivityCreated then gets an injector from the router,
 * stops if none is returned, lets it act on the fragment, picks up an optional AdapterCreator,
 * binds the view model and holder to the web view and loads index as the URL. Back presses go to
 * the view model first, a scroll listener reports index once, and the web view is destroyed with
 * the view.
 */
package app.detail.host

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.base.HostActivity
import app.core.binding.Registry
import app.core.binding.generated.AdHost
import app.core.binding.scroll.ScrollReporter
import app.di.databinding.listed.Log2
import app.router.Router
import app.router.fragment.index
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import garteVia.ILLlLIllLl1l.ILLl111IL.ILLl111IL.IILLlIl.ILLl111IL
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

class WebViewFragment : BaseBindingFragment<AdHost>() {

    @JvmField var index: String = ""
    @JvmField var title: String = ""
    @JvmField var flushBatch: Boolean = false
    @JvmField var appVersionKey: String = StringDecrypt.decrypt2(byteArrayOf(), 157)

    var cacheSize: AdapterCreator? = null
    /**
     * Set after the scroll report is sent, so each fragment instance reports at most once.
     */
    private var flushRetries = AtomicBoolean(false)

    /**
     * Scoped to the activity, so fragments of one activity share a single instance; lazy because
     * requireActivity fails before the fragment is attached.
     */
    private val gsonHolder: Lazy<AdRequestParams> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AdRequestParams::class.java)
    }
    private val paramsHolder: AdRequestParams
        get() = gsonHolder.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdHost {
        return AdHost.inflate(inflater, container, false)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Bound to this fragment as lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, cacheTtl)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a registered injector the page is not set up
        val injector = (Router.getDefaultRouter().index(StringDecoder.decodeBytes(byteArrayOf(), 249)) as HostInjectors.Injector?)
            ?: return
        // Runs before index, title, flushBatch and appVersionKey are read below, so values it
        // assigns take effect for this setup.
        injector.flushBatch(this)

        (ILLl111IL.ILLlLIllLl1l()
            .ILLl111IL(StringDecrypt.decrypt2(byteArrayOf(), 202))
            .navigation() as? AdapterCreator)
            ?.let { cacheSize = it }

        binding.setViewModel(paramsHolder)

        // Falls back to a default key when the field is empty.
        if (appVersionKey.isNullOrEmpty()) {
            appVersionKey = StringDecoder.decodeBytes(byteArrayOf(), 197)
        }

        // Stays null when no AdapterCreator was obtained; attach is then skipped while bind still
        // receives null.
        val adMgr = cacheSize?.getHolder(appVersionKey)

        binding.webView.let { webView ->
            paramsHolder.bind(webView, title, adMgr, flushBatch)
        }

        adMgr?.attach(requireActivity(), requireActivity(), binding.webView)

        paramsHolder.cacheSize(index)

        binding.backButton.setOnClickListener {
            // The on-screen back button goes to the view model with the web view rather than
            // closing the screen directly.
            paramsHolder.flushRetries(binding.webView)
        }

        // Loaded only after the view model and holder are attached to the web view.
        binding.webView.loadUrl(index)

        observeScroll()
    }

    private val cacheTtl = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A back press the view model does not handle closes the host screen
            if (!paramsHolder.cacheTtl(binding.webView)) {
                // Disabling the callback keeps later back presses from reaching the view model
                // while the screen closes.
                isEnabled = false
                Log2.Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 38))
                (activity as? HostActivity)?.let { host ->
                    host.lifecycleScope.launch { host.closeScreen() }
                }
            }
        }
    }

    private fun observeScroll() {
        // View scroll-change listeners exist only from API 23, so older devices never send the
        // report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Reported only once, when the page is scrolled past two thirds of the screen height
            binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                if (!flushRetries.get()) {
                    val dm = ScreenUtils.getScreenSize(activity)
                    // For a screen height of 1920 the threshold is 2 * 1920 / 3 = 1280, so a
                    // scrollY of 1280 or more triggers the report; integer division rounds down.
                    if (scrollY >= 2 * dm[1] / 3) {
                        (Registry.instance.navigate(StringDecoder.decodeBytes(byteArrayOf(), 108)) as ScrollReporter?)?.index(index)
                        flushRetries.set(true)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while stopping or destroying the web view is swallowed so view teardown
        // still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) {
        }
    }
}
