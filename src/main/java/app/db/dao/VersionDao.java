/*
 * Room DAO that looks up one version record by its version name.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.clean.db.entity.VersionRecord;

@Dao
public interface VersionDao {
    @Query("SELECT * FROM versionDB WHERE version_name = :name")
    VersionRecord findByVersionName(String name);
}
