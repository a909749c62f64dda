/*
 * Shows a single list that mixes StateRecord and NetworkRoute rows, with an action button labelled
 * with a formatted size. The fragment gets its AdLoader view model from ViewModelFactory and
 * passes it a stored string list. It then watches two LiveData streams: one refills the list and
 * the other relabels the button. Row clicks and button clicks go back to the view model, so the
 * fragment only renders and forwards events.
 */
package app.pages.ui

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.core.ItemAdapter
import app.dialog.base.BaseListAdapter
import app.feature.base.binding.BaseBindingFragment
import app.feature.common.click.throttledClick
import app.feature.ui.binding.itemId
import app.download.model2.NetworkRoute
import app.download.model2.StateRecord
import app.ui.recycler.items.ClickableItemAdapter
import app.ui.recycler.items.IconItemAdapter
import app.platform.android.support.application.base.BApplication
import app.android.util.FileUtil
import com.strings.codec.StringDecoder

class ItemListFragment : BaseBindingFragment<itemId,AdLoader>()  {



    companion object{
        @JvmField
        val keyString: String = StringDecoder.decode(byteArrayOf(), 189)
    }
    override fun clearViewCache() {
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // updates never reach a stale binding.
        viewModel.itemsLiveData().observe(viewLifecycleOwner, ::submitItems)
        viewModel.sizeLiveData().observe(viewLifecycleOwner, ::setTextView)
    }

    override fun provideLayoutId(): Int {
        return R.layout.qga
    }
    override fun createViewModel(): AdLoader {
        // The provider is scoped to this fragment, so the same AdLoader survives configuration
        // changes; the factory runs only when none exists yet.
        return ViewModelProvider(this, ViewModelFactory())[AdLoader::class.java]
    }

    override fun initViews2(){
        activity?.setTitle(getString(R.string.jo9))
        val bApplication=BApplication.getInstance()
        // The stored value is passed on only when it is a mutable list, otherwise null
        val ports=BApplication.getInstance().getStoredValue(StringDecoder.decode(byteArrayOf(), 11)) as? MutableList<String>
        viewModel.setSavedItems(ports)
    }
    private fun setTextView(value: Long) {
        // The Long goes through FileUtil.formatSize and fills the placeholder in the string
        // resource's format pattern.
        binding.actionButton.text = String.format(getString(R.string.cu_), FileUtil.formatSize(value))
    }
    override fun loadData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.actionButton.throttledClick {
            viewModel.handleButtonClick(requireContext())
        }
    }


    private fun submitItems(items: List<Any>){
        val adapter = binding.recyclerView.adapter
        // The adapter is attached on the first submission. Later calls keep it and only swap the
        // data.
        if(adapter==null){
            binding.recyclerView.adapter = getListAdapter()
        }
        getListAdapter().setItems(items)
        // No diff is computed, so every row is rebound on each emission.
        getListAdapter().notifyDataSetChanged()

    }

    private fun getListAdapter(): ItemAdapter {
        return itemAdapter
    }

    /**
     * Lazy creation builds one ItemAdapter per fragment instance, with both row adapters
     * registered once.
     */
    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter().apply {
            ClickableItemAdapter().apply {
                setItemClickListener(object : BaseListAdapter.OnItemClickListener<StateRecord> {
                    override fun onItemClick(view: View, position: Int, data: StateRecord) {
                        // A tap on the view with id seg inside a record row goes to the child
                        // handler. A tap anywhere else in the row counts as a record click.
                        if(view.id== R.id.seg){
                            viewModel.onRecordChildClick(data)
                        }else {
                            viewModel.onRecordClick(data)
                        }
                    }
                })
                // Here this is the ClickableItemAdapter, so StateRecord rows are bound by it.
                register(StateRecord::class.java,this)
            }
            IconItemAdapter().apply {
                setItemClickListener(object : BaseListAdapter.OnItemClickListener<NetworkRoute> {
                    override fun onItemClick(view: View, position: Int, data: NetworkRoute) {
                        viewModel.onRouteClick(data)
                    }
                })
                register(NetworkRoute::class,this)
            }
        }
    }

}
