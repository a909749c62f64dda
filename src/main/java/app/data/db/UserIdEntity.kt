/*
 * Pairs an id with a user id string and the time it was last updated.
 */
package app.data.db

import androidx.room.ColumnInfo

class UserIdEntity(val id: Int) {
    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long = 0
}
