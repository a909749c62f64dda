/*
 * Routed at the DRouter path "/father/ui", it hosts one fragment chosen by a string extra and uses
 * a plain DefaultViewModel obtained from ViewModelProvider.
 */
package com.app.ui

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.binding.BaseDataBinding
import app.core.ui.viewutil.AdLoader as ViewUtils
import app.viewmodel.DefaultViewModel
import app.ui.util2.FragmentSwitcher
import com.b.x.StringDecoder
import com.didi.drouter.annotation.Router

/**
 * 占位 Activity, 用于承载任意 Fragment. savedInstanceState == null 时读 extra, 用
 * ViewUtils.createFragment 构造目标 Fragment, 再 FragmentSwitcher.showFragment 切进容器;
 * 构造不出 Fragment 时走 navigateBack.
 */
@Router(path = "/father/ui")
class FragmentHostActivity : BaseActivity<BaseDataBinding, DefaultViewModel>(R.layout.tko) {

    /**
     * Fragments go into the window's root content frame, not into a view declared in the
     * activity's own layout.
     */
    fun containerId(): Int = android.R.id.content

    override fun createViewModel(): DefaultViewModel =
        ViewModelProvider(this)[DefaultViewModel::class.java]

    override fun initViews(savedInstanceState: Bundle?) {
        // After recreation, the FragmentManager restores the fragment it already holds, so
        // creating another one here would stack a duplicate.
        if (savedInstanceState != null) return
        val target = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 29))
        // A missing extra skips createFragment and falls through to navigateBack, the same as a
        // null fragment.
        val fragment = target?.let { ViewUtils.createFragment(this, it) }
        if (fragment != null) {
            FragmentSwitcher.showFragment(supportFragmentManager, fragment, containerId())
        } else {
            navigateBack()
        }
    }

    /** 有回退栈时弹栈, 否则结束 Activity. */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private companion object {
        // 类加载时解码两个字符串, 结果不保留
        init {
            StringDecoder.decode(byteArrayOf(), 3)
            StringDecoder.decode(byteArrayOf(), 93)
        }
    }

}
