/*
 * Builds a MultiTypeAdapter that shows IndexedItem rows through two binders, chosen by each item's
 * index. The caller's configuration lambda runs on each binder before its click listener is
 * attached. On a click, each binder reports its flag and the loader's title through reportEvent,
 * sets a decoded source tag on the item's value, then calls checkAndShow; a true result sets the
 * loader's completed LiveData to true. A separate helper builds a map of labels from the loader's
 * codes and sends it as one EventTracker event.
 */
package app.fragment.ui.export

import android.view.View
import androidx.fragment.app.Fragment
import app.telvezo.EventTracker
import app.dialog.base.BaseListAdapter
import app.event.bridge.EventReporter
import app.ui.recycler.items.ArticleAdapter
import app.ui.recycler.items.ListItemAdapter as ContentSizeProjectAdjustAdapter
import app.lottie.playback.AnimationLoader
import app.ui.state3.IndexedItem
import app.text.decrypt.StringDecrypt
import com.drakeet.multitype.MultiTypeAdapter
import com.strings.codec.StringDecoder

class AppInfoProvider {

    companion object {
        /**
         * Joins the label of every code, each followed by "+", so labels "x" and "y" give "x+y+".
         * Target code 201 stores that joined string and 202 stores a fixed decoded value; other
         * codes add neither. The title and the label at exportQuality are always added, and
         * exportQuality must be a valid index into codes.
         */
        private fun reportFrame(exportQuality: Int, loader: AnimationLoader) {
            loader.requireLoader().run {
                val exportFrame = settings
                val events = HashMap<String, String>()
                var eventQuality = ""
                codes.forEach {
                    val quality = this.getLabelById(it)
                    eventQuality += "$quality+"
                }
                when (targetCode) {
                    201 -> events[StringDecrypt.decode(byteArrayOf(), 16)] = eventQuality
                    202 -> events[StringDecoder.decode(byteArrayOf(), 200)] = StringDecrypt.decode(byteArrayOf(), 199)
                }
                events[StringDecoder.decode(byteArrayOf(), 218)] = exportFrame.title
                events[StringDecrypt.decode(byteArrayOf(), 67)] = getLabelById(codes[exportQuality])
                EventTracker.sendEvent(StringDecoder.decode(byteArrayOf(), 29), events)
            }
        }
        /**
         * The flag decides which of the two EventReporter calls receives the title.
         */
        private fun reportEvent(event: Boolean, frame: String) {
            if (event) {
                EventReporter.reportText09(frame)
            } else {
                EventReporter.reportText19(frame)
            }
        }

        fun buildAdapter(
            frag: Fragment,
            loader: AnimationLoader,
            adjustList: ContentSizeProjectAdjustAdapter.() -> Unit,
            adjustArticle: ArticleAdapter.() -> Unit
        ): MultiTypeAdapter {
            val result = MultiTypeAdapter()
            // Read once while building, so clicks report this captured title, not a later one.
            val rationFrame = loader.metadata.title
            result.register(IndexedItem::class)
                .to(

                    ContentSizeProjectAdjustAdapter(frag).apply {
                        adjustList()
                        setItemClickListener(object :
                            BaseListAdapter.OnItemClickListener2<IndexedItem> {

                            override fun onItemClick(view: View, position: Int, item: IndexedItem) {
                                // The binder's expanded flag is read at click time.
                                reportEvent(expanded, rationFrame)
                                item.itemValue.sourceTag = StringDecoder.decode(byteArrayOf(), 122)
                                // Only a true result marks the loader completed; false leaves the
                                // LiveData unchanged.
                                item.itemValue.checkAndShow(frag.requireContext()) {
                                    if (it) {
                                        loader.getCompletedLiveData().value = true
                                    }
                                }
                            }
                        })
                    },

                    ArticleAdapter()
                        .apply{
                            adjustArticle()
                            setItemClickListener(object :
                                BaseListAdapter.OnItemClickListener2<IndexedItem> {
                                override fun onItemClick(
                                    view: View,
                                    position: Int,
                                    item: IndexedItem
                                ) {
                                    // Same flow as the first binder, but reporting the article
                                    // binder's enabled flag and a different source tag.
                                    reportEvent(enabled, rationFrame)
                                    item.itemValue.sourceTag = StringDecrypt.decode(byteArrayOf(), 235)
                                    item.itemValue.checkAndShow(frag.requireContext()) {
                                        if (it) {
                                            loader.getCompletedLiveData().value = true
                                        }
                                    }
                                }
                            })
                        }
                )
                // Item with index 0 uses the project adjust binder, every other item the article binder
                .withKotlinClassLinker { _, item ->
                    when (item.index) {
                        0 -> ContentSizeProjectAdjustAdapter::class
                        else -> ArticleAdapter::class
                    }
                }
            // Both binders are already registered and linked here.
            return result
        }
    }
}
