/*
 * Shows AppItem objects as rows of an icon and URL text: onCreateViewHolder inflates a row into an
 * ImageHolder, and onBindViewHolder copies each item's icon and url into that holder's views.
 */
package app.ui.list.adapter

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.AppItem
import app.base.adapter.BaseAdapter

class ImageListAdapter: BaseAdapter<AppItem, ImageListAdapter.ImageHolder>() {
    override fun onBindViewHolder(holder: ImageHolder, item: AppItem) {
        holder.imageView.setImageDrawable(item.icon)
        holder.titleView.text = item.url
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ImageHolder {
        // Passes false so the row is not attached to group here, because RecyclerView adds the
        // view itself.
        val view = inflater.inflate(R.layout.zbu, group, false)
        return ImageHolder(view)
    }

    inner class ImageHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.a6z)
        val titleView: TextView = view.findViewById(R.id.aju)
    }

}
