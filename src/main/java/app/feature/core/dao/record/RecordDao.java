/*
 * Declares a Room data-access interface that defines no query methods.
 */
package app.feature.core.dao.record;

import androidx.room.Dao;

@Dao
public interface RecordDao {}
