/*
 * Hosts two fragments side by side, set up from a ContentArgs object read from the BaseAdapter
 * singleton store. onCreate finishes the activity when that entry is missing. Otherwise it binds
 * the arguments to this activity, registers them again under a second key, resolves both fragments
 * through Router2 and places one in each container. Activity results go to a lazily created
 * WebViewModel.
 */
package com.welnofen

import android.content.Intent
import android.mhlife.bigver.R
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment2
import app.base.RxActivity
import app.base.ui.core.common.store.BaseAdapter
import app.detail.host.ContentFragments
import app.detail.host.WebViewModel
import app.router.launcher.core.nav.Router2
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

class DualPaneActivity : RxActivity() {
    private val leftContainerId = R.id.qsk
    private val rightContainerId = R.id.v44
    /**
     * The view model is created on the first read of viewModel, using the no-argument factory.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java)
    }
    @JvmField
    var route: String = StringDecoder.decodeBytes(byteArrayOf(), 88)
    @JvmField
    var enabled = false
    @JvmField
    var label: String = ""
    @JvmField
    var tag: String = ""
    @JvmField
    var key: String = ""

    private val viewModel: WebViewModel
        get() = viewModelLazy.value

    /**
     * Replaces whatever the container holds and uses a fade transition. commit is asynchronous, so
     * the fragment attaches after this call returns.
     */
    private fun showFragment(fragment: BaseFragment2, containerId: Int) {
        supportFragmentManager.beginTransaction().apply {
            replace(containerId, fragment)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            commit()
        }
    }

    override fun onSetup() {
        setContentView(R.layout.l3t)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = BaseAdapter.getInstance()

        // The safe cast with the run block ends onCreate early when the stored value is absent or
        // is not ContentArgs, so no fragments are built.
        val args = handler[StringDecrypt.decrypt2(byteArrayOf(), 64)] as? ContentFragments.ContentArgs ?: run {
            finish()
            return
        }

        args.bindTo(this)
        BaseAdapter.getInstance().register(StringDecoder.decodeBytes(byteArrayOf(), 149), args)

        // The navigation() result is cast to BaseFragment2, so a route that resolves to any other
        // type throws ClassCastException.
        val leftFragment = Router2.getInstance()
            .build(StringDecoder.decodeBytes(byteArrayOf(), 242))
            .navigation() as BaseFragment2

        val rightFragment = Router2.getInstance()
            .build(StringDecoder.decodeBytes(byteArrayOf(), 32))
            .navigation() as BaseFragment2

        showFragment(leftFragment, leftContainerId)
        showFragment(rightFragment, rightContainerId)
    }
}
