package app.ui.dialog

import android.content.DialogInterface
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.text.TextLayoutBase
import app.ui.base.BaseDialogFragment
import io.reactivex.rxjava3.core.Observable

/**
 * The prompt that LaunchActivity shows on a back press during a tool card's run (layout y9j, as
 * app.dialog.confirm.ConfirmDialogFragment): its first text stays ([DialogInterface.BUTTON_POSITIVE], -1), its
 * second leaves ([DialogInterface.BUTTON_NEGATIVE], -2); [showForResult] shows it and gives the choice.
 */
class PromptDialogFragment : BaseDialogFragment<TextLayoutBase>(R.layout.y9j) {

    override val width: Int get() = resources.displayMetrics.let { it.widthPixels - (80 * it.density).toInt() }

    override val height: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override val gravity: Int get() = Gravity.CENTER

    override fun onInitViews() {
        super.onInitViews()
        binding.firstText.setOnClickListener { finishWithResult(DialogInterface.BUTTON_POSITIVE) }
        binding.secondText.setOnClickListener { finishWithResult(DialogInterface.BUTTON_NEGATIVE) }
    }

    fun showForResult(fragmentManager: FragmentManager, tag: String): Observable<Int> =
        observeResult(fragmentManager, tag)

    companion object {
        @JvmStatic
        fun newInstance(): PromptDialogFragment? = PromptDialogFragment().apply { arguments = Bundle() }
    }
}
