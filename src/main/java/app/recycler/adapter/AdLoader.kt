/*
 * Serves as a RecyclerView adapter whose items live in an AsyncListDiffer. Each new list is diffed
 * against the current one, and the resulting insert, remove and change events go back to this
 * adapter through AdapterListUpdateCallback. setItems and submitList forward to the differ, and
 * the item reads use the differ's current list. The differ is built in init, after the superclass
 * has been given an empty list. A listener then routes every committed list to
 * onCurrentListChanged.
 */
package app.recycler.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import app.recycler.base.DefaultItemStore
import app.recycler.base.ItemAdapter
import app.recycler.base.ItemStore

class AdLoader(type: Int = 0, store: ItemStore=DefaultItemStore<Any>(type),differCallBack: DiffUtil.ItemCallback<Any> = AdUnit())
    :ItemAdapter<Any>(emptyList(), type, store)
{
    /**
     * Declared before init, so it is already set when init registers it with the differ.
     */
    private val listListener = AsyncListDiffer.ListListener<Any> { c, n -> onCurrentListChanged(c, n) }
    private var differ: AsyncListDiffer<Any>? = null
    fun isEmpty(): Boolean {
        return itemCount==0
    }
    fun getCurrentList():List<Any>{
        return differ!!.currentList
    }
    fun getItem(posi: Int): Any? {
        // Positions outside the current list throw instead of returning null, despite the nullable
        // return type.
        return differ!!.currentList[posi]
    }
    override fun getItemCount(): Int {
        return differ!!.currentList.size
    }
    override fun getItems(): List<Any> {
        // Unlike the other readers, this tolerates a null differ and returns an empty list.
        return differ?.currentList ?: emptyList()
    }
    override fun setItems(list: List<Any>) {
        submitList(list)
    }
    fun getDiffer(): AsyncListDiffer<Any>? {
        return differ
    }
    fun setDiffer(differ: AsyncListDiffer<Any>?) {
        this.differ = differ
    }
    fun submitList( list:List<Any>?){
        differ!!.submitList(list)
    }
    fun submitList(list:List<Any>?, commitCallback:Runnable?){
        differ!!.submitList(list, commitCallback)
    }
    /**
     * Reached through listListener each time the differ commits a list; the body is empty, so
     * nothing happens.
     */
    fun onCurrentListChanged(
        previousList:List<Any>,
        currentList:List<Any>
    ) {
    }
    init {
        differ = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            AsyncDifferConfig.Builder<Any>(differCallBack).build()
        )
        differ!!.addListListener(listListener)
        submitList(getItems())
    }
}
