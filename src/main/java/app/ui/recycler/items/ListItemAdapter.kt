package app.ui.recycler.items

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.session.manager.ThrottledClicks.setThrottledClick
import app.ui.state3.IndexedItem
import cacheSize.image.loader.ImageLoader
import com.b.x.StringDecoder

class ListItemAdapter(val fragment: Fragment) : app.feature.base.binding.BindingListAdapter<app.ui.state3.IndexedItem>() {
    private val viewModel: app.fragment.ui.AdTemplateView by lazy { app.fragment.ui.AdTemplateView(fragment) }

    var expanded = true


    //インナークラスとしてItemクラスを作成
    inner class ItemViewHolder(view: View) :
        app.feature.base.binding.BindingListAdapter.BindingViewHolder<IndexedItem, app.ui.binding4.ItemBinding>(view) {

        init {
            view.setThrottledClick { v ->
                uriValue?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(v, position, adapter.items[position] as IndexedItem)
                    viewModel.cancelTimer()
                }
            }

            binding.countLabel.setThrottledClick { v ->
                uriValue?.let { listener ->
                    val position = layoutPosition
                    listener.onItemClick(v, position, adapter.items[position] as IndexedItem)
                    viewModel.cancelTimer()
                }
            }

        }

        override fun bind(item: IndexedItem) {

            val gate = item.itemValue
            binding.icon.let { iconView ->
                ImageLoader.load(iconView, gate.getIconRes())
            }

            binding.title.text = gate.settings.title
            binding.subtitle.text = gate.settings.description
            val lottie = binding.animationView
            lottie.visibility = if (expanded) View.VISIBLE else View.GONE

            if (expanded) {
                viewModel.setCallbacks(
                    onTick = { remaining ->
                        binding.countLabel.text =
                            "${gate.settings.label}${remaining + 1}${StringDecoder.decode(byteArrayOf(), 250)}"
                    },
                    onFinish = {
                        binding.countLabel.text = "${gate.settings.label}"
                        gate.sourceTag = StringDecoder.decode(byteArrayOf(), 197)
                        itemView.performClick()
                        app.event.bridge.EventReporter.instance.reportText15(gate.settings.title)
                    }
                )

                lottie.setAnimation(R.raw.gtr)
                lottie.repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                lottie.repeatMode = com.airbnb.lottie.LottieDrawable.RESTART
                lottie.playAnimation()
            } else {
                binding.countLabel.text = gate.settings.label
                val lp = binding.container.layoutParams as LinearLayout.LayoutParams
                lp.bottomMargin = app.text.util.DisplayUtils.dpToPx(32f)
                binding.container.layoutParams = lp
            }

        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.rwe, parent, false)
        return ItemViewHolder(view)
    }

    companion object

}
