/*
 * Room database of two tables, Push and InquiryLatest, at schema version 4. createOpenHelper
 * builds the SQLite open helper whose delegate creates, drops and checks these tables and passes
 * lifecycle events to registered callbacks. onOpen stores the connection and starts the
 * invalidation tracker, which watches both tables. The two DAO getters build their implementations
 * lazily, one per database instance.
 */
package music.nd.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built on first request by the getter below; volatile so a thread reading it outside the lock
  // sees a fully constructed object.
  private volatile PushDao _pushDao;

  private volatile InquiryLatestDao _inquiryLatestDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 4 is the schema version Room compares with the version on disk. The two strings closing this
    // call are the identity hash that createAllTables also writes, and a legacy hash Room accepts
    // as well when checking identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types, NOT NULL flags and primary keys here must match the Column entries
        // in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Push` (`push_no` INTEGER PRIMARY KEY NOT NULL, `mem_email` TEXT, `page` TEXT, `title` TEXT, `body` TEXT, `target_no` INTEGER NOT NULL, `sub_no` INTEGER NOT NULL DEFAULT 0, `push_date` TEXT, `is_new_push` INTEGER NOT NULL, `image` TEXT, `image_count` INTEGER NOT NULL DEFAULT 0, `card_type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `InquiryLatest` (`master_no` INTEGER PRIMARY KEY NOT NULL, `mem_email` TEXT, `lastread_inquiry_no` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the identity hash that Room compares on each later open.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c0b7c3f4e2a9b8c6d0e1f2a3b4c5d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Push`");
        db.execSQL("DROP TABLE IF EXISTS `InquiryLatest`");
        // Room runs this when it falls back to a destructive migration; the tables are dropped
        // first, then each registered callback is told.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection for RoomDatabase to use, then sets up change tracking on it
        // before user callbacks run.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops full-text-search sync triggers ahead of migrations; no table created here is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table from the entities, reads the actual shape from the
      // database and returns the first mismatch, with both shapes in the message. A failed result
      // makes Room throw, for example after a migration that left a table in the wrong shape.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 12 matches the twelve Push columns.
        final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(12);
        // Arguments: name, SQL type, NOT NULL, position in the primary key (1 here, 0 for non-key
        // columns), default value as SQL text.
        _columnsPush.put("push_no", new TableInfo.Column("push_no", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("mem_email", new TableInfo.Column("mem_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("target_no", new TableInfo.Column("target_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("sub_no", new TableInfo.Column("sub_no", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("push_date", new TableInfo.Column("push_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("is_new_push", new TableInfo.Column("is_new_push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("image_count", new TableInfo.Column("image_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPush.put("card_type", new TableInfo.Column("card_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPush = new TableInfo("Push", _columnsPush, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the columns, foreign keys and indices that actually exist; a missing table yields
        // no columns, so it cannot equal the expected info.
        final TableInfo _existingPush = TableInfo.read(db, "Push");
        if (!_infoPush.equals(_existingPush)) {
          return new RoomOpenHelper.ValidationResult(false, "Push(music.nd.models.Push).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        final HashMap<String, TableInfo.Column> _columnsInquiryLatest = new HashMap<String, TableInfo.Column>(3);
        _columnsInquiryLatest.put("master_no", new TableInfo.Column("master_no", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInquiryLatest.put("mem_email", new TableInfo.Column("mem_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInquiryLatest.put("lastread_inquiry_no", new TableInfo.Column("lastread_inquiry_no", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoInquiryLatest = new TableInfo("InquiryLatest", _columnsInquiryLatest, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingInquiryLatest = TableInfo.read(db, "InquiryLatest");
        if (!_infoInquiryLatest.equals(_existingInquiryLatest)) {
          return new RoomOpenHelper.ValidationResult(false, "InquiryLatest(music.nd.models.InquiryLatest).\n"
                  + " Expected:\n" + _infoInquiryLatest + "\n"
                  + " Found:\n" + _existingInquiryLatest);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c0b7c3f4e2a9b8c6d0e1f2a3b4c5d", "0d6f1e2a3b4c5d6e7f8091a2b3c4d5e6");
    // The helper takes the file name from the Room configuration; the configured factory decides
    // which SQLite implementation opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views, so both maps are empty and only the two named tables
    // are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Push","InquiryLatest");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Push`");
      _db.execSQL("DELETE FROM `InquiryLatest`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint moves pending pages into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is open, since SQLite
      // rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes its implementation requires.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushDao.class, PushDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InquiryLatestDao.class, InquiryLatestDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set and list: no auto-migrations are declared, so upgrades rely on migrations given to
    // the builder or on destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PushDao pushDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from each creating a DAO.
    if (_pushDao != null) {
      return _pushDao;
    } else {
      synchronized(this) {
        if(_pushDao == null) {
          _pushDao = new PushDao_Impl(this);
        }
        return _pushDao;
      }
    }
  }

  // Same lazy pattern for the InquiryLatest DAO, under the same lock on this database as pushDao.
  @Override
  public InquiryLatestDao inquiryDao() {
    if (_inquiryLatestDao != null) {
      return _inquiryLatestDao;
    } else {
      synchronized(this) {
        if(_inquiryLatestDao == null) {
          _inquiryLatestDao = new InquiryLatestDao_Impl(this);
        }
        return _inquiryLatestDao;
      }
    }
  }
}
