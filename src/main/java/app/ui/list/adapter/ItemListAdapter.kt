/*
 * Shows Task objects as rows with a name and either an image or a progress bar, chosen from the
 * task's state. onCreateViewHolder inflates each row into an ItemHolder, which looks up its three
 * views once, and onBindViewHolder sets the title and switches visibility on every bind.
 */
package app.ui.list.adapter

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Task
import app.base.adapter.BaseAdapter

class ItemListAdapter: BaseAdapter<Task, ItemListAdapter.ItemHolder>() {
    override fun onBindViewHolder(holder: ItemHolder, item: Task) {
        holder.titleView.text = item.name
        // State 3 shows the image; every other state shows the progress bar
        when(item.state){
            2 -> {
                holder.imageView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
            3 -> {
                holder.imageView.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
            }
            else -> {
                holder.imageView.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ItemHolder {
        // Inflated without attaching to group, since RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.hg4, group, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(view: View): RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.u8z)
        val imageView: ImageView = view.findViewById(R.id.wdu)
        val progressBar: ProgressBar = view.findViewById(R.id.vwx)
    }
}
