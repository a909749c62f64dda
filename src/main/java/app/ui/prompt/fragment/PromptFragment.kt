/*
 * Drives a one-shot prompt flow for the ModuleInfo passed in the arguments. initViews restores the
 * view-model session from that info or finishes the host. Each resume then builds a StepChain
 * whose four step blocks set a step number, log, and either resume their continuation at once or
 * hand it to a child fragment or an ad callback. AdLoadViewModel is scoped to the activity, so the
 * releases in onDestroyView and the dismiss in onStop act on state that outlives this fragment's
 * view.
 */
package app.ui.prompt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.text.codec.StringDecoder
import app.base.BaseBindingFragment
import app.base.core.core.core.page.steps.StepBinder
import app.base.core.core.core.app.StepChain
import app.base.core.model.core.CipherKeys
import app.feature.ui.views.PromptBinding
import app.guard.AdShowGuard
import app.module.info.ModuleInfo
import app.databinding.mapper5.BindingAction
import app.feature.ui.prompt.core.page.model.SessionStore
import app.ui.toast.ToastHelper
import app.common.notice.FragmentHelper
import app.text.decrypt.StringDecrypt
import app.ads.page.app.core.state.common.AdContext
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Prompt page that runs a chain of four steps. Each step either shows a child
 * fragment in the container or an ad, and resumes the chain with its result.
 * Confirming or cancelling the chain finishes the host activity.
 */
class PromptFragment : BaseBindingFragment<PromptBinding>(), BindingAction {

    companion object {
        val tag : String = CipherKeys.fragmentTag()
        val ARG = CipherKeys.argumentKey()

        /**
         * The info is stored under ARG as a Parcelable, and initViews reads it back with the same
         * key.
         */
        fun newInstance(info: ModuleInfo) = PromptFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG, info) }
        }
    }

    /**
     * Resolved lazily through requireActivity, so the first access must happen while the fragment
     * is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[AdLoadViewModel::class.java]
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PromptBinding =
        PromptBinding.inflate(inflater, container, false)

    /**
     * Called from onStop. It marks the guard as shown before dismissing through the view model,
     * and any exception is only logged, so stopping does not throw from here.
     */
    override fun run() {
        try {
            AdShowGuard.getInstance().markShown()
            viewModel.dismiss(requireActivity())
        } catch (e: Exception) {
            viewModel.getLogger().logError(StringDecoder.decode(byteArrayOf(), 158))
        }
    }

    override fun initViews() {
        // Missing arguments pass null to restoreSession. A false result finishes the activity and
        // skips setupViews.
        if (!viewModel.restoreSession(arguments?.getParcelable<ModuleInfo>(ARG))) {
            finishHost(); return
        }
        setupViews()
    }

    /**
     * A fresh chain is built on every resume, so coming back to the fragment re-registers both
     * handlers and all four steps.
     */
    override fun onRunOnResume() {
        super.onRunOnResume()
        val scope = fragmentScope
        with(StepChain.create()) {
            onConfirm {
                viewModel.getLogger().logEvent(StringDecoder.decode(byteArrayOf(), 232))
                finishHost()
            }
            onCancel {
                viewModel.getLogger().logEvent(StringDecoder.decode(byteArrayOf(), 126))
                finishHost()
            }
            StepBinder.ensureAll(this@PromptFragment, this) { continuation ->
                viewModel.setStep(1)
                val hasStored = viewModel.hasStoredValue()
                viewModel.getLogger().logStep(PromptFragment.tag, StringDecoder.decode(byteArrayOf(), 49) + hasStored + "]")
                viewModel.preload()
                viewModel.reloadConfig()
                // With no stored value, step 1 resumes with true and shows no fragment. preload
                // and reloadConfig have still run by this point.
                if(hasStored.not()){
                    continuation.resume(true)
                    return@ensureAll
                }
                // When the child fragment asks for it, the ad is shown before the step resumes
                val fragment = viewModel.getSession().createIntroFragment { _, result, shown ->
                    if (shown) showAdWithToast(continuation) else continuation.resume(result)
                }
                FragmentHelper.replaceFragment(
                    childFragmentManager, fragment,
                    binding.fragmentContainer.id, StringDecrypt.decrypt(byteArrayOf(), 11)
                )
            }
            StepBinder.ensureAll(this@PromptFragment, this) { continuation ->
                viewModel.setStep(2)
                val hasStored = viewModel.hasStoredValue()
                viewModel.getLogger().logStep(PromptFragment.tag, StringDecrypt.decrypt(byteArrayOf(), 183) + hasStored + "]")
                // Like step 1, step 2 is skipped with true when nothing is stored.
                if(hasStored.not()){
                    continuation.resume(true)
                    return@ensureAll
                }
                val fragment = viewModel.getSession().createConfirmFragment { _, result ->
                    continuation.resume(result)
                }
                FragmentHelper.replaceFragment(
                    childFragmentManager, fragment,
                    binding.fragmentContainer.id, StringDecrypt.decrypt(byteArrayOf(), 111)
                )
            }
            StepBinder.ensureAll(this@PromptFragment, this) { continuation ->
                viewModel.setStep(3)
                // Step 3 resumes straight away with true unless an ad is pending.
                val hasPending = viewModel.hasPendingAd()
                viewModel.getLogger().logStep(PromptFragment.tag, StringDecoder.decode(byteArrayOf(), 120) + hasPending + "]")
                if(hasPending.not()){
                    continuation.resume(true)
                    return@ensureAll
                }
                // LOADED hides the container but does not resume. Only CANCELLED or FAILED resume
                // with true, and any other value leaves the step waiting.
                viewModel.showPendingAd(requireActivity()) { value ->
                    when(value){
                        AdContext.LOADED -> {
                            binding.fragmentContainer.visibility = View.GONE
                        }
                        AdContext.CANCELLED , AdContext.FAILED -> {
                            continuation.resume(true)
                        }
                        else -> { }
                    }
                }
            }
            StepBinder.ensureAll(this@PromptFragment, this) { continuation ->
                viewModel.setStep(4)
                // The container is made visible again, because step 3 or showAdWithToast may have
                // set it to GONE.
                binding.fragmentContainer.visibility = View.VISIBLE
                val fragment = viewModel.getSession().createFinalFragment { _, result ->
                    continuation.resume(result)
                }
                FragmentHelper.replaceFragment(
                    childFragmentManager, fragment,
                    binding.fragmentContainer.id, StringDecoder.decode(byteArrayOf(), 160)
                )
            }
            // The launch comes after both handlers and all four steps are registered in this
            // block.
            scope.launch {
                prompts()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each view destruction releases view-model resources and clears the SessionStore
        // singleton.
        viewModel.release()
        SessionStore.getInstance().clear()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the fragment runs the guard-and-dismiss path in run().
        run()
    }

    // Shows a loading toast while the ad loads; resumes with false if the ad is cancelled or fails
    private fun showAdWithToast(continuation: Continuation<Boolean>) {
        // The toast is built before loading starts but is shown only once the ad reports LOADED.
        val toast = ToastHelper.makeToast(requireActivity(), viewModel.getSession().progress.message)
        viewModel.loadAndShow(true, requireActivity()) { value ->
            when(value){
                AdContext.LOADED -> {
                    binding.fragmentContainer.visibility = View.GONE
                    toast.show()
                }
                AdContext.CANCELLED , AdContext.FAILED -> {
                    // Step 1 here resumes with false, while step 3 resumes with true on the same
                    // CANCELLED or FAILED values.
                    continuation.resume(false)
                    toast.cancel()
                }
                else -> { }
            }
        }
    }

    private fun finishHost() {
        // When the fragment is detached and activity is null, this does nothing.
        activity?.finish()
    }

    private fun setupViews() {
    }
}
