package app.ui.list.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.mhlife.bigver.R
import app.model2.Task
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The task list's rows (job 3), registered in a multitype list as the record list does: a finished task shows its
 * image, a running or idle one its progress bar.
 */
@RunWith(RobolectricTestRunner::class)
class ItemListAdapterTest {
    private fun row(state: Int): View {
        val task = Task("Scan") { true }.apply { this.state = state }
        val adapter = MultiTypeAdapter().apply {
            register(Task::class, ItemListAdapter())
            items = listOf(task)
        }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    @Test
    fun finishedTaskShowsItsImage() {
        val row = row(Task.STATE_DONE)
        assertEquals("Scan", row.findViewById<TextView>(R.id.u8z).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.wdu).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.vwx).visibility)
    }

    @Test
    fun runningTaskShowsItsProgress() {
        val row = row(Task.STATE_RUNNING)
        assertEquals(View.GONE, row.findViewById<View>(R.id.wdu).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.vwx).visibility)
    }
}
