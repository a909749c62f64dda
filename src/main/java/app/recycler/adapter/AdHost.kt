package app.recycler.adapter

/** A view holder that binds one item at a position. */
interface AdHost<Data> {
    fun bind(item: Data, position: Int)
}
