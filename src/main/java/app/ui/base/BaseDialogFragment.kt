/*
 * Provides a generic base for dialog fragments that inflate a data-binding layout, show it in a
 * custom AppCompatDialog window sized and placed by overridable properties, and report an integer
 * result. onCreateDialog builds the inner dialog, onCreateView inflates the binding, and
 * onViewCreated then calls onInitViews before onViewReady for subclasses. Results go through a
 * lazily created FragmentResultSubject: callers subscribe with observeResult, and finishWithResult
 * emits a value before dismissing. The binding is set in onCreateView and unbound in onDestroy, so
 * subclasses should only use it within that span.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.databinding.mapper4.dataIndex.AdTemplateView.FragmentResultSubject
import app.databinding.mapper4.dataIndex.AdTemplateView.FragmentResultSubjectImpl
import app.ui.util2.StatusBarHelper
import io.reactivex.rxjava3.core.Observable

open class BaseDialogFragment<B : ViewDataBinding>(
    @param:LayoutRes val layoutRes: Int
) : AppCompatDialogFragment() {
    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    private var resultSubject: FragmentResultSubject<Int>? = null
    private var fullScreen: Boolean = false
    protected open val width: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    protected open val height: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT
    protected open val gravity: Int
        get() = Gravity.NO_GRAVITY
    private var cancelableOnTouchOutside: Boolean = false
    /**
     * Creates the subject through createResultSubject on first access and reuses it afterwards, so
     * emitResult and observeResult share one instance.
     */
    private val resultSubjectInternal: FragmentResultSubject<Int>?
        get() {
            if (resultSubject == null) {
                resultSubject = createResultSubject()
            }
            return resultSubject
        }


    open fun emitResult(result: Int) {
        resultSubjectInternal?.emit(result)
    }


    protected open fun createResultSubject(): FragmentResultSubject<Int> {
        return FragmentResultSubjectImpl(this)
    }


    /**
     * Emits before dismissing so observers get the value while the fragment still exists;
     * dismissAllowingStateLoss lets this run even after the fragment manager has saved its state.
     */
    fun finishWithResult(result: Int) {
        emitResult(result)
        dismissAllowingStateLoss()
    }


    fun observeResult(fragmentManager: FragmentManager, resultRequestKey: String): Observable<Int> {
        // The non-null assertion holds because resultSubjectInternal assigns createResultSubject's
        // non-null result before returning.
        return resultSubjectInternal!!.observe(fragmentManager, resultRequestKey, this)
    }


    protected open fun isFullScreen(): Boolean {
        return this.fullScreen
    }


    protected open fun isCancelableOnTouchOutside(): Boolean {
        return this.cancelableOnTouchOutside
    }


    /**
     * With no context it falls back to the default dialog. Otherwise setCancelable(false) comes
     * after setCanceledOnTouchOutside, so it sets the dialog's cancelable flag last; the fragment
     * is marked non-cancelable too, since DialogFragment reapplies its own flag to the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context: Context? = getContext()
        if (context != null) {
            val dialog: Dialog = FullScreenDialog(context, theme)
            dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside())
            dialog.setCancelable(false)
            setCancelable(false)
            return dialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the DialogFragment attaches the returned root view to the
        // dialog itself.
        binding = DataBindingUtil.inflate(inflater, this.layoutRes, container, false)
        binding!!.setLifecycleOwner(this)
        return binding!!.getRoot()
    }

    /**
     * Relies on onCreateView having assigned the lateinit binding; otherwise these calls throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.setLifecycleOwner(null)
    }


    /**
     * Both hooks run after the binding exists, onInitViews first and then onViewReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitViews()
        onViewReady()
    }


    protected open fun onViewReady() {
    }


    protected open fun onConfigureWindow(window: Window) {
    }


    protected open fun onInitViews() {
    }


    /**
     * Applies the fragment's width, height and gravity to its window when created, and zeroes
     * decor padding each time it starts.
     */
    private inner class FullScreenDialog(context: Context, themeId: Int) :
        AppCompatDialog(context, themeId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val window = getWindow()
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                window.setLayout(this@BaseDialogFragment.width, this@BaseDialogFragment.height)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    window.setClipToOutline(true)
                }
                // NO_GRAVITY means the window keeps its default gravity.
                if (this@BaseDialogFragment.gravity != Gravity.NO_GRAVITY) {
                    window.setGravity(this@BaseDialogFragment.gravity)
                }

                // Draw the system bar backgrounds unless the dialog is full screen
                if (!isFullScreen()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }

                // Runs last, so anything a subclass sets here overrides the defaults applied
                // above.
                this@BaseDialogFragment.onConfigureWindow(window)
            }
        }

        public override fun onStart() {
            super.onStart()

            val window = getWindow()
            if (window != null) {
                // Done in onStart, after onCreate, and repeated on each start; zeroing the decor
                // view's padding keeps the layout size set in onCreate from being inset.
                StatusBarHelper.makeFullscreen(window)
                window.getDecorView().setPadding(0, 0, 0, 0)
            }
        }
    }
}
