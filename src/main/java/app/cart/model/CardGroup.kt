package app.cart.model

import android.content.Context
import android.view.View
import app.auth.model.FontInfo
import app.auth.model.StringPair
import app.auth.model.ViewBundle
import app.download.model.ResultCallback
import app.solvevik.init.LifecycleDispatcher
import app.file.crypto.AppContext
import app.logging.TaggedLogger
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import com.braratra.WebViewActivity
import fontscale.settings.store.ConfigStore

class CardGroup(private val heading: String) : ItemGroup(heading) {

    override val title: String
        get() = heading

    fun bindItems(pair: StringPair?, list: List<FeedItem>) {
        val result = ArrayList<FontInfo>()

        for (item in list) {
            val info = FontInfo().apply {
                path = item.title
                style = ""
                language = item.feedId
                variant = item.picture
                tags = item.imageList
                familyName = item.url
                script = StringDecrypt.decrypt2(byteArrayOf(),0x12)

                holder = CardHolder(this)

                theme = pair
                // 有标签时 level 为 1，否则为 0
                val tagList = tags
                level = if (tagList != null && tagList.isNotEmpty()) 0x01 else 0x00
            }

            result.add(info)
        }

        items = result

        parent = pair
    }

    inner class CardHolder(val item: FontInfo) : ResultCallback<ViewBundle> {

        private var context: Context = AppContext.context

        private val clickListener = View.OnClickListener { v: View -> onItemClick(v) }

        private fun onChoice(targetGroup: CardGroup, targetHolder: CardHolder, booleanCallback: Boolean) {
                TaggedLogger.log(
                    ConfigStore.instance,
                    StringDecoder.decodeBytes(byteArrayOf(), 125),
                    StringDecoder.decodeBytes(byteArrayOf(), 164) + booleanCallback


                )
                LifecycleDispatcher.dispatchDetach(
                    targetGroup.note,
                    targetHolder.context,
                    targetHolder.item
                )

        }

        private fun onItemClick(currentView: View) {
                WebViewActivity.launch(
                    context,
                    item.path ?: "",
                    item.familyName ?: "",
                    1
                ) { callbackResult -> onChoice(this@CardGroup, this, callbackResult) }
                LifecycleDispatcher.dispatchInit(note, context, item)

        }


        /**
         * 记录视图的 Context，并为绑定的视图设置点击事件。
         */
        override fun accept(viewBundle: ViewBundle) {
            context = viewBundle.view.context

            for (v in viewBundle.firstViews) {
                v.setOnClickListener(clickListener)
            }
        }
    }
}
