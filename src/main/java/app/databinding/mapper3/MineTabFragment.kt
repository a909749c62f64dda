/*
 * Shows a routed tab screen with a vertical list of actions, and above it an optional embedded
 * child fragment. initViews attaches the adapter to the RecyclerView, fills it with ActionConfig
 * rows that each carry their own click lambda, and then registers the click listener. Every row
 * click goes through the companion onItemClick, which runs the lambda of the clicked row.
 */
package app.databinding.mapper3

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.anim.BaseBindingAdapter
import ads.fragment.AdFragmentFactory
import app.databinding.mapper2.ViewBindingStub
import app.ui.action.ActionConfig
import app.dialog.launcher.DialogLauncher
import app.adapter.menu.MenuItemAdapter
import app.databinding.scroll.RecyclerScrollBinding
import app.ui.base.BaseFragment
import app.core.ui.viewutil.AdLoader as ViewUtils
import app.text.decrypt.StringDecrypt
import com.didi.drouter.annotation.Router
import com.strings.decoder.StringDecoder

@Router(path = "/mine/tab")
class MineTabFragment : BaseFragment<RecyclerScrollBinding, ViewBindingStub>(R.layout.nyb) {
    //------------------------------------- view model -------------------------------------
    override fun createViewModel(): ViewBindingStub {
            // ViewModelProvider(this) scopes the model to this fragment, so repeated calls return
            // the same instance for as long as the fragment's store lives.
            return ViewModelProvider(this)[ViewBindingStub::class.java]
        }

    //------------------------------------- adapter -------------------------------------
    val adapter by lazy {
        // Lazy, so the adapter is built on first access in initViews and the same instance is
        // reused later.
        MenuItemAdapter(R.layout.nvj)
    }

    override fun initViews() {
        val context = binding.root.context
        // The container is only shown when an embedded fragment is available
        var fragment = ViewUtils.createFragment(context, StringDecrypt.decrypt2(byteArrayOf(), 106))
        if (fragment != null) {
            ViewUtils.showView(binding.container)
            // Uses childFragmentManager, so the embedded fragment's lifecycle follows this
            // fragment, and it is placed in the container by its view id.
            AdFragmentFactory.showFragment(childFragmentManager, binding.container.id, fragment)
        } else {
            ViewUtils.hideView(binding.container)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.recyclerView.adapter = adapter

        // The session id tag and the userId subtitle are read once, when this list is built. Later
        // changes to them do not update the rows.
        val list = arrayListOf(
            ActionConfig(
                code = 0,
                title = StringDecoder.decodeBytes(byteArrayOf(), 133),
                tag = DialogLauncher.instance.sessionId,
                checked = true,
                onClick = {
                    DialogLauncher.instance.clearSession()
                },
            ),
            ActionConfig(
                code = 0,
                title = StringDecoder.decodeBytes(byteArrayOf(), 123),
                checked = true,
                onClick = {
                    DialogLauncher.instance.save()
                },
            ),
            ActionConfig(
                code = 0,
                title = StringDecoder.decodeBytes(byteArrayOf(), 180),
                checked = true,
                onClick = {
                    DialogLauncher.instance.sync()
                },
            ),

            ActionConfig(
                code = 0,
                title = StringDecoder.decodeBytes(byteArrayOf(), 202),
                checked = true,
                onClick = {
                    DialogLauncher.instance.show2(childFragmentManager)
                },
            ),
            ActionConfig(
                code = 0,
                title = StringDecrypt.decrypt2(byteArrayOf(), 35),
                subtitle = "${DialogLauncher.instance.userId}",
                onClick = {
                    val activity = requireActivity()
                    DialogLauncher.instance.init(activity)
                },
            ),
        )
        adapter.setItems(list)
        // The adapter and items are set first, so every position the listener receives refers to a
        // row of this list.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    companion object {
        //------------------------------------- click -------------------------------------
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun onItemClick(adapter: BaseBindingAdapter<*, *>, view: View, position: Int) {
            // The cast only holds while every item is an ActionConfig. Any other item type would
            // throw ClassCastException here.
            val ac = adapter.items[position] as ActionConfig
            ac.onClick.invoke()
        }
    }
}
