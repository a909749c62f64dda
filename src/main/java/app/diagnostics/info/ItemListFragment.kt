/*
 * Item list screen on top of BaseItemFragment: newInstance creates it with an empty argument
 * bundle, and onCreateBinding inflates the layout and keeps the binding. getRecyclerView and
 * onActivityCreated later read that binding, and loadItems returns no entries, so the list stays
 * empty.
 */
package app.diagnostics.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.text.decrypt.StringDecrypt
import app.ui.databinding2.ItemListBinding

class ItemListFragment : BaseItemFragment() {
    companion object {
        @JvmField
        val ARGUMENT_KEY = StringDecrypt.decrypt2(byteArrayOf(), 247)

        @JvmStatic
        fun newInstance(): ItemListFragment {
            return ItemListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Set only in onCreateBinding, so reading it in getRecyclerView or onActivityCreated before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemListBinding

    override suspend fun loadItems(): ArrayList<BaseItemFragment.Item> {
        return ArrayList()
    }

    override fun onCreateBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = ItemListBinding.inflate(inflater, group, false)

        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.title = StringDecrypt.decrypt2(byteArrayOf(), 199)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
