/*
 * Builds and opens the SQLite database behind GamePlayerStateDao, at schema version 1, through a
 * RoomOpenHelper delegate. The delegate creates the table on first open, drops it on destructive
 * migration, checks the on-disk schema against the expected columns, and forwards lifecycle events
 * to registered callbacks. The invalidation tracker created here watches the single table, which
 * lets the DAO's Flow queries run again after writes. The DAO is created lazily and shared by all
 * callers.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the game player state table; this class must stay in step with the entity, since the
 * schema check compares them column by column.
 */
public final class GamePlayerStateDatabase_Impl extends GamePlayerStateDatabase {
    /**
     * Volatile, so a DAO set by one thread is fully visible to threads that read it without taking
     * the lock.
     */
    private volatile GamePlayerStateDao _gamePlayerStateDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 goes to the delegate, and a schema change needs this number and the expected
        // columns below to change together.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The types, NOT NULL flags and primary key here must match onValidateSchema
                // below, or a freshly created database would fail its own check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GamePlayerStateEntity` (`publicationId` TEXT NOT NULL, `state` TEXT NOT NULL, `timestampUpdated` INTEGER NOT NULL, PRIMARY KEY(`publicationId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity in a fixed row. On later opens Room compares the
                // stored identity with the strings passed to the helper below, so all of them must
                // change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb6cf0fb3d93998a5ee9d186a9a0c4de')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping the table discards all saved player state. Each registered callback is
                // then notified of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `GamePlayerStateEntity`");
                if (GamePlayerStateDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePlayerStateDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePlayerStateDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (GamePlayerStateDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePlayerStateDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePlayerStateDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is set and the invalidation tracker started before any
                // user callback runs, so callbacks see a ready database.
                GamePlayerStateDatabase_Impl.this.mDatabase = _db;
                GamePlayerStateDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GamePlayerStateDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamePlayerStateDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamePlayerStateDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any full-text sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column lists name, type, not-null flag, primary key position and default
                // value. publicationId is key position 1, and the other two columns have 0 because
                // they are not part of the key.
                HashMap<String, TableInfo.Column> _columnsGamePlayerStateEntity = new HashMap<>(3);
                _columnsGamePlayerStateEntity.put("publicationId", new TableInfo.Column("publicationId", "TEXT", true, 1, null, 1));
                _columnsGamePlayerStateEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                _columnsGamePlayerStateEntity.put("timestampUpdated", new TableInfo.Column("timestampUpdated", "INTEGER", true, 0, null, 1));
                // The entity has no foreign keys or indices, so both expected sets are empty.
                HashSet<TableInfo.ForeignKey> _foreignKeysGamePlayerStateEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGamePlayerStateEntity = new HashSet<>(0);
                TableInfo _infoGamePlayerStateEntity = new TableInfo("GamePlayerStateEntity", _columnsGamePlayerStateEntity, _foreignKeysGamePlayerStateEntity, _indicesGamePlayerStateEntity);
                // TableInfo.read reads the actual table from disk. Equality compares columns,
                // foreign keys and indices, so any difference gives a failed result that prints
                // both descriptions.
                TableInfo _existingGamePlayerStateEntity = TableInfo.read(_db, "GamePlayerStateEntity");
                if (!_infoGamePlayerStateEntity.equals(_existingGamePlayerStateEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "GamePlayerStateEntity(nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateEntity).\n Expected:\n" + _infoGamePlayerStateEntity + "\n Found:\n" + _existingGamePlayerStateEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "fb6cf0fb3d93998a5ee9d186a9a0c4de", "fb6cf0fb3d93998a5ee9d186a9a0c4de");
        // The SQLite helper factory from the configuration opens the file named there, with the
        // Room helper as its open callback.
        SupportSQLiteOpenHelper.Configuration _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperConfiguration);
        return _helper;
    }

    /**
     * Empties every table in one transaction, then checkpoints and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database was configured to allow main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GamePlayerStateEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes logged pages back into the main file before
            // compaction. The query's result is not needed, so it is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped while the caller
            // still holds an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Registers the one table that observers and Flow queries can watch, with no shadow tables
        // or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GamePlayerStateEntity");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO to its converter list, which is empty.
        _typeConvertersMap.put(GamePlayerStateDao.class, GamePlayerStateDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations exist at this version, so both collections
        // are empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public GamePlayerStateDao gamePlayerStateDao() {
        // Fast path without the lock once the DAO exists.
        if (this._gamePlayerStateDao != null) {
            return this._gamePlayerStateDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads that both pass the first
            // check still create only one DAO.
            if (this._gamePlayerStateDao == null) {
                this._gamePlayerStateDao = new GamePlayerStateDao_Impl(this);
            }
            return this._gamePlayerStateDao;
        }
    }
}
