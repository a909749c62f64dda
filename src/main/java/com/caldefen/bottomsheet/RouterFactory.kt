/*
 * Builds an item adapter that renders MediaItem entries with a RecycledItemAdapter delegate.
 */
package com.caldefen.bottomsheet

import app.list.adapter.ItemAdapter
import app.cache.model.MediaItem
import app.recycle.bin.ui.adapter.RecycledItemAdapter

/**
 * Creates the item router adapter.
 */
class RouterFactory : () -> ItemAdapter {
    /**
     * Each call returns a newly created adapter.
     */
    override fun invoke(): ItemAdapter {
        val adapter = ItemAdapter()
        adapter.register(MediaItem::class.java, RecycledItemAdapter())
        return adapter
    }
}
