/*
 * Room data-access interface for the static_props table, offering one insert, a first-row lookup,
 * three updates matched by primary key and a row count.
 */
package app.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface StaticPropDao {
    @Insert
    void insertProp(StaticPropsEntity prop);

    /**
     * Only rows with id above zero count; if none exists, the lookup yields null.
     */
    @Query("SELECT * FROM static_props WHERE id > 0 LIMIT 1")
    StaticPropsEntity getFirstProp();

    @Update
    void updateProp(StaticPropsEntity prop);

    @Update(entity = StaticPropsEntity.class)
    void updateSettings(PropsSnapshot values);

    @Update(entity = StaticPropsEntity.class)
    void updateValues(AttributionEntity attribution);

    @Query("SELECT COUNT(id) FROM static_props WHERE id > 0")
    int count();
}
