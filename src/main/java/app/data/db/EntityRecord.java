/*
 * Plain holder that Room fills by column name. Each private field has a public getter and setter,
 * and no value is checked or converted.
 */
package app.data.db;

import androidx.room.ColumnInfo;

/**
 * Room projection holding an id, an update time and flags.
 */
public final class EntityRecord {
    @ColumnInfo(name = "id")
    private long id;

    /**
     * Room writes the updated_at column into this private field through setUpdatedAt.
     */
    @ColumnInfo(name = "updated_at")
    private long updatedAt;

    @ColumnInfo(name = "flags")
    private int flags;

    public final void setId(long value) {
        this.id = value;
    }

    public final long getId() {
        return id;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setUpdatedAt(long value) {
        this.updatedAt = value;
    }

    public final void setFlags(int value) {
        this.flags = value;
    }
}
