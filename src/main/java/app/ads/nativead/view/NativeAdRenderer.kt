/*
 * Adapts a BaseNativeAdRenderer to AbstractCardView by delegating every view getter to it. Content
 * for each row is inflated by the delegate, using a descriptor that ComponentFactory builds for
 * that item.
 */
package app.ads.nativead.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativeview2.BaseNativeAdRenderer
import app.device.params.RowItem
import app.ads.sdk.core.view.AbstractCardView

class NativeAdRenderer(
    private val delegate: BaseNativeAdRenderer
) : AbstractCardView() {
    override fun getLayoutId(): Int = delegate.getLayoutId()
    /**
     * As in AdViewHolder, the root view comes from the delegate's close view.
     */
    override fun getRootView(): View = delegate.getCloseView()

    override fun getIconView(): ImageView {
        return delegate.getIconView()
    }

    override fun getTitleView(): TextView {
        return delegate.getTitleView()
    }

    /**
     * Here the header is typed as non-null, unlike the nullable header in AdViewHolder, and both
     * are backed by the action button view.
     */
    override fun getHeaderView(): TextView {
        return delegate.getActionButtonView()
    }

    override fun getImageContainer(): ViewGroup {
        return delegate.getMediaContainer()
    }

    /**
     * The card's button view is the delegate's description view.
     */
    override fun getButtonView(): TextView {
       return delegate.getDescView()
    }

    // Inflates the delegate's layout with a descriptor built for the given item
    override fun buildContent(context: Context, group: ViewGroup, item: RowItem): View {
        // A new descriptor is built on every call, so each item is inflated with its own
        // descriptor and the delegate's root is returned unchanged.
        val descriptor = ComponentFactory.buildDescriptor(delegate, item)
        val root = delegate.getRoot(context, group, descriptor)
        return root
    }

    fun getDelegate(): BaseNativeAdRenderer {
        return delegate
    }
}
