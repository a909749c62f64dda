/*
 * Shows a vertical list of IconItem entries and passes a tapped entry to another page. initViews
 * attaches a LinearLayoutManager and the adapter to the RecyclerView and hands it the words list,
 * and onLateInit routes item clicks to the static onItemClick.
 */
package app.databinding3

import android.mhlife.bigver.R
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.anim.BaseBindingAdapter
import app.databinding3.dayword.binding.DayWordBinding
import app.text.decrypt.StringDecrypt
import app.cache.MemoryCache
import app.ui.base.BaseFragment
import app.viewmodel.DefaultViewModel
import app.core.ui.viewutil.AdLoader as ViewUtils
import com.didi.drouter.annotation.Router

@Router(path = "/common/cp/day_word_1")
class DayWordFragment : BaseFragment<DayWordBinding, DefaultViewModel>(R.layout.fn2) {

    /**
     * Lazy, so initViews and onLateInit both work on the same adapter instance.
     */
    val adapter by lazy {
        IconItemAdapter()
    }

    val words = arrayListOf<IconItem>()

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setList(words)
    }

    override fun onLateInit() {
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun createViewModel(): DefaultViewModel {
        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        return ViewModelProvider(this).get(DefaultViewModel::class.java)
    }

    companion object {

        // Hands the clicked item to the next page through the memory cache, then opens that page.
        @JvmStatic
        fun onItemClick(adapter: BaseBindingAdapter, view: View, position: Int) {
            // Assumes every adapter entry is an IconItem, or the cast throws.
            val item = adapter.getData()[position] as IconItem
            MemoryCache.getInstance().put(StringDecrypt.decrypt(byteArrayOf(), 32), item)
            ViewUtils.openPage(view.context, StringDecrypt.decrypt(byteArrayOf(), 102))
        }
    }

}
