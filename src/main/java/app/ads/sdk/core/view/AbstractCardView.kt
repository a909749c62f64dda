/*
 * Binds a row item's fields into a card layout that subclasses supply. A subclass builds the
 * layout in buildContent and overrides whichever widget getters it has. inflateInto then fills
 * each widget that is present from the item and records it. getExposureViews, getContainerView and
 * getBannerContainer only return what the latest inflateInto call recorded, so that call must come
 * first.
 */
package app.ads.sdk.core.view

import android.content.Context
import android.mhlife.bigver.R
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import app.session.Logger2
import app.device.params.RowItem
import app.image.loader.ImageTransitionDelegate
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.lang.ref.WeakReference

abstract class AbstractCardView : AdViewBinder {

    /**
     * Held weakly, so this binder does not keep the view alive; getView returns null once the view
     * is collected.
     */
    private var viewRef: WeakReference<View>? = null
    /**
     * Same views as allViews, plus the root widget.
     */
    private val clickableViews: MutableList<View> = ArrayList()
    private val allViews: MutableList<View> = ArrayList()
    private var parentGroup: ViewGroup? = null

    override fun bindAd(item: RowItem) {
        // Passes this binder to the item's callback; does nothing when no callback is set.
        item.callback?.accept(this)
    }

    abstract override fun getLayoutId(): Int

    override fun inflateView(context: Context, item: RowItem): View? {
        Logger2.SharedValue.log(
            StringDecoder.decodeBytes(byteArrayOf(), 83),
            StringDecrypt.decrypt2(byteArrayOf(), 202) + item.tag,
        )
        // An item without a tag gets no view.
        val tag: Any = item.tag ?: return null
        // A View tag is used as is; anything else is loaded into a new ImageView.
        return if (tag is View) {
            tag
        } else {
            val imageView = ImageView(context)
            imageView.id = R.id.bni
            imageView.setBackgroundResource(R.drawable.j36)
            ImageTransitionDelegate.getInstance().loadImage(
                imageView,
                tag,
            )
            imageView
        }
    }

    companion object {
        private val logTag: String = StringDecrypt.decrypt2(byteArrayOf(), 83)
    }

    override fun inflateInto(
        context: Context,
        group: ViewGroup,
        item: RowItem,
    ): View? {
        // Resetting here stops repeated calls from keeping views left over from an earlier
        // binding.
        clickableViews.clear()
        allViews.clear()
        parentGroup = group

        // buildContent runs before the widget getters are queried, so they can return views it has
        // just created.
        val root: View = buildContent(context, group, item)

        getImageContainer()?.let { container ->
            clickableViews.add(container)
            allViews.add(container)
            container.removeAllViews()
            // A view can only have one parent, and addView would throw if the anchor were still
            // attached. Note that this empties the old parent entirely, not just the anchor.
            val existingParent: ViewParent? = item.anchor.getParent()
            if (existingParent is ViewGroup) {
                existingParent.removeAllViews()
            }
            container.addView(item.anchor)
        }

        getTitleView()?.let { title ->
            clickableViews.add(title)
            allViews.add(title)
            title.text = item.title
        }
        // The button shows the item's summary and the header shows its description, not its title.
        getButtonView()?.let { button ->
            clickableViews.add(button)
            allViews.add(button)
            button.text = item.summary
        }
        getHeaderView()?.let { header ->
            clickableViews.add(header)
            allViews.add(header)
            header.text = item.description
        }
        getIconView()?.let { icon ->
            clickableViews.add(icon)
            allViews.add(icon)
            ImageTransitionDelegate.getInstance().loadImage(
                icon,
                item.hint,
            )
        }
        getDownloadView()?.let { download ->
            clickableViews.add(download)
            allViews.add(download)
        }
        // The root widget counts as clickable but is left out of allViews. Its clicks go to the
        // item's click listener and are ignored when none is set.
        getRootView()?.let { rootWidget ->
            clickableViews.add(rootWidget)
            rootWidget.setOnClickListener { clickedView ->
                item.clickListener?.onClick(clickedView)
            }
        }
        return root
    }

    abstract fun buildContent(
        context: Context,
        group: ViewGroup,
        item: RowItem,
    ): View

    override fun getExposureViews(): List<View> {
        return clickableViews
    }

    override fun getContainerView(): List<View> {
        return allViews
    }

    override fun getBannerContainer(): ViewGroup? {
        return parentGroup
    }

    /**
     * Always reports a size of 0 by 0.
     */
    override fun getViewSize(context: Context): Size {
        return Size(0, 0)
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun setView(view: View) {
        viewRef = WeakReference(view)
    }

    /**
     * These default to null, so the base class fills no widget unless a subclass overrides the
     * getter.
     */
    override fun getTitleView(): TextView? = null
    override fun getHeaderView(): TextView? = null
    override fun getButtonView(): TextView? = null
    override fun getIconView(): ImageView? = null
    override fun getMediaView(): View? = null
    override fun getDownloadView(): View? = null
    override fun getImageContainer(): ViewGroup? = null
    override fun getRootView(): View? = null
    override fun getCloseView(): View? = null
}
