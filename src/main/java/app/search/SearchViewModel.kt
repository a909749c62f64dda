/*
 * Exposes the repository's live lists to observers and forwards search, favorite and refresh
 * requests to it. Each request is launched as a coroutine in viewModelScope, so it is cancelled
 * when the view model is cleared, and the methods return before the repository finishes. Results
 * reach the UI only through the four LiveData fields, which are taken from the repository at
 * construction.
 */
package app.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.cache.model.LinkItem
import app.cache.model.MediaItem
import app.feature.base.binding.BaseViewModel
import app.text.decrypt.UtilString
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repository: PageRepository
) : BaseViewModel() {

    companion object {
        @JvmField
        val TAG = UtilString.decrypt2(byteArrayOf(), 5)
    }

    val recentItems: MutableLiveData<List<MediaItem>> = repository.recentItems
    val historyItems: MutableLiveData<List<MediaItem>> = repository.historyItems
    val results: MutableLiveData<List<MediaItem>> = repository.results
    val favorites: MutableLiveData<List<LinkItem>> = repository.favorites

    fun setResults(list: List<MediaItem>) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // if several posts land before delivery only the last is seen.
        results.postValue(list)
    }

    /** Runs a repository search in the view model scope. */
    fun search(
        context: Context,
        query: String = "",
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ) {
        viewModelScope.launch {
            repository.search(context, query, page, pageSize)
        }
    }

    /** Runs a repository search with an extra filter in the view model scope. */
    fun searchFiltered(
        context: Context,
        query: String = UtilString.decrypt2(byteArrayOf(), 44),
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE,
        filter: String = UtilString.decrypt2(byteArrayOf(), 130)
    ) {
        viewModelScope.launch {
            repository.searchFiltered(context, query, page, pageSize, filter)
        }
    }

    fun fetchFavorites(
        context: Context,
        query: String = "",
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ) {
        viewModelScope.launch {
            repository.fetchFavorites(context, query, page, pageSize)
        }
    }

    fun refreshAll(context: Context) {
        viewModelScope.launch {
            repository.refreshAll(context)
        }
    }

    class Factory(
        private val repository: PageRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            SearchViewModel(repository) as T
    }
}
