package app.recycler.adapter

/** The item operations of a list adapter (ListItemAdapter). */
interface AdContext<T> {
    fun addItem(o: T)

    fun remove(o: T): T

    fun remove(position: Int): T?

    fun clearItems()

    fun addItemsAt(position: Int, list: List<T>)

    fun appendItems(list: List<T>)

    fun replaceItems(list: MutableList<T>)

    fun insertItem(position: Int, o: T)
}
