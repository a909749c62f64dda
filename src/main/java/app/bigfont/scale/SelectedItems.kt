/*
 * Holds one process-wide list of selected media items and publishes it through LiveData, so
 * observers see each replacement or removal.
 */
package app.bigfont.scale

import app.media.scan.MediaItem
import androidx.lifecycle.MutableLiveData

object SelectedItems {
    private val selectedItems = arrayListOf<MediaItem>()
    private val selectedItemsData = MutableLiveData<List<MediaItem>>()

    fun setItems(items: List<MediaItem>) {
        selectedItems.clear()
        selectedItems.addAll(items)
        selectedItemsData.postValue(selectedItems)
    }

    fun removeItem(item: MediaItem) {
        // Posts only when the item was present, so removing an absent item notifies nobody.
        if (selectedItems.remove(item)) {
            selectedItemsData.postValue(selectedItems)
        }
    }

    fun getItemsData(): MutableLiveData<List<MediaItem>> = selectedItemsData
}
