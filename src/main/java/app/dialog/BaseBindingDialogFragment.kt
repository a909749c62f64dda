/*
 * Base dialog fragment whose content comes from a data binding that the subclass supplies, shown
 * in its own BindingDialog, with a lazily built ObservableState for handing results to callers.
 * The binding is created in createContentView. One frame after onActivityCreated, it gets this
 * fragment as lifecycle owner and then onBindingReady runs. onDestroyView unbinds it and empties
 * the view cache. Window size, background, elevation and gravity are read from the overridable
 * hooks once, in BindingDialog.onCreate.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.di.databinding.AdRequestParams
import app.di.databinding.BaseDialogFragment
import app.ui.widget.view.layout.util.drawable.AdTemplateView
import cacheSize.display.util.DpConverter
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

/**
 * 基于 DataBinding 的通用对话框基类，约定窗口尺寸、背景和结果流转。
 */
abstract class BaseBindingDialogFragment<T : Any> : BaseDialogFragment() {

    /**
     * Built on the first submitValue or observe call and reused afterwards.
     */
    private var viewModel: ObservableState<T>? = null
    private var binding: ViewDataBinding? = null
    /**
     * Zero or negative means no ratio, so the window uses getDefaultHeight.
     */
    private var aspectRatio: Float = 0f

    /**
     * Holds views by id for findCachedView; it is cleared in onDestroyView so views from a
     * destroyed layout are not returned.
     */
    @JvmField
    val viewCache16: MutableMap<Int, View> = mutableMapOf()

    /**
     * Rounded 8dp corners are applied only if the fragment has a context when this is first read.
     */
    private val defaultBackground: Drawable by lazy {
        AdTemplateView(context, Color.WHITE).apply {
            this@BaseBindingDialogFragment.context?.let { setCornerRadius(DpConverter.dpToPx(it, 8)) }
        }
    }

    abstract fun createViewModel(): ObservableState<T>
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?
    open fun onBindingReady() = Unit
    /**
     * Screen width minus a 72dp margin; without a context, 72 raw pixels are subtracted instead.
     */
    open fun getDialogWidth(): Int =
        AdRequestParams.getScreenWidth() - (context?.let { DpConverter.dpToPx(it, 72) } ?: 72)
    open fun getDefaultHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getBackgroundDrawable(): Drawable = defaultBackground

    /**
     * 返回负数时不设置阴影
     */
    open fun getElevation(): Int = -1

    /**
     * Zero leaves the window's gravity unchanged.
     */
    open fun getGravity(): Int = 0

    /** 子类可在此调用 window 原生方法微调位置/动画等。 */
    open fun configureWindow(window: Window) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment pick its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BindingDialog asserts that context is non-null, so the fragment must be attached here.
        return BindingDialog(context, theme)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val created = createBinding(inflater, container)
        binding = created
        return created?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache16.clear()
    }

    /**
     * Unlike onDestroyView, this also drops the reference, so a binding posted by scheduleBind
     * later gets no lifecycle owner.
     */
    fun clearBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }

    fun scheduleBind() {
        // The posted callback runs on the next frame. onBindingReady therefore runs after the view
        // exists, and it runs even if the binding was cleared meanwhile.
        Choreographer.getInstance().postFrameCallback {
            binding?.setLifecycleOwner(this@BaseBindingDialogFragment)
            onBindingReady()
        }
    }

    private fun ensureViewModel(): ObservableState<T>? {
        if (viewModel == null) {
            viewModel = createViewModel()
        }
        return viewModel
    }

    open fun submitValue(value: T) {
        ensureViewModel()?.setValue(value)
    }

    /**
     * The fragment manager, the key and this fragment are all passed to ObservableState.observe.
     */
    fun observe(fragmentManager: FragmentManager, requestKey: String?): Observable<T> =
        ensureViewModel()!!.observe(fragmentManager, requestKey, this)

    /**
     * A lookup that finds nothing, or one made before the view exists, returns null and caches
     * nothing.
     */
    override fun findCachedView(id: Int): View? {
        val existing = viewCache16[id]
        if (existing != null) return existing
        val root = view ?: return null
        val view = root.findViewById<View>(id)
        if (view != null) {
            viewCache16[id] = view
        }
        return view
    }

    fun setAspectRatio(ratio: Float) {
        this.aspectRatio = ratio
    }

    fun getAspectRatio(): Float = aspectRatio

    inner class BindingDialog(
        context: Context?,
        themeResId: Int
    ) : AppCompatDialog(context!!, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val dialogWindow = window ?: return
            dialogWindow.setBackgroundDrawable(getBackgroundDrawable())
            val width = getDialogWidth()
            val defaultHeight = getDefaultHeight()
            val ratio = getAspectRatio()
            // 设置了宽高比且宽度为正值时，按宽度换算高度
            val height = if (ratio > 0f && width > 0) {
                ((width.toFloat()) / ratio).roundToInt()
            } else {
                defaultHeight
            }
            // For example, width 900 with ratio 1.5 gives height 600. WRAP_CONTENT or MATCH_PARENT
            // widths are negative, so they keep the default height.
            dialogWindow.setLayout(width, height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Window.setClipToOutline exists only from API 22, hence the version check.
                dialogWindow.setClipToOutline(true)
            }
            if (getElevation() >= 0) {
                // The value is applied as pixels, not dp.
                dialogWindow.decorView.elevation = getElevation().toFloat()
            }
            if (getGravity() != 0) {
                dialogWindow.setGravity(getGravity())
            }
            // Runs last, so a subclass can override any setting made above.
            configureWindow(dialogWindow)
        }

        override fun onStart() {
            super.onStart()
            // Padding is zeroed on every start so the content fills the window size set in
            // onCreate.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
