package app.search.viewmodel

import android.graphics.Paint
import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import app.ads.session.manager.AdapterFactory
import app.ads.session.manager.setThrottledClick
import app.download.model2.StringPair
import app.feature.base.binding.BaseBindingFragment
import app.text.decrypt.StringDecrypt
import app.ui.binding4.SelectionBinding
import com.text.codec.StringDecoder

class SelectionFragment : BaseBindingFragment<SelectionBinding, SearchViewModel>() {
    override fun provideLayoutId(): Int = R.layout.i90

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(
            requireActivity(),
            SearchViewModelFactory()
        ).get(SearchViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.items.observe(viewLifecycleOwner) { items ->
            // 更新显示条数
            binding.countText.text = StringDecrypt.decrypt2(byteArrayOf(), 89) + (items?.size ?: 0) + StringDecrypt.decrypt2(byteArrayOf(), 11)
        }
    }

    override fun loadData() {
        binding.listLinkText.text = StringDecrypt.decrypt2(byteArrayOf(), 89)
        binding.listLinkText.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.listLinkText.setThrottledClick {
            AdapterFactory.navigateWithCallback(
                requireContext(),
                StringDecoder.decodeBytes(byteArrayOf(), 129),
            ) { postcard ->
                viewModel.items.value?.let { items ->
                    if (items is ArrayList<*>) {
                        postcard.withParcelableArrayList(
                            StringDecoder.decodeBytes(byteArrayOf(), 211),
                            items as ArrayList<StringPair>
                        )
                    }
                }
            }
        }
    }

    override fun clearViewCache() {
    }

    override fun initData() {
    }
}
