/*
 * Shows menu items in a two-column grid, fed by a view model shared with the host activity.
 * loadData sets up the toolbar, the grid layout and the torch. observeViewModel then sends each
 * menu list to the adapter. Clicks go back to the view model along with the adapter and position.
 * The torch is switched off again when the fragment stops and when its view is destroyed.
 */
package app.settings.toggle

import android.mhlife.bigver.R
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.AppLog2
import app.cache.db.KvStore2
import app.text.decrypt.StringDecrypt
import app.ui.base.component.BaseItemBinder
import app.feature.base.binding.BaseBindingFragment
import app.ui.binding4.GridBinding
import app.ui.feature.settings.toggle.grid.page.binder.MenuItemBinder
import app.menu.item.MenuItem
import app.menu.item.MenuItemList
import app.torch.FlashlightController
import app.widget.list.ItemAdapter
import com.guard.text.StringDecoder

class ItemGridFragment : BaseBindingFragment<GridBinding, AppInfoProvider>() {


    /**
     * The adapter is created on first use, and the click listener captures this same instance, so
     * the view model is handed the adapter that actually holds the clicked row.
     */
    private val adapterLazy: Lazy<ItemAdapter> = lazy {
        val adapter = ItemAdapter()
        val rowsAdapter = MenuItemBinder()
        rowsAdapter.setItemClickListener(object : BaseItemBinder.OnItemClickListener2<MenuItem> {
            override fun onItemClick(view: View, position: Int, item: MenuItem) {
                // For every click, handleMenuItem runs before onMenuItemClicked.
                getViewModel().handleMenuItem(requireContext(), item)
                getViewModel().onMenuItemClicked(adapter, position, item)
            }
        })
        adapter.register(MenuItem::class.java, rowsAdapter)
        adapter
    }

    private val adapter by adapterLazy



    private fun updateItems(menuItemList: MenuItemList) {
        // The adapter is attached only on the first update, and later lists reuse it.
        if (getBinding().recyclerView.adapter == null) {
            getBinding().recyclerView.adapter = adapter
        }
        val itemsToDisplay: MutableList<MenuItem> = mutableListOf()
        // A null items list leaves the grid empty instead of failing, and the items are copied
        // into a fresh list.
        menuItemList.items?.let { itemsToDisplay.addAll(it) }

        adapter.setItems(itemsToDisplay)
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): AppInfoProvider {
        val factory: ViewModelFactory =
            ViewModelFactory()
        // Scoping to the activity means every fragment of that activity gets the same
        // AppInfoProvider instance.
        return ViewModelProvider(
            requireActivity(),
            factory
        ).get(AppInfoProvider::class.java)
    }

    override fun initViews2() {
        AppLog2.log(StringDecoder.decode(byteArrayOf(), 142), StringDecrypt.decrypt(byteArrayOf(), 167) + this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        AppLog2.log(StringDecoder.decode(byteArrayOf(), 130), StringDecrypt.decrypt(byteArrayOf(), 242) + this)
        val viewModel = getViewModel()
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.menuItems.observe(getViewLifecycleOwner()) {
            updateItems(it)
        }
    }

    override fun loadData() {
        KvStore2.saveBoolean2(StringDecoder.decode(byteArrayOf(), 129), false)
        AppLog2.log(StringDecrypt.decrypt(byteArrayOf(), 157), StringDecoder.decode(byteArrayOf(), 165) + this)
        val flashlightController = FlashlightController
        // The camera manager is set up before the torch is forced off.
        flashlightController.initCameraManager()
        flashlightController.setTorchOn(false)
        val toolbar: Toolbar = getBinding().adTemplateView.toolbar
        toolbar.title = getString(R.string.beq)
        toolbar.setNavigationOnClickListener { _: View? -> activity?.onBackPressed() }
        // A span count of 2 gives two columns.
        getBinding().recyclerView.layoutManager =
            GridLayoutManager(
                getContext(), 2
            )
    }

    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FlashlightController.turnOff()
        // The adapter is lazy, so if no list ever arrived it is first created here.
        adapter.notifyDataSetChanged();
    }

    override fun provideLayoutId(): Int {
        return R.layout.jne
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        // The torch is also switched off on stop, not only on view destruction.
        FlashlightController.turnOff()
        adapter.notifyDataSetChanged();
    }

    companion object {

        @JvmField
        val TAG5: String = StringDecoder.decode(byteArrayOf(), 76)
    }
}
