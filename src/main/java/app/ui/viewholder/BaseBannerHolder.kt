/*
 * Binds BaseOverlay items into holders that fill whichever optional views a subclass exposes,
 * skipping those left null. A bind hides the root and stops for a closed item. Otherwise it moves
 * the item's content view into the body group, sets text and images, and wires clicks. Once the
 * root is attached to a window, it renders the item and passes the exposed views to the item's
 * children provider. Finally it hands the root and the result callback to the item.
 */
package app.ui.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import app.download.model.ResultCallback
import app.image.loader2.ImageTransitionOptions
import app.pageload.state.PageLoad
import app.settings.model.BaseOverlay
import app.settings.model.PopupItem
import app.settings.model.TypedValue2
import app.ui.binding3.BindingListAdapter

abstract class BaseBannerHolder : BindingListAdapter<BaseOverlay>() {

    /**
     * Each open view property defaults to null, and subclasses override only the ones their layout
     * has.
     */
    abstract class BindingViewHolder<DB : ViewDataBinding>(view: View) :
        BindingListAdapter.BindingViewHolder<BaseOverlay, DB>(view) {

        open val rootGroup: ViewGroup? = null

        open val clickView: View? = null

        open val imageView: ImageView? = null

        open val titleView: TextView? = null

        open val subtitleView: TextView? = null

        open val descriptionView: TextView? = null

        open val iconView: ImageView? = null

        open val extraView: View? = null

        open val bodyGroup: ViewGroup? = null

        open val resultCallback: ResultCallback<TypedValue2<PageLoad>>? = null

        /**
         * Built lazily on first use and then kept for the holder, in the order body, title,
         * subtitle, description, icon, image, extra, with null views left out.
         */
        private val adRequestInfo: List<View> by lazy {
            mutableListOf<View>().apply {
                bodyGroup?.let(::add)
                titleView?.let(::add)
                subtitleView?.let(::add)
                descriptionView?.let(::add)
                iconView?.let(::add)
                imageView?.let(::add)
                extraView?.let(::add)
            }
        }

        private fun dispatchClick(adContent: PopupItem, view: View) {
            adContent.clickListener?.onClick(view)
        }

        override fun bind(item: BaseOverlay) {
            val adContent = item.config

            // A closed item returns here, so none of the later binding steps run for it.
            if (item.isClosed) {
                rootGroup?.visibility = View.GONE
                return
            }

            bodyGroup?.run {
                removeAllViews()
                (adContent.contentView.parent as? ViewGroup)?.removeAllViews()
                addView(adContent.contentView)
            }

            titleView?.text = adContent.headline
            subtitleView?.text = adContent.subtitle
            descriptionView?.text = adContent.description

            iconView?.run {
                val transitionOptions = ImageTransitionOptions.instance
                transitionOptions.transitionIntoViewFull(
                    this,
                    adContent.captionText
                )
            }

            imageView?.run {
                val bitmap = adContent.iconBitmap
                // A missing or recycled bitmap leaves the image view untouched rather than drawing
                // a recycled bitmap.
                if (bitmap == null || bitmap.isRecycled) return@run
                visibility = View.VISIBLE
                setImageBitmap(bitmap)
            }

            // The listener is set again on every bind, so a click reaches the config of the item
            // currently bound.
            clickView?.setOnClickListener {
                dispatchClick(adContent, it)
            }

            val root = rootGroup
            root?.run {
                val scanReport = {
                    item.render()
                    adContent.childrenProvider?.accept(this, adRequestInfo)
                }
                // An attached root gets the report at once; otherwise the listener below runs it
                // on the next attach.
                if (ViewCompat.isAttachedToWindow(this)) {
                    scanReport()
                } else {
                    // Defer until the root is attached to a window
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself first, so later re-attachments do not
                            // repeat the report.
                            removeOnAttachStateChangeListener(this)
                            scanReport()
                        }
                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }

            val bindView = resultCallback
            // The item's view binding runs only when the subclass exposes both a root group and a
            // result callback.
            if (root != null && bindView != null) {
                item.bindView(root, bindView)
            }
        }
    }
}
