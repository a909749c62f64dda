/*
 * A card whose header view can get custom padding: buildContent inflates the layout, keeps the
 * header and the image container, and applies the Rect given to the constructor. Only the
 * container is passed on to AbstractCardView.
 */
package app.ads.sdk.core.view

import android.content.Context
import android.graphics.Rect
import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.device.params.RowItem
import com.b.x.StringDecoder

/**
 * 可为头部视图设置内边距的卡片视图
 */
class PaddedItemView(private val padding: Rect? = null) : AbstractCardView() {

    private val holder = PaddingHolder()

    /**
     * The safe cast returns null instead of throwing when the view is missing or is not a
     * ViewGroup.
     */
    override fun getImageContainer(): ViewGroup? = holder.containerView as? ViewGroup

    override fun buildContent(context: Context, parent: ViewGroup, data: RowItem): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.bzo, parent, false)
        holder.headerView = rootView.findViewById<View?>(R.id.s2e)
        holder.containerView = rootView.findViewById<View?>(R.id.kzt)
        padding?.let {
            // A null padding keeps the layout's own padding; a non-null one needs R.id.s2e in the
            // layout, or !! throws.
            holder.headerView!!.setPadding(it.left, it.top, it.right, it.bottom)
        }
        return rootView
    }

    override fun getLayoutId(): Int {
        // Must name the same layout that buildContent inflates.
        return R.layout.bzo
    }

    class PaddingHolder {
        var headerView: View? = null
        var containerView: View? = null
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 192)
    }
}
