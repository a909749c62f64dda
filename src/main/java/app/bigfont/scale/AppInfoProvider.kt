package app.bigfont.scale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.media.scan.MediaItem

/** The photos that the last media scan found, which the photo grid shows. */
object AppInfoProvider {
    private val items = MutableLiveData<List<MediaItem>>()

    val itemsData: LiveData<List<MediaItem>> get() = items

    /** Keeps the scan's photos (a copy) and hands them to the observers. */
    fun setScanResult(found: List<MediaItem>) {
        items.value = ArrayList(found)
    }
}
