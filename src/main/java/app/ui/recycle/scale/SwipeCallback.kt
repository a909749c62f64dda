/*
 * Gives RecyclerView items a swipe-to-dismiss gesture up, left or right with no drag reordering,
 * tilting and shrinking each item as it moves. When ItemTouchHelper reports a finished swipe,
 * onSwiped clears the transforms, then calls onSwipeFinished and afterwards onItemSwiped with the
 * adapter position.
 */
package app.ui.recycle.scale

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import kotlin.math.abs

class SwipeCallback(
	private val onItemSwiped: (Int) -> Unit,
	private val onSwipeFinished: () -> Unit
):ItemTouchHelper.Callback(){
	
	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
		// 空闲状态响应向上，滑动状态允许上、左、右
		val idleFlag = makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.UP)
		val swipeFlag = makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE, ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
		return idleFlag or swipeFlag
	}
	
	override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
		return false
	}
	
	override fun onChildDraw(c: Canvas,
		recyclerView: RecyclerView,
		viewHolder: ViewHolder,
		dX: Float,
		dY: Float,
		actionState: Int,
		isCurrentlyActive: Boolean) {
		// Rotation and shrink follow vertical travel only, so a dY of -240 gives 10 degrees of
		// tilt.
		val deltaX = abs(dY)
		viewHolder.itemView.translationX = dX
		viewHolder.itemView.translationY = dY
		viewHolder.itemView.rotation = deltaX / 24
		
		// Scale drops linearly, so 200 px gives 0.8; from 500 px on it is no longer updated.
		if (deltaX < 500) {
			val scale = (1000 - deltaX) / 1000
			viewHolder.itemView.scaleX = scale
			viewHolder.itemView.scaleY = scale
		}
	}
	
	override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
		viewHolder.itemView.run {
			// Views are recycled, so leftover transforms would show on whichever item reuses this
			// view.
			rotation = 0f
			scaleX = 1f
			scaleY = 1f
			translationX = 0f
			translationY = 0f
		}
		onSwipeFinished()
		onItemSwiped(viewHolder.adapterPosition)
	}
	
	override fun getSwipeThreshold(viewHolder: ViewHolder): Float = 0.2f
	
	override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int  = 0
	
}
