/*
 * Fetches search results page by page from the repository, publishes them as LiveData, and inserts
 * placeholder Criteria entries into lists at regular gaps. search stores both strings, may trigger
 * a PageLoader preload, then loads page 1; loadPage reads the stored query through getQuery. The
 * last accepted page number lives in _answer. insertPlaceholders shares isFirstLoad and n with
 * getLoadSize, so spacing continues across calls.
 */
package app.search.paging

import androidx.lifecycle.MutableLiveData
import app.base3.AppViewModel
import app.cart.model.Criteria
import app.cart.model.ItemGroup
import app.config3.PageLoader
import app.download.model.Slot
import app.solvevik.init.TabBarManager
import app.search.repository.PageRepository
import app.text.decrypt.StringDecrypt
import app.ui.FontScaleSettings
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

/**
 * ViewModel managing paging logic and placeholder insertion.
 */
class PagingViewModel(
    private val repo: PageRepository
) : AppViewModel() {

    val site: MutableLiveData<Slot<ItemGroup>> = MutableLiveData()
    val allSites: MutableLiveData<Slot<ItemGroup>> = MutableLiveData()
    private var _answer = AtomicInteger(0)
    var q: String = ""
    private var query: String = ""
    /**
     * Count of items after the last placeholder in the previous list, subtracted from the next
     * gap.
     */
    private var n = 0
    private var isFirstLoad = true

    /**
     * The first gap uses defaultLevel and every later gap uses maxLevel.
     */
    private fun getLoadSize(): Int = if (isFirstLoad) {
        FontScaleSettings.AppConfig.instance.defaultLevel
    } else {
        FontScaleSettings.AppConfig.instance.maxLevel
    }

    fun search(query: String, newQuery: String) {
        // q keeps the first argument; only the second becomes the query sent by loadPage.
        q = query
        this.query = newQuery
        if(!PageLoader.getInstance().hasPages(StringDecrypt.decrypt(byteArrayOf(), 193))){
            PageLoader.getInstance().preload(StringDecrypt.decrypt(byteArrayOf(), 8))
        }
        loadPage(true)
    }

    fun q(query: String) {
        this.query = query
    }

    /** Função generalizada para carregar a primeira página ou paginação. */
    fun loadPage(isFirstPage: Boolean) {
        launch {
            // A result without more pages leaves _answer unchanged, so the next call requests the
            // same page again.
            val page = if (isFirstPage) 1 else (_answer.get() + 1)
            val result = repo.fetchPage(getQuery(), page)
            // Só avança a página quando a resposta indica sucesso
            if (result.hasMore()) {
                _answer.set(page)
            }

            if (isFirstPage) {
                site.value = result
            } else {
                allSites.value = result
            }
        }
    }

    /**
     * Prepara a nova lista com placeholders baseado em isFirstLoad e n.
     */
    fun insertPlaceholders(isFirstLoad: Boolean, current: List<Any>): List<Any> {
        // Clona a lista para não mutar original
        val data = current.toMutableList()

        if (isFirstLoad) {
            this.isFirstLoad = true
            this.n = 0
        }

        // With defaultLevel 3, maxLevel 5, n 0 and ten items, placeholders go in at 3 and 9, and
        // the loop stops at i 15.
        var i = maxOf(0, getLoadSize() - n)
        while (i < data.size) {
            val index = i + 1
            data.add(
                i,
                Criteria(
                    StringDecrypt.decrypt(byteArrayOf(), 11),
                    TabBarManager.createItem(index),
                    TabBarManager.createItemDecoration(index)
                )
            )
            this.isFirstLoad = false
            // Skips the inserted placeholder plus one full gap.
            i = getLoadSize() + index
        }

        // In that example n becomes 12 - (15 - 5) = 2.
        n = data.size - (i - getLoadSize())
        return data
    }

    fun getQuery(): String {
        return query
    }

    companion object {

        @JvmField
        val EXTRA_KEY = StringDecoder.decode(byteArrayOf(), 33)
        private val TAG = StringDecoder.decode(byteArrayOf(), 175)

    }
}
