/*
 * Holds one shared list of RecycledItem objects in LiveData and edits it copy-on-write: each
 * mutator copies the current value, changes the copy and posts it, so observers never see a list
 * being changed in place. submitSync builds a job from ScaleTransformerProvider and hands it to a
 * new TaskQueue.
 */
package app.download.queue

import androidx.lifecycle.MutableLiveData
import app.download.queue.worker.ScaleTransformerProvider
import app.recycle.bin.model.entity.RecycledItem
import com.b.x.StringDecoder

class TaskListViewModel {

    companion object Companion{
        val TAG = StringDecoder.decodeBytes(byteArrayOf(), 224)
        /**
         * Built on first access; NONE mode does no locking between threads.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) {
            TaskListViewModel()
        }
        val instance: TaskListViewModel by instanceLazy
    }
    private val itemsLiveData = MutableLiveData<List<RecycledItem>>()
    val items: MutableLiveData<List<RecycledItem>> get() = itemsLiveData

    fun clear() {
        itemsLiveData.postValue(ArrayList())
    }

    fun submitSync(){
        val transformer = ScaleTransformerProvider().createTransformer()
        // Each call makes a new queue, so jobs from separate calls are not ordered against each
        // other.
        val queue = TaskQueue.Factory.create()
        queue.enqueue(transformer)
    }

    fun updateItems(list: List<RecycledItem>, isToggle: Boolean) {
        val newList = ArrayList<RecycledItem>()
        itemsLiveData.value?.let { newList.addAll(it) }
        // Toggle mode removes every element equal to one in list; otherwise it appends only absent
        // ones, keeping order. With [A, B] and list [B, C]: toggle gives [A], otherwise [A, B, C].
        if (isToggle) {
            val toRemove = ArrayList<RecycledItem>()
            toRemove.addAll(list)
            newList.removeAll(toRemove)
        } else {
            list.forEach {
                if (!newList.contains(it)) {
                    newList.add(it)
                }
            }
        }
        itemsLiveData.postValue(newList)
    }

    fun toggleItem(item: RecycledItem) {
        val newList = ArrayList<RecycledItem>()
        itemsLiveData.value?.let { newList.addAll(it) }
        // Adds when absent, otherwise removes the first equal occurrence.
        if (!newList.contains(item)) {
            newList.add(item)
        } else {
            newList.remove(item)
        }
        itemsLiveData.postValue(newList)
    }

    fun removeItem(item: RecycledItem) {
        val newList = ArrayList<RecycledItem>()
        itemsLiveData.value?.let { newList.addAll(it) }
        // Absent items still cause a post of an unchanged copy.
        if(newList.contains(item)){
            newList.remove(item)
        }
        itemsLiveData.postValue(newList)
    }
}
