/*
 * Builds the PagingViewModel with a new PageRepository for ViewModelProvider, and throws
 * IllegalArgumentException when asked for any class that PagingViewModel cannot be assigned to.
 */
package app.search.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search.repository.PageRepository
import com.b.x.StringDecoder

class AdListenerHolder : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PagingViewModel::class.java)) {
            throw IllegalArgumentException(StringDecoder.decodeBytes(byteArrayOf(), 160))
        }
        val repo = PageRepository()
        return PagingViewModel(repo) as T
    }
}
