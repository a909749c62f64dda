package com.app.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model2.BatteryRecord;

/** What Room's processor would generate for {@link BatteryDatabase}: its table and its DAO. */
public final class BatteryDatabase_Impl extends BatteryDatabase {
  static final String TABLE = "battery_record";
  private volatile BatteryDao _batteryDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `battery_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `battery_record`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo info = new TableInfo(TABLE, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo existing = TableInfo.read(db, TABLE);
        if (!info.equals(existing)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_record: expected " + info + ", found " + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0a1e7d3c2f4a5b6c7d8e9f0a1b2c3d4", "b0a1e7d3c2f4a5b6c7d8e9f0a1b2c3d4");
    final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLE);
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `battery_record`");
  }

  @NonNull
  @Override
  public BatteryDao batteryDao() {
    if (_batteryDao == null) {
      synchronized (this) {
        if (_batteryDao == null) _batteryDao = new Dao(this);
      }
    }
    return _batteryDao;
  }

  /** The DAO: each value goes in as a bound parameter. */
  static final class Dao implements BatteryDao {
    private final BatteryDatabase db;

    Dao(BatteryDatabase db) { this.db = db; }

    private SupportSQLiteDatabase sql() { return db.getOpenHelper().getWritableDatabase(); }

    @Override
    public long insert(@NonNull BatteryRecord record) {
      SupportSQLiteDatabase d = sql();
      d.execSQL("INSERT INTO `battery_record` (`time`, `level`) VALUES (?, ?)", new Object[]{record.getTime(), record.getLevel()});
      try (Cursor c = d.query("SELECT last_insert_rowid()")) {
        long id = c.moveToFirst() ? c.getLong(0) : 0;
        record.setId(id);
        return id;
      }
    }

    @Override
    public void delete(@NonNull BatteryRecord record) {
      sql().execSQL("DELETE FROM `battery_record` WHERE `id` = ?", new Object[]{record.getId()});
    }

    @Override
    public void deleteAll() {
      sql().execSQL("DELETE FROM `battery_record`");
    }

    @NonNull
    @Override
    public List<BatteryRecord> getAll() {
      return read(sql().query("SELECT `id`, `time`, `level` FROM `battery_record` ORDER BY `time`"));
    }

    @NonNull
    @Override
    public List<BatteryRecord> getOlderThan(long time) {
      return read(sql().query("SELECT `id`, `time`, `level` FROM `battery_record` WHERE `time` < ? ORDER BY `time`", new Object[]{time}));
    }

    private static List<BatteryRecord> read(Cursor c) {
      List<BatteryRecord> out = new ArrayList<>();
      try {
        while (c.moveToNext()) {
          BatteryRecord r = new BatteryRecord();
          r.setId(c.getLong(0));
          r.setTime(c.getLong(1));
          r.setLevel(c.getInt(2));
          out.add(r);
        }
      } finally {
        c.close();
      }
      return out;
    }
  }
}
