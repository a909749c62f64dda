/*
 * Holds a mutable list of media items with an Int position.
 */
package app.list.model

import app.media.scan.MediaItem

data class PageState(val items: MutableList<MediaItem>, val position: Int)
