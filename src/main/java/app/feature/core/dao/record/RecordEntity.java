/*
 * Declares a Room entity bound to table adRecord, with no columns.
 */
package app.feature.core.dao.record;

import androidx.room.Entity;

@Entity(tableName = "adRecord")
public final class RecordEntity {}
