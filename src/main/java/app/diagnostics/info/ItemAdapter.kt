/*
 * Shows Work entries in a RecyclerView; BaseAdapter calls onCreateViewHolder to inflate each row
 * and onBindViewHolder to write the entry's time into that row's label.
 */
package app.diagnostics.info

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.work.Work
import app.base.adapter.BaseAdapter

class ItemAdapter : BaseAdapter<Work, ItemAdapter.ItemViewHolder>() {
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tok)
    }

    override fun onCreateViewHolder(inflate: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        // Passing false leaves attaching the row to the RecyclerView, which needs item views that
        // are not yet attached to parent.
        return ItemViewHolder(inflate.inflate(R.layout.u08, parent, false));
    }

    override fun onBindViewHolder(holder: ItemViewHolder, adapterInfo: Work) {
        holder.label.text = adapterInfo.time;
    }
}
