/*
 * Loads pages of items from the repository and publishes them through two LiveData streams: page 1
 * refreshes go to refreshState and later pages go to appendState. addAdsToList inserts Criteria
 * entries into each page at fixed spacing. The firstPage and offset fields carry that spacing from
 * one page to the next, so pages must be passed in load order, with refresh set to true for the
 * first page.
 */
package app.feed.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.model.StringPair
import app.cart.model.Criteria
import app.cart.model.ItemGroup
import app.config3.PageLoader
import app.coroutine.CoroutineLauncher
import app.databinding.adtype.repo.Repository
import app.download.model.Slot
import app.solvevik.init.TabBarManager
import app.text.decrypt.StringDecrypt
import app.ui.FontScaleSettings
import com.base.text.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class ItemListViewModel(private val repository: Repository) {
    val refreshState = MutableLiveData<Slot<ItemGroup>>()
    val appendState = MutableLiveData<Slot<ItemGroup>>()

    /**
     * Holds the last page that loaded successfully, so a failed append asks for the same page
     * again.
     */
    private val pageCounter = AtomicInteger(0)

    private var firstPage = true
    /**
     * Counts the items after the last inserted entry on the previous page.
     */
    private var offset = 0

    /**
     * Fallback for a failed refresh: a null list leaves the failure in refreshState.
     */
    private suspend fun publishResult(request: StringPair?) {
        val result = repository.fetchList(request)
        if (result == null) return
        refreshState.value = Slot.success(result)
    }

    /**
     * Uses defaultLevel as the gap until the first insertion, then maxLevel.
     */
    private fun adStartIndex(): Int {
        if (firstPage) {
            return FontScaleSettings.getInstance().defaultLevel
        } else {
            return FontScaleSettings.getInstance().maxLevel
        }
    }

    fun addAdsToList(context: Context, refresh: Boolean, list: List<Any>): List<Any> {
        // With animation on, the list is returned as is and the spacing state is not touched.
        if (FontScaleSettings.getInstance().isAnimated) return list
        val mutableList = list.toMutableList()

        if (refresh) {
            firstPage = true
            offset = 0
        }

        // Carry over the distance since the last inserted entry from the previous page
        var adIndex = adStartIndex() - offset
        // If the carried-over items already exceed the gap, the entry goes at the head of the
        // page.
        if (adIndex < 0) adIndex = 0

        while (adIndex < mutableList.size) {
            val adPosition = adIndex + 1

            val tabBar = TabBarManager.createItem(adPosition)
            val adDecoration = TabBarManager.createItemDecoration(adPosition)
            mutableList.add(
                adIndex, Criteria(
                    StringDecoder.decodeBytes(ByteArray(0), 6),  tabBar, adDecoration
                )
            )
            firstPage = false
            // The inserted entry shifts the later items by one. With a gap of 5 and an insertion
            // at 3, the next insertion is at 9, leaving five items between.
            adIndex = adStartIndex() + adPosition
        }

        // Example: size 12, final adIndex 14 and gap 5 give offset 12 - 9 = 3, the items at 9, 10
        // and 11.
        offset = mutableList.size - (adIndex - adStartIndex())
        return mutableList
    }

    fun loadItems(input: String, refresh: Boolean, request: StringPair?) {
        CoroutineLauncher.launch {
            if (!FontScaleSettings.getInstance().isAnimated) {
                val loader = PageLoader.getInstance()
                if (loader.getCount(StringDecoder.decodeBytes(ByteArray(0), 222)) < 2) {
                    loader.preload(StringDecoder.decodeBytes(ByteArray(0), 146))
                }
            }

            // A refresh always asks for page 1.
            val targetPage = if (refresh) 1 else pageCounter.get() + 1
            val result = repository.fetchPage(input, request, targetPage)
            if (result.isSuccess()) {
                pageCounter.set(targetPage)
            }
            if (refresh) {
                refreshState.value = result
                if (!result.isSuccess()) {
                    // The fallback may replace the failure just set in refreshState.
                    publishResult(request)
                }
            } else {
                appendState.value = result
            }

            if (!FontScaleSettings.getInstance().isAnimated) {
                val loader = PageLoader.getInstance()
                if (loader.getCount(StringDecrypt.decrypt2(ByteArray(0), 63)) < 4) {
                    loader.preload(StringDecoder.decodeBytes(ByteArray(0), 133))
                }
            }
        }
    }

    companion object {
        @JvmField
        val DECODED_TEXT =  StringDecrypt.decrypt2(ByteArray(0), 217)
        private val DECODED_PRIVATE_TEXT = StringDecoder.decodeBytes(ByteArray(0), 205)
        const val IS_ENABLED = true
    }
}
