/*
 * Maps the Room table users, keyed by a caller-set id, which stores a user id, a props string and
 * created, updated and logout times.
 */
package app.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on logout_at helps queries that filter or sort users by logout time.
 */
@Entity(tableName = "users", indices = [Index("logout_at")])
class UserEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Int = 0

    @ColumnInfo(name = "user_id")
    var userId: String = ""

    @ColumnInfo(name = "props")
    var props: String = ""

    @ColumnInfo(name = "updated_at", defaultValue = "0")
    var updatedAt: Long = 0

    @ColumnInfo(name = "logout_at", defaultValue = "o")
    var logoutAt: Long = 0

    @ColumnInfo(name = "created_at", defaultValue = "0")
    var createdAt: Long = 0
}
