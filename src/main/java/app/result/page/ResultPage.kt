package app.result.page

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The page shown when a card's tasks are done; its button hands the page on as done. */
class ResultPage : Fragment() {

    private var callback: ((Fragment, Boolean, Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(ctx).apply { id = android.R.id.text1; text = arguments?.getCharSequence(KEY_TEXT) })
            addView(TextView(ctx).apply {
                id = android.R.id.button1
                text = "OK"
                setOnClickListener { finish(true) }
            })
        }
    }

    /** Reports the page as done (once). */
    fun finish(success: Boolean) {
        val cb = callback ?: return
        callback = null
        cb(this, success, false)
    }

    companion object {
        private const val KEY_TEXT = "text"

        @JvmStatic
        fun newInstance(callback: (Fragment, Boolean, Boolean) -> Unit): ResultPage =
            ResultPage().also { it.callback = callback }
    }
}
