/*
 * Binds one selection row: loads a circle-cropped image, shows one of two indicator drawables
 * depending on the selected flag, and wires a throttled root click that toggles the selection
 * through the activity.
 */
package com.caldefen.bottomsheet

import android.mhlife.bigver.R
import android.view.View
import app.image.loader.ImageLoader
import app.image.loader.engine.transform.bitmap.BaseFragment
import app.image.loader.engine.transform.bitmap.CircleCropTransformation
import app.image.loader.request.ImageRequestFactory
import app.cache.model.Selection
import app.main.picker.databinding.AdLogger
import app.ads.session.manager.ThrottledClicks
import app.main.widget.recycler.adapter.holder.BindingViewHolder
import app.text.util.DisplayUtils

/**
 * ViewHolder for selection items in the bottom sheet.
 */
class ItemViewHolder(
    view: View,
    private val activity: PickerActivity
) : BindingViewHolder<Selection>(view) {
    override fun bindData(data: Selection) {
        // The cast assumes the base holder inflated this row with the AdLogger binding layout.
        val binding = binding as AdLogger
        val selection = data
        ImageLoader.with(binding.imageView).asBitmap()
            .apply(ImageRequestFactory().transform(BaseFragment(), CircleCropTransformation(DisplayUtils.dpToPx(4f))))
            .load(selection.item.artistName)
            .into(binding.imageView)

        // The drawable is set in both branches, so a recycled holder never keeps the previous
        // row's indicator.
        if (selection.isSelected) {
            binding.EventReporter.setImageResource(R.drawable.klj)
        } else {
            binding.EventReporter.setImageResource(R.drawable.pci)
        }
        // A new handler is attached on every bind, so each click toggles the selection currently
        // bound to this holder.
        ThrottledClicks.setThrottledClick(binding.root, SheetClickHandler(activity, selection))
    }
}
