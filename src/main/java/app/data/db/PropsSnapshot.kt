/*
 * Copies a StaticPropsEntity's props string into a snapshot tagged with a slot number.
 */
package app.data.db

import androidx.room.ColumnInfo

class PropsSnapshot(
    val slot: Int
) {
    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0

    @ColumnInfo(name = "props")
    var props: String = ""

    fun capture(entity: StaticPropsEntity) {
        this.props = entity.props
        // Records the capture time in device millis, not the entity's own updatedAt.
        this.updatedAt = System.currentTimeMillis()
    }
}
