/*
 * Supplies a concrete banner adapter whose holders inflate R.layout.b4v and expose the binding's
 * vCt as the root group and vWb as the body group. Each holder also reports the callback given to
 * this adapter's constructor, so every bound item shares it.
 */
package app.ui.viewholder

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.adtype.layout.ItemBannerBinding
import app.download.model.ResultCallback
import app.pageload.state.PageLoad
import app.settings.model.TypedValue2

class AdContext(private val callback: ResultCallback<TypedValue2<PageLoad>>) :
    BaseBannerHolder() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false leaves attaching the inflated view to the RecyclerView, which adds holder
        // views itself.
        return BannerViewHolder(inflater.inflate(R.layout.b4v, parent, false))
    }

    /**
     * Declared inner so the resultCallback getter can read the enclosing adapter's callback.
     */
    inner class BannerViewHolder(view: View) :
        BaseBannerHolder.BindingViewHolder<ItemBannerBinding>(view) {
        override val rootGroup: ViewGroup?
            get() = binding.vCt

        override val resultCallback: ResultCallback<TypedValue2<PageLoad>>?
            get() = callback

        override val bodyGroup: ViewGroup?
            get() = binding.vWb
    }
}
