/*
 * Builds an ad card with an image and text. buildContent inflates the layout and caches its child
 * views in a holder, and the getters then hand those cached views to AbstractCardView. Before
 * buildContent runs, every getter returns null.
 */
package app.ads.sdk.core.view

import android.content.Context
import android.mhlife.bigver.R
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.device.params.RowItem

class ImageTextItemView : AbstractCardView() {

    private val holder = ItemViewHolder()

    override fun getViewSize(context: Context): Size {
        // The height is a fixed 259 dp converted to pixels and rounded, with width 0; at density
        // 2.0 this gives 518.
        val height = Math.round(259 * context.resources.displayMetrics.density)
        return Size(0, height)
    }

    override fun buildContent(context: Context, parent: ViewGroup, data: RowItem): View {
        // With attachToRoot false, parent only supplies layout params and the returned view is not
        // added to it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.agj, parent, false)
        holder.headerView = rootView.findViewById(R.id.s2e)
        holder.containerView = rootView.findViewById(R.id.kzt)
        holder.imageView = rootView.findViewById(R.id.hh)
        holder.subtitleView = rootView.findViewById(R.id.gic)
        holder.titleView = rootView.findViewById(R.id.dyo)
        holder.actionView = rootView.findViewById(R.id.b87)
        holder.badgeView = rootView.findViewById(R.id.hd5)
        holder.extraView = rootView.findViewById(R.id.cqy)
        return rootView
    }

    override fun getRootView(): View? = holder.extraView

    /**
     * These casts throw ClassCastException if the view found under the id has a different type.
     */
    override fun getTitleView(): TextView? = holder.titleView as TextView?

    override fun getHeaderView(): TextView? = holder.subtitleView as TextView?

    override fun getIconView(): ImageView? = holder.imageView as ImageView?

    override fun getImageContainer(): ViewGroup? = holder.containerView as ViewGroup?

    override fun getButtonView(): TextView? = holder.actionView as TextView?

    override fun getLayoutId(): Int {
        // Must name the same layout that buildContent inflates.
        return R.layout.agj
    }

    /**
     * There is one holder per card instance, so each call to buildContent overwrites the views
     * cached by the previous call.
     */
    class ItemViewHolder {
        var headerView: View? = null
        var containerView: View? = null
        var imageView: View? = null
        var subtitleView: View? = null
        var actionView: View? = null
        var extraView: View? = null
        var titleView: View? = null
        var badgeView: View? = null
    }
}
