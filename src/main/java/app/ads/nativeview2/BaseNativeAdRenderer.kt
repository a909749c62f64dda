/*
 * Binds a native ad's fields into a subclass's layout and records the bound views for click
 * registration. createView builds the root through getRoot, then fills each slot that the optional
 * getters return, stores the slot view's id in the PopupItem under a decoded key, and collects the
 * views in registerViews. registerView later hands that list to the item's children provider.
 * showConsumer reports through its callback once the root is laid out, and setView and getView
 * keep the shown view only softly.
 */
package app.ads.nativeview2

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.b.x.StringDecoder

import app.text.decrypt.StringDecrypt
import app.image.loader2.imageLoader
import app.image.loader2.loadImage
import app.settings.model.PopupItem
import app.download.model.ResultCallback

import java.lang.ref.SoftReference
import java.util.ArrayList

abstract class BaseNativeAdRenderer : ViewController {
    /**
     * Soft reference, so getView can return null before setView or after the view has been
     * collected.
     */
    private var viewRef: SoftReference<View>? = null
    private val registerViews: MutableList<View> = ArrayList()

    override fun createView(
        context: Context,
        parent: ViewGroup,
        extra: PopupItem
    ): View {
        // Cleared first, so a renderer that builds a second view does not register the views of
        // the first.
        registerViews.clear()
        // The slot getters are called only after getRoot, so they can return views of the layout
        // it built.
        val root = getRoot(context, parent, extra)
        extra.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 227), getLayoutId())
        val mediaContainer = getMediaContainer()
        if (mediaContainer != null) {
            registerViews.add(mediaContainer)
            extra.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 191), mediaContainer.id)
            mediaContainer.removeAllViews()
            // The anchor view may still sit in another parent, and adding a view that has a parent
            // throws, so the old parent is emptied first, losing all its children, not only the
            // anchor.
            val oldParent = extra.anchorViewRef.parent

            if (oldParent is ViewGroup) oldParent.removeAllViews()
            mediaContainer.addView(extra.anchorViewRef)
        }
        val titleView = getTitleView()
        if (titleView != null) {
            registerViews.add(titleView)
            extra.putExtra(StringDecrypt.decrypt2(byteArrayOf(), 31), titleView.id)
            titleView.text = extra.title
        }
        val descView = getDescView()
        if (descView != null) {
            registerViews.add(descView)
            extra.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 102), descView.id)
            descView.text = extra.subtitle
        }
        val actionButtonView = getActionButtonView()
        if (actionButtonView != null) {
            registerViews.add(actionButtonView)
            extra.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 195), actionButtonView.id)
            actionButtonView.text = extra.description
        }
        val iconView = getIconView()
        if (iconView != null) {
            registerViews.add(iconView)
            extra.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 204), iconView.id)
            imageLoader().loadImage(iconView, extra.caption)
        }
        val logoView = getLogoView()
        if (logoView != null) {
            registerViews.add(logoView)
            extra.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 156), logoView.id)
            val bitmap = extra.icon
            // The logo is made visible only for a bitmap that is not recycled; otherwise its
            // visibility stays as the layout set it.
            if (bitmap != null && !bitmap!!.isRecycled) {
                logoView.visibility = VISIBLE
                logoView.setImageBitmap(bitmap)
            }
        }
        val markView = getMarkView()
        if (markView != null) {
            registerViews.add(markView)
            extra.putExtra(StringDecoder.decodeBytes(byteArrayOf(), 237), markView.id)
            val selected = extra.selectedText
            // The mark is shown only when the selected text equals a decoded value, and hidden
            // otherwise.
            if (selected == StringDecrypt.decrypt2(byteArrayOf(), 130)
            ) markView.visibility = VISIBLE
            else markView.visibility = GONE
        }
        // The close view is not added to registerViews; its clicks go to the item's click
        // listener, and nothing happens while that is null.
        val closeView = getCloseView()
        if (closeView != null) {
            closeView.setOnClickListener(View.OnClickListener { view: View? ->
                val listener = extra.clickListener
                listener?.onClick(view)
            })
        }
        return root
    }


    // Reports readiness once after the next layout pass, then unregisters itself.
    class instance(@JvmField val callback: ResultCallback<Boolean>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before the callback runs, so a later layout pass does not report again.
            v.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    override fun registerView(
        context: Context,
        group: ViewGroup,
        extra: PopupItem
    ) {
        val provider = extra.childrenProvider
        // Uses the list that the last createView filled; with no provider nothing is registered.
        provider?.accept(group, registerViews)
    }

    override fun setView(v: View) {
        viewRef = SoftReference(v)
    }

    override fun showConsumer(
        root: ViewGroup,
        callback: ResultCallback<Boolean>
    ) {
        // A root that is laid out with no pending layout is reported at once; otherwise the report
        // waits for its next layout change.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            callback.accept(true)
        } else {
            root.addOnLayoutChangeListener(instance(callback))
        }
    }

    abstract fun getRoot(
        context: Context,
        group: ViewGroup,
        extra: PopupItem
    ): View

    open fun getLayoutId(): Int = 0

    open fun getMediaContainer(): ViewGroup? = null

    open fun getTitleView(): TextView? = null

    open fun getDescView(): TextView? = null

    open fun getActionButtonView(): TextView? = null

    open fun getIconView(): ImageView? = null

    open fun getLogoView(): ImageView? = null

    open fun getMarkView(): View? = null

    open fun getCloseView(): View? = null

    companion object {
        private val TAG: String? = StringDecoder.decodeBytes(byteArrayOf(), 86)
    }
}
