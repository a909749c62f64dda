/*
 * Shows menu items in a two-column grid, using a view model shared with the activity, and turns
 * the torch off when the screen is set up, stopped or its view is destroyed. createViewModel gets
 * the view model through ViewModelFactory. observeViewModel passes each emitted MenuItemList to
 * bindItems, which fills the adapter that is built on first use. loadData styles the title bar and
 * sets the grid layout, and row clicks go back to the view model through GridItemClickListener.
 */
package app.settings.toggle

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.AppLog2
import app.feature.base.binding.BaseBindingFragment
import app.ui.binding4.GridBinding
import app.feature.main.settings.tools.toggle.grid.adapter.MenuItemAdapter
import app.menu.item.MenuItem
import app.menu.item.MenuItemList
import app.torch.FlashlightController
import app.list.adapter.ItemAdapter
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

class GridFragment : BaseBindingFragment<GridBinding, GridViewModel>() {
    /**
     * Built once on first use and kept for the fragment's life; MenuItem rows are drawn by
     * MenuItemAdapter, whose click listener gets this outer adapter so the view model receives it
     * with the clicked position.
     */
    private val adapter: ItemAdapter by lazy {
        val gridAdapter = ItemAdapter()
        val rowAdapter = MenuItemAdapter()

        rowAdapter.setItemClickListener(GridItemClickListener(this, gridAdapter))

        gridAdapter.register(MenuItem::class.java, rowAdapter)
        gridAdapter
    }

    override fun createViewModel(): GridViewModel {
        val factory = ViewModelFactory()
        // Scoping the provider to requireActivity() lets fragments of the same activity share one
        // GridViewModel; it throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), factory).get<GridViewModel>(GridViewModel::class.java)
    }

    override fun provideLayoutId(): Int {
        return R.layout.jne
    }

    override fun initViews2() {
        AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 88), StringDecrypt.decrypt2(byteArrayOf(), 236) + this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        AppLog2.logInfo(StringDecrypt.decrypt2(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 153) + this)
        // Tied to viewLifecycleOwner, so emissions stop reaching bindItems once the view is
        // destroyed.
        viewModel.menuItems.observe(viewLifecycleOwner, Observer { itemList: MenuItemList ->
            this.bindItems(
                itemList
            )
        })
    }

    override fun loadData() {
        AppLog2.logInfo(StringDecoder.decode(byteArrayOf(), 47), StringDecrypt.decrypt2(byteArrayOf(), 234) + this)
        val flashlightController = FlashlightController

        // Start with the torch switched off
        flashlightController.initCameraManager()
        // The camera manager is set up first, then the torch is set off.
        flashlightController.setTorchOn(false)

        binding.titleBar.container.setBackgroundColor(Color.parseColor(StringDecrypt.decrypt2(byteArrayOf(), 122)))

        val toolbar = binding.titleBar.toolbar
        toolbar.title = StringDecrypt.decrypt2(byteArrayOf(), 85)
        toolbar.setNavigationOnClickListener { view: View? ->
            if (activity != null) {
                activity!!.onBackPressed()
            }
        }
        toolbar.navigationIcon = null

        // Two columns: for example, five items fill three rows, and the last row holds one item.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun clearViewCache() {
    }

    private fun bindItems(itemList: MenuItemList) {
        // The adapter is attached on the first emission only, so later emissions just swap its
        // data.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // A new list is built on every emission, so null items give an empty grid and the adapter
        // never holds the MenuItemList's own list.
        val data: MutableList<MenuItem> = ArrayList()
        val items = itemList.items
        if (items != null) {
            data.addAll(items)
        }
        adapter.items = data
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val flashlightController = FlashlightController
        // Leaving the screen turns the torch off, then every row is redrawn.
        flashlightController.turnOff()

        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        val flashlightController = FlashlightController
        // The same shutdown runs on stop, which can happen without the view being destroyed.
        flashlightController.turnOff()

        adapter.notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt2(byteArrayOf(), 120)
    }
}
