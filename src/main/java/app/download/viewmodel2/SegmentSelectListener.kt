package app.download.viewmodel2

import android.mhlife.bigver.R
import android.view.View

import app.ui.feature.data.SegmentItem
import app.ui.widget.adapter.BaseItemAdapter

class SegmentSelectListener(
    private val scanFragment: ScanFragment
) : BaseItemAdapter.OnItemClickListener2<SegmentItem> {
    override fun onItemClick(view: View, position: Int, item: SegmentItem) {
        // A click on the segment view selects the segment, any other click selects the item.
        if (view.id == R.id.seg) {
            scanFragment.getModel().onSegmentSelected(item)
        } else {
            scanFragment.getModel().onItemSelected(item)
        }
    }
}
