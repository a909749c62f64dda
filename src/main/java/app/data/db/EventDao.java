package app.data.db;

import androidx.room.Dao;

import java.util.List;

/**
 * The event log's DAO; {@link StaticPropStoreImpl} implements it. The default methods are the names that the
 * upload path calls.
 */
@Dao
public interface EventDao {
    int updateFlags(int flag, int id, int newFlags, long updatedAt);

    int countPending();

    EventStats getStats();

    void insert(EventEntity entity);

    List<EventEntity> getPendingEvents(int limit);

    void deleteAll(EventEntity... models);

    void update(EntityRecord model);

    void deleteOne(EventEntity model);

    int deleteUpTo(int id);

    default List<EventEntity> loadPending(int limit) {
        return getPendingEvents(limit);
    }

    default int markUploaded(int flag, int id, int newFlags, long updatedAt) {
        return updateFlags(flag, id, newFlags, updatedAt);
    }

    default EventStats loadStats() {
        return getStats();
    }

    default int pendingCount() {
        return countPending();
    }
}
