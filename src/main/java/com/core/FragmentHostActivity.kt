/*
 * Hosts one fragment chosen at runtime. openFragmentFromIntent reads a route path from the intent
 * extras, has Router2 build that route with the extras, and shows the result in the container from
 * getContainerId. If there is no path, or the route yields no Fragment, handleBackPress pops the
 * back stack or finishes the activity.
 */
package com.core

import android.mhlife.bigver.R
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.common.util.FragmentHelper
import app.common.util.WindowStyler
import app.base.ui.activity.AdTemplateView
import app.router.core.impl.launcher.Router2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Fragment宿主容器活动
 * 功能:
 * - 根据Intent参数经路由动态加载Fragment
 * - 加载不到Fragment时出栈或关闭页面
 */
open class FragmentHostActivity : AdTemplateView() {

    override fun openFragmentFromIntent() {
        // 从Intent参数中取出路由路径，经路由获取Fragment
        val extras = intent.extras
        // With null extras the path is null. When a path string is found, an entry is removed from
        // extras before they go to the router.
        val fragmentPath = extras?.let {
            it.getString(StringDecoder.decodeBytes(byteArrayOf(), 250))?.also { _ ->
                it.remove(StringDecoder.decodeBytes(byteArrayOf(), 239))
            }
        }

        val fragment = fragmentPath?.let {
            Router2.instance()
                .build(it)
                .with(extras)
                .navigation() as? Fragment
        }

        if (fragment != null) {
            FragmentHelper.showFragment(supportFragmentManager, fragment, getContainerId())
        } else {
            handleBackPress()
        }
    }

    fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun setupWindow(savedInstanceState: Bundle?) {
        // 设置窗口样式
        WindowStyler.apply(window)

        val toolbar = findViewById<Toolbar>(R.id.opf)
    }

    /**
     * Open so subclasses can show the fragment in another container; by default it uses
     * containerResId.
     */
    open fun getContainerId(): Int = containerResId

    companion object {
        init {
            StringDecrypt.decrypt(byteArrayOf(), 186)
        }
    }
}
