package app.store

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.model2.StringPair
import app.feature.base.binding.BaseBindingFragment
import app.text.decrypt.StringDecrypt
import app.ui.binding4.ItemListBinding
import app.ui.recycler.adapter.ItemAdapter
import app.ui.recycler.items.TextItemAdapter
import com.text.codec.StringDecoder

class ItemListFragment : BaseBindingFragment<ItemListBinding, ResourceStore>() {
    override fun provideLayoutId(): Int {
        return R.layout.esf
    }

    override fun createViewModel(): ResourceStore {
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(ResourceStore::class.java)
    }

    override fun initData() {
        arguments?.getParcelableArrayList<StringPair>(StringDecoder.decodeBytes(byteArrayOf(), 88))?.let { conversations ->
            showItems(conversations)
        }
    }

    override fun loadData() {
        activity?.setTitle(StringDecoder.decodeBytes(byteArrayOf(), 41))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun clearViewCache() {
    }

    private val adapterDelegate by lazy {
        ItemAdapter().apply {
            register(StringPair::class, TextItemAdapter())
        }
    }

    private fun getAdapter(): ItemAdapter = adapterDelegate

    private fun showItems(conversations: List<StringPair>) {
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = getAdapter()
        }
        getAdapter().setItems(conversations)
        getAdapter().notifyDataSetChanged()
    }

    companion object {
        @JvmField
        val tag = StringDecrypt.decrypt2(byteArrayOf(), 212)
    }
}
