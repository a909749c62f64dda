/*
 * Base for activities that each show one fragment supplied by the subclass. onCreate places that
 * fragment into android.R.id.content through FragmentNavigator, and views are found through a
 * per-id cache.
 */
package app.ui.ad.screen

import android.os.Bundle
import android.view.View
import app.base.BaseFragment2
import app.core.lib.android.ui.base.HostActivity
import app.text.decrypt.StringDecrypt
import app.file.crypto.FragmentNavigator
import com.qq.e.base.IStart

abstract class BaseActivity : HostActivity(), IStart {
    private val viewCache25 = mutableMapOf<Int, View?>()

    override fun findViewCached(id: Int): View? {
        return viewCache25.getOrPut(id) {
            findViewById<View>(id)
        }
    }

    override fun initViews() {}

    override fun clearViewCache() {
        viewCache25.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows the fragment supplied by the subclass in the activity's content view
        FragmentNavigator.replace(supportFragmentManager, createContentFragment(), android.R.id.content, StringDecrypt.decrypt2(byteArrayOf(), 125))
    }

    /**
     * Called from every onCreate, so a recreated activity asks for the fragment again.
     */
    abstract fun createContentFragment(): BaseFragment2
}
