package com.app.feature.launch.viewmodel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.download.model2.AdCallbackHost
import app.lottie.playback.AnimationLoader

/**
 * The last step of LaunchActivity's run: the tool card's result page. It shows the card's result step
 * ([app.feature.gate.ui.FeatureGate.showFragment] with [AdCallbackHost.RESULT]) in its own container, then gives
 * true to the run once it stands; with no card (the step flow's view model could not find it) it gives false.
 */
class TrialZoneFragment : Fragment() {

    private var callback: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(requireActivity())[AnimationLoader::class.java]
        val shown = runCatching {
            model.requireLoader().showFragment(requireActivity(), view as ViewGroup, AdCallbackHost.RESULT)
        }.isSuccess
        callback?.invoke(shown)
        callback = null
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: (Boolean) -> Unit): TrialZoneFragment =
            TrialZoneFragment().also { it.callback = callback }
    }
}
