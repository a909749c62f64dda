/*
 * A zero-argument callback that asks its ItemPanel to select the captured item.
 */
package com.app.splash

import app.cache.model.MediaItem

class RefreshLambda(private val outer: ItemPanel, private val item: MediaItem) : () -> Unit {

    override operator fun invoke() {
        refresh()
    }

    fun refresh() {
        outer.selectItem(item)
    }
}
