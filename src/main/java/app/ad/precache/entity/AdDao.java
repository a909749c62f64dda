/*
 * Room data-access interface over the adpre table. Rows arrive only through insert. Every read
 * keeps rows whose ev_name equals ev and whose created_at is at or before endTs. Some reads then
 * narrow further by ad type list, space id list or an ecpm floor, and each returns either a row
 * count or an ecpm sum.
 */
package app.ad.precache.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AdDao {
    @Insert
    void insert(AdPrecacheEntity entity);
    /**
     * The maxEcpm parameter acts as a lower bound. With maxEcpm 50, rows with ecpm 50 or 80 are
     * counted and a row with 49 is not. Each IN list binds one argument per element.
     */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByAdtAndSpaceAndEcpm(long endTs,String ev, List<String> adt,List<String> spaceId, int maxEcpm);

    /**
     * Adds up ecpm instead of counting rows, with no ecpm floor applied.
     */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ev_name = :ev")
    int sumEcpmBySpace(long endTs,String ev, List<String> spaceId);

    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ev_name = :ev")
    int countByAdtAndSpace(long endTs,String ev, List<String> adt,List<String> spaceId);


    /**
     * Applies only the event-name and time filters that every other query here also uses.
     */
    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND ev_name = :ev")
    int countByEvName(long endTs,String ev);


    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByEcpm(long endTs,String ev, int maxEcpm);


    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND ev_name = :ev")
    int sumEcpm(long endTs,String ev);


    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countByAdtAndEcpm(long endTs,String ev, List<String> adt, int maxEcpm);


    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ev_name = :ev")
    int countBySpace(long endTs,String ev, List<String> spaceId);


    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ev_name = :ev")
    int countByAdt(long endTs,String ev, List<String> adt);

    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND ev_name = :ev")
    int sumEcpmByAdt(long endTs,String ev, List<String> adt);




    /**
     * The most specific sum: a row must match a listed ad type and a listed space id at once.
     */
    @Query("SELECT SUM(ecpm) FROM adpre WHERE created_at <= :endTs AND adt IN (:adt) AND space_id IN (:spaceId) AND ev_name = :ev")
    int sumEcpmByAdtAndSpace(long endTs,String ev, List<String> adt,List<String> spaceId);


    @Query("SELECT COUNT(id) FROM adpre WHERE created_at <= :endTs AND space_id IN (:spaceId) AND ecpm >= :maxEcpm AND ev_name = :ev")
    int countBySpaceAndEcpm(long endTs,String ev, List<String> spaceId, int maxEcpm);
}
