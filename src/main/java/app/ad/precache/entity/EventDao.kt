/*
 * Defines Room data access for events in common_pre and their properties in common_eprop.
 * insertEventWithProps inserts the event first so its generated id can be stamped onto each
 * property before those rows go in, all inside one transaction. The queries count or locate events
 * by creation-time window and name, and two join properties to sum or threshold the v2 number per
 * event name and property key.
 */
package app.ad.precache.entity

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface EventDao {
    @Insert
    fun insertEvent(event: EventRecord): Long

    @Insert
    fun insertProps(props: List<EventProperty>)

    // Stores the event, then links every property to the new row id
    @Transaction
    fun insertEventWithProps(event: EventRecord, props: List<EventProperty>) {
        // The returned row id becomes each property's eid, and an empty list skips the property
        // insert entirely.
        val id = insertEvent(event)
        if (props.isNotEmpty()) {
            props.forEach { it.eventId = id }
            insertProps(props)
        }
    }

    /**
     * BETWEEN includes both ends, so with beginTs 100 and endTs 200 rows stamped at 100 and at 200
     * both match.
     */
    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev ORDER BY id ASC LIMIT 1")
    fun firstEventIdByName(beginTs: Long, endTs: Long, ev: String): Long

    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs ORDER BY id ASC LIMIT 1")
    fun firstEventIdInRange(beginTs: Long, endTs: Long): Long

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs")
    fun countEventsBetween(beginTs: Long, endTs: Long): Int

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev")
    fun countEventsByName(beginTs: Long, endTs: Long, ev: String): Int

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at <= :endTs AND ev_name = :ev")
    fun countEventsBefore(endTs: Long, ev: String): Int

    /**
     * This uses a strict < endTs, unlike the BETWEEN and <= queries above, and SQL SUM gives NULL
     * when no rows match.
     */
    @Query("SELECT SUM(p.v2) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < :endTs AND e.ev_name = :ev AND p.name = :propKey")
    fun sumPropBefore(endTs: Long, ev: String, propKey: String): Long

    @Query("SELECT COUNT(e.id) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < :endTs AND e.ev_name = :ev AND p.name = :propKey AND p.v2 >= :threshold")
    fun countPropsAtLeast(endTs: Long, ev: String, propKey: String, threshold: Long): Int

    @RawQuery
    fun rawQueryCursor(query: SupportSQLiteQuery): Cursor

    @RawQuery
    fun rawCountLong(query: SupportSQLiteQuery): Long
}
