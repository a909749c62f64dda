/*
 * Drives a home screen whose ClockViewModel is shared with the host activity. Once the activity is
 * created, it binds the view model, refreshes times, logs the screen, runs a Swiper on a text view
 * for the life of the view, adds a child fragment from FragmentHost, and fills a temperature range
 * and icon from account goal state. A footer image toggles a popup. Tapping the popup's text opens
 * a confirm dialog that, on accept, marks the daily quota, opens a routed page, logs an event and
 * closes the activity.
 */
package app.ads.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.b.x.StringDecoder
import app.account.state.AccountRepository
import app.ads.fragment.appVersionKey.AdTemplateView
import app.clock.viewmodel.ClockViewModel
import app.device.util.DailyQuota
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.guard.ActivityLauncher
import app.launch.DebugLog
import app.router.fragment.FragmentRouter
import app.text.decrypt.StringDecrypt
import app.ui.FragmentHost
import app.ui.binding2.AdContext
import app.weather.model.IconResolver
import app.widget.swiper.Swiper
import app.lifecycle.observer.LifecycleCallbacks
import app.lifecycle.observer.bind
import app.analytics.keys.CipherKeys
import app.analytics.tracker.EventTracker
import kotlinx.coroutines.launch

/**
 * 主页 Fragment（ViewModel 与所在 Activity 共享）
 */
class HomeFragment : BaseBindingFragment<AdContext>() {

    /**
     * Scoped to requireActivity(), so fragments in the same activity share one instance; lazy, so
     * the lookup waits for first use, which must come after the fragment is attached.
     */
    private val viewModel: ClockViewModel by lazy {
        ViewModelProvider(requireActivity())[ClockViewModel::class.java]
    }

    companion object {
        val logTag = CipherKeys.keyLogTag()
        
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdContext =
        AdContext.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.batchSize.text = StringDecoder.decodeBytes(
            byteArrayOf(),
            0x50.toInt()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val platformName = binding.platformName
        // Posting defers popup setup until the view has been attached and queued messages have
        // run.
        platformName.post {
            setupImagePreview(platformName)
        }

        binding.viewModel = viewModel
        // refreshTimes runs in fragmentScope rather than blocking this callback.
        fragmentScope.launch { viewModel.refreshTimes() }
        DebugLog.analytics().logScreen(CipherKeys.keyHomeShown())
        initPlaceholder()

        // ---- ① 组装 Swiper ----
        val swiper = Swiper().apply {
            // Advances every 2800 ms.
            setIntervalMs(2800L)
        }

        // Tied to the view lifecycle rather than the fragment, so detach runs when the view is
        // destroyed and the swiper does not outlive the binding it was attached to.
        viewLifecycleOwner.lifecycle.bind(object : LifecycleCallbacks {
            override fun onCreate(owner: LifecycleOwner) {
                swiper.attach(binding.batchSize);
            }
            override fun onDestroy(owner: LifecycleOwner) { swiper.detach() }
        })


        // createFragment can return null, in which case no child fragment is added.
        val layerMarquee = FragmentHost.instance().createFragment(0, StringDecoder.decodeBytes(
            byteArrayOf(),
            0xB5.toInt()
        ))
        
        if (layerMarquee != null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved, but
            // the transaction is then not restored.
            childFragmentManager.beginTransaction()
                .add(R.id.a1_, layerMarquee,
                     StringDecoder.decodeBytes(
                         byteArrayOf(),
                         0xD7.toInt()
                     ))
                .commitAllowingStateLoss()
        }
        observeData()
    }

    private fun initPlaceholder() {
    }

    private fun observeData() {
        // Registers the observer before calling refreshState, so the refreshed state reaches it;
        // viewLifecycleOwner stops updates once the view is gone.
        AccountRepository.let { repo ->
            repo.getGoalState().observe(viewLifecycleOwner) { data ->
                val t = data.items!![0];
                binding.adContainer.visibility = View.VISIBLE
                val icon = IconResolver.iconForKeySecondary(t.lifeLv.toString())
                // For example, low 12 and high 20 give "12~20" followed by the decrypted suffix.
                binding.index.text = "${t.temperatureLow}~${t.temperatureHigh}" + StringDecrypt.decrypt2(
                    byteArrayOf(),
                    0xCE.toInt()
                )
                binding.position.setImageResource(icon)
            }; repo.refreshState()
        }
    }

    /** 初始化页脚预览相关 */
    private fun setupImagePreview(footer: ImageView) {
        // Skips setup when the fragment is no longer attached to a context.
        if (context == null) return

        // Built once per setup call, and this single instance is reused by every footer click
        // below.
        val popup = AdTemplateView.builder()
            .setDismissible(false)
            .setLayout(requireContext(), R.layout.tsn)
            .setCancelable(true)
            .setOnBind { root, tt ->
                (root.findViewById<View>(R.id.oqv) as TextView)
                    .apply {
                        text = StringDecrypt.decrypt2(
                            byteArrayOf(),
                            0x1B.toInt()
                        )
                        // Hides the popup first so the dialog is not shown on top of it.
                        setOnClickListener {
                            DebugLog.analytics().log(CipherKeys.keyPopupShown())
                            tt.hide()
                            showExitDialog()
                        }
                    }
            }
            .setOnDismiss { disableClickTemporarily(footer) }
            .build()

        // Toggles: a click opens the popup when hidden and closes it when showing.
        footer.setOnClickListener {
            if (!popup.isShowing) {
                DebugLog.analytics().log(CipherKeys.keyAdOpen())
                popup.showAt(footer, 2, 0)
                // Stays disabled while the popup is up and is re-enabled only through the dismiss
                // callback.
                footer.isEnabled = false
            } else {
                DebugLog.analytics().log(CipherKeys.keyAdClose())
                popup.hide()
            }
        }
    }

    private fun disableClickTemporarily(imageView: ImageView) {
        DebugLog.analytics().log(CipherKeys.keyTempDisable())
        // Re-enables the footer after 200 ms, so a touch that dismissed the popup cannot reopen it
        // within that window.
        imageView.postDelayed({ imageView.isEnabled = true }, 200)
    }

    private fun showExitDialog() {
        // The positive action marks the quota with false, opens the routed page, logs the event
        // and then finishes the hosting BaseActivity.
        AlertDialog.Builder(requireContext(), R.style.u37)
            .setTitle(StringDecoder.decodeBytes(
                byteArrayOf(),
                0xA6.toInt()
            ))
            .setMessage(StringDecoder.decodeBytes(
                byteArrayOf(),
                0x9C.toInt()
            ))
            .setPositiveButton(StringDecrypt.decrypt2(
                byteArrayOf(), 0x71.toInt())) { _, _ ->
                DailyQuota.markChecked(false)
                FragmentRouter.openPage(this, StringDecrypt.decrypt2(
                    byteArrayOf(),
                    0x33.toInt()
                ))
                EventTracker.get().logEvent(
                    ActivityLauncher.getTag(),
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0xAA.toInt()
                    )
                )
                (activity as? BaseActivity)?.run {
                    finish()
                    // Called right after finish so the activity closes with no transition
                    // animation.
                    overridePendingTransition(0, 0)
                }
            }
            .setNegativeButton(StringDecoder.decodeBytes(
                byteArrayOf(),
                0x2F.toInt()
            )) { _, _ -> }
            .create().apply {
                show()
                // Button colors are set after show(), because the dialog's buttons exist only once
                // it has been created and shown.
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
    }

    override fun onDestroyView() { super.onDestroyView() }
}
