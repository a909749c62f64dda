/*
 * Pairs an id with a props string and the time it was last updated.
 */
package app.data.db

import androidx.room.ColumnInfo

class PropsEntity(val id: Int) {
    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0
}
