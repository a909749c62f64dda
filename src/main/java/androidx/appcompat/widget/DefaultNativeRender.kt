/*
 * Builds a vertical card from a PopupItem (title, then subtitle, then the item's anchor view) and
 * records those three views so that registerView can hand them to the item's childrenProvider.
 * createView must therefore run before registerView, or the provider gets an empty or stale list.
 * The view is kept only through a SoftReference, so getView can return null after memory pressure.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.nativeview2.ViewController
import app.download.model.ResultCallback
import app.settings.model.PopupItem
import java.lang.ref.SoftReference

/**
 * The renderer that a native ad page gets when its caller names none: the ad's title and text above its media
 * view, the whole card clickable.
 */
class DefaultNativeRender : ViewController {
    private var viewRef: SoftReference<View>? = null
    private val registerViews = ArrayList<View>()

    override fun getView(): View? = viewRef?.get()

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun createView(context: Context, parent: ViewGroup, it: PopupItem): View {
        // Clearing here keeps only the latest card's three views for registration.
        registerViews.clear()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(context).apply { text = it.title }
        val desc = TextView(context).apply { text = it.subtitle }
        (it.anchorViewRef.parent as? ViewGroup)?.removeView(it.anchorViewRef)
        root.addView(title)
        root.addView(desc)
        root.addView(it.anchorViewRef)
        registerViews.add(title)
        registerViews.add(desc)
        registerViews.add(it.anchorViewRef)
        return root
    }

    override fun registerView(context: Context, parent: ViewGroup, it: PopupItem) {
        it.childrenProvider?.accept(parent, registerViews)
    }

    override fun showConsumer(parent: ViewGroup, consumer: ResultCallback<Boolean>) {
        // Already laid out with no layout pending means the consumer is told at once; otherwise it
        // waits for the next layout pass.
        if (parent.isLaidOut && !parent.isLayoutRequested) {
            consumer.accept(true)
        } else {
            parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself before reporting, so the consumer is called once
                    // per showConsumer call.
                    v.removeOnLayoutChangeListener(this)
                    consumer.accept(true)
                }
            })
        }
    }
}
