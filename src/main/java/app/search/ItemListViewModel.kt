/*
 * Exposes item lists from ItemRepository to the UI as LiveData and forwards write requests to it.
 * Each write runs in a coroutine in viewModelScope on the IO dispatcher. The three list properties
 * are taken once at construction, so observers get whatever the repository's DAO queries emit.
 * Write methods return right after launching, and the work is cancelled along with the ViewModel's
 * scope.
 */
package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.feature.base.binding.BaseViewModel
import app.recycle.bin.model.entity.RecycledItem
import app.text.decrypt.StringDecrypt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemListViewModel(
    private val repository: ItemRepository
) : BaseViewModel() {

    val allItems: LiveData<List<RecycledItem>> = repository.allItems
    val activeItems: LiveData<List<RecycledItem>> = repository.activeItems
    val archivedItems: LiveData<List<RecycledItem>> = repository.archivedItems

    /**
     * Passes the item to [ItemRepository.deleteItem] on the IO dispatcher
     */
    fun removeItem(item: RecycledItem) {
        // The repository's deleteItem stores the item through itemDao.insert, and its Boolean
        // result is dropped here.
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteItem(item)
        }
    }

    /**
     * Passes the item to [ItemRepository.insertItem] on the IO dispatcher
     */
    suspend fun saveItem(item: RecycledItem) {
        // Although marked suspend, this only launches a coroutine and returns without waiting. The
        // repository's insertItem calls itemDao.deleteById with the item's id.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertItem(item)
        }
    }

    /**
     * Returns the item list that matches the given filter
     */
    fun filterItems(filter: String = StringDecrypt.decrypt2(byteArrayOf(), 28)): LiveData<List<RecycledItem>> {
        // Only an exact match with the decrypted key selects archivedItems; any other string
        // yields activeItems.
        return when(filter) {
            StringDecrypt.decrypt2(byteArrayOf(), 192) -> archivedItems

            else -> activeItems
        }
    }

    /**
     * Clears all items in the repository
     */
    fun clearItems(item: RecycledItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the DAO's deleteAll off the main thread.
            repository.deleteAll()
        }
    }

    /**
     * Factory for list
     */
    class ItemListViewModelFactory(
        private val repository: ItemRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds a new ItemListViewModel around the given repository for every request,
            // casting to T without checking modelClass.
            return ItemListViewModel(repository) as T
        }
    }

}
