/*
 * Builds the views and registrations that fill ad and content lists: a random ad layout,
 * font-scaled labels and fixed-margin decorations. registerAdLoad registers binders on an
 * ItemAdapter that share one callback, which routes each load event to a PageLoadDispatcher action
 * through dispatchLoad. registerAdLoad and registerLoaders each pick a binder per item, first by a
 * type field and then by list position or label count. moveCurrentFirst reorders
 * BindingListAdapter entries by the session level.
 */
package app.solvevik.init

import android.content.Context
import android.graphics.Rect
import android.mhlife.bigver.R
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.ads.nativeview2.ViewController
import app.cart.model.Criteria
import app.download.model.ResultCallback
import app.feed.cards.CardAdapter
import app.feed.cards.CardAdapter2
import app.feed.cards.CriteriaBinder
import app.feed.cards.GridItemAdapter
import app.feed.cards.ShortCardAdapter
import app.feed.cards.TextImageAdapter
import app.file.crypto.DimensionUtils
import app.list.adapter.ItemAdapter
import app.list.adapter.ItemBinder
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.settings.model.AdSlot
import app.settings.model.TypedValue2
import app.auth.model.StringPair
import app.text.decrypt.StringDecrypt
import app.ui.FontScaleSettings
import app.ui.binding3.BindingListAdapter
import app.ui.banner.AdTemplateView
import app.ui.banner.BannerLayoutA
import app.ui.banner.BannerLayoutB
import app.ui.viewholder.BannerHolder
import app.ui.viewholder.CarouselHolder
import app.ui.viewholder.GridHolder
import app.ui.viewholder.ListHolder
import app.view.FontScaleTextView2
import kotlin.reflect.KClass

object AdLoader {

    @JvmField
    val AdRequestInfo = StringDecrypt.decrypt2(byteArrayOf(), 245)

    /**
     * (0..2).random() gives 0, 1 or 2 with equal chance, and 0 falls to the else branch, so each
     * layout comes back about one time in three; i plays no part in the choice.
     */
    fun createAdView(i: Int): ViewController {
        return when ((0..2).random()) {
            1 -> AdTemplateView()
            2 -> BannerLayoutA()
            else -> BannerLayoutB()
        }
    }


    // Forwards a load event to the matching PageLoadDispatcher action
    private fun dispatchLoad(key: String, activity: FragmentActivity, t: TypedValue2) {
        // Each handled kind requires t.value to be a PageLoad, or the cast throws; any other kind
        // is dropped without effect.
        when (t.kind) {
            LoadEvent.retryBackoff -> {
                PageLoadDispatcher.loadWithRetry(key, activity, t.value as PageLoad)
            }

            LoadEvent.batchSize -> {
                PageLoadDispatcher.loadInBatches(key, activity, t.value as PageLoad)
            }

            LoadEvent.clickCount -> {
                PageLoadDispatcher.loadOnClick(key, activity, t.value as PageLoad)
            }

            else -> {}
        }
    }


    fun registerAdLoad(
        activity: FragmentActivity,
        lifecycle: LifecycleOwner,
        adapter: ItemAdapter,
        key: String
    ) {
        // A single callback is shared by the Criteria binder and all four AdSlot holders, so every
        // event from them reaches dispatchLoad with the same key and activity.
        val callback =
            ResultCallback<TypedValue2> { dispatchLoad(key, activity, it) }

        adapter.register(Criteria::class, CriteriaBinder(lifecycle, callback))

        adapter.register(AdSlot::class)
            .bindAll(
                ListHolder(callback),
                CarouselHolder(callback),
                GridHolder(callback),
                BannerHolder(callback)
            )
            .resolveBy { pos, item ->
                when (item.config.viewType) {
                    // viewType 4 always gets the banner holder, whatever its position; any other
                    // value falls back to the position cycle.
                    4 -> BannerHolder::class
                    else -> viewHolderClass(pos)
                }
            }
    }

    /**
     * Positions 0, 1, 2, 3 map to List, Carousel, Grid, List; a negative index keeps its sign
     * under %, so -1 gives -1 and lands on ListHolder.
     */
    fun viewHolderClass(index: Int): KClass<out ItemBinder<AdSlot, *>> = when (index % 3) {
        1 -> CarouselHolder::class
        2 -> GridHolder::class
        else -> ListHolder::class
    }

    fun registerLoaders(
        activity: FragmentActivity,
        adapter: ItemAdapter,
    ) {
        adapter.register(BindingListAdapter::class)
            .bindAll(
                TextImageAdapter(),
                GridItemAdapter(),
                CardAdapter2(),
                CardAdapter(),
                ShortCardAdapter(),
            )
            .resolveBy { position, api ->
                when (api.type) {
                    // Types 3 and 4 are fixed; otherwise a null or empty labels list gives
                    // ShortCardAdapter, 1 or 2 labels give TextImageAdapter, and 3 or more give
                    // GridItemAdapter, so type 1 with 2 labels binds TextImageAdapter.
                    3 -> CardAdapter2::class
                    4 -> CardAdapter::class
                    else -> when {
                        (api.labels?.size ?: 0) >= 3 -> GridItemAdapter::class
                        (api.labels?.size ?: 0) > 0 -> TextImageAdapter::class
                        else -> ShortCardAdapter::class
                    }
                }
            }
    }

    // Swaps the entry whose type matches the current level into the first position
    fun moveCurrentFirst(list: List<BindingListAdapter>): List<BindingListAdapter> {
        // toMutableList makes a new list, so the caller's list is left as it was.
        val mutableList = list.toMutableList()
        val current = FontScaleSettings.AppConfig.session.minLevel

        var currIndex = -1
        var currItem: BindingListAdapter? = null

        // break keeps only the first entry whose type matches.
        for ((index, item) in mutableList.withIndex()) {
            if (item.type == current) {
                currIndex = index
                currItem = item
                break
            }
        }

        // currIndex > 0 skips the case where there is no match or the match is already first; this
        // is a swap, so [A, B, C] with C matching becomes [C, B, A].
        if (currItem != null && currIndex > 0) {
            mutableList[currIndex] = mutableList[0]
            mutableList[0] = currItem
        }

        return mutableList
    }

    /**
     * Only data.first is shown; the base size is 18 dip, which FontScaleTextView2 can then scale.
     */
    fun createLabel(context: Context, data: StringPair): TextView {
        return FontScaleTextView2(context).apply {
            text = data.first
            setBaseTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(
                ContextCompat.getColorStateList(context, R.color.bym)
            )
        }
    }

    fun createDecoration(i: Int): ViewController {
        // Rect takes left, top, right, bottom, so the item gets 10 dp insets on its sides and 5 dp
        // above and below; i is not read.
        val marginVertical = DimensionUtils.dpToPx(5f)
        val marginHorizontal = DimensionUtils.dpToPx(10f)
        return DefaultNativeModelRender(
            Rect(
                marginHorizontal,
                marginVertical,
                marginHorizontal,
                marginVertical
            )
        )
    }

}
