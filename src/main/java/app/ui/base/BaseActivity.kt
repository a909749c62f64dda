/*
 * Base activity that sets a data-binding layout, can pin the text scale, styles the status bar,
 * and reports resume and pause to an injectable observer. The viewModel is built lazily by
 * createViewModel on first access. onPause on a finishing activity goes through finishOnce, which
 * guards onExitCleanup.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.ConfigKeys
import app.config.ConfigRegistry
import app.callback.Callback2
import app.viewmodel.BaseViewModel
import app.ui.util2.StatusBarHelper
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : AppCompatActivity() {

    private var exitCalled = false
    private val viewModel: VM by lazy { createViewModel() }
    //注入生命周期
    var lifecycleObserver: AtomicReference<Any?> = AtomicReference()

    // 统一退出入口
    fun finishOnce() {
        // The flag makes onExitCleanup run at most once per instance, however often this is
        // called.
        if (exitCalled) return
        exitCalled = true
        onExitCleanup()
    }

    // 按配置决定是否把文字缩放固定为 1
    override fun getResources(): Resources {
        return getScaledResources()
    }

    fun getScaledResources(): Resources {
        // A missing value defaults to true and keeps the normal resources, so only an explicit
        // false pins the scale. A stored non-Boolean value makes the cast throw.
        val enabled = ConfigRegistry.instance.get(ConfigKeys.INSTANCE.tertiaryKey) as Boolean? ?: true
        return if (enabled) {
            // 正常资源
            super.getResources()
        } else {
            // 字体缩放固定为 1
            val context = createConfigurationContext(super.getResources().configuration)
            context.resources.configuration.fontScale = 1.0f
            // scaledDensity is recomputed because fontScale changed after the context was built.
            // At density 3.0 it becomes 3.0 × 1.0 = 3.0, whatever the system font size.
            context.resources.displayMetrics.scaledDensity =
                context.resources.displayMetrics.density * context.resources.configuration.fontScale
            context.resources
        }
    }

    // 返回 null 时不改动状态栏
    open fun getStatusBarLight(): Boolean? = null

    fun applyStatusBarMode(context: Context) {
        getStatusBarLight()?.let { light ->
            if (context is Activity) {
                StatusBarHelper.setLightSystemBars(context.window, light)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window styling is applied before super.onCreate and before the content view is set.
        StatusBarHelper.applyImmersive(window)
        applyStatusBarMode(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<VB>(this, layoutId)
        // Hooks run in a fixed order: bindViewBinding, initViews, onViewReady, then onLateInit.
        bindViewBinding(binding)
        initViews(savedInstanceState)
        onViewReady()
        onLateInit() // 可选钩子
    }

    abstract fun createViewModel(): VM

    fun bindViewBinding(binding: VB) {}
    abstract fun initViews(savedInstanceState: Bundle?)
    open fun onViewReady() {}
    open fun onLateInit() {}
    override fun onPause() {
        //注入生命周期
        super.onPause()
        (lifecycleObserver.get() as? Callback2<Any>)?.onFailure(this)
        if (isFinishing) finishOnce()
    }
    override fun onResume() {
        //注入生命周期
        super.onResume()
        (lifecycleObserver.get() as? Callback2<Any>)?.onSuccess(this)
    }
    open fun onExitCleanup() {}
}
