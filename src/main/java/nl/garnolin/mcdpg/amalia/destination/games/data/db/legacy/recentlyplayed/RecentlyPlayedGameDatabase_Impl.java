/*
 * Opens and manages the SQLite database behind the recently played games table, at schema version
 * 1 with a single table. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * factory, and that delegate creates, drops, opens and validates the schema. The same identity
 * hash is written into room_master_table and passed to RoomOpenHelper, so a schema change without
 * a version bump is detected. clearAllTables, the invalidation tracker and the schema check all
 * name the same table, so they must change together. The DAO is created lazily, and only once, on
 * first request.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed;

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
 * Room database for the recently played games table; this class must stay in step with the entity, since the
 * schema check compares them column by column.
 */
public final class RecentlyPlayedGameDatabase_Impl extends RecentlyPlayedGameDatabase {
    /**
     * Written once under the lock in recentlyPlayedGameDao; volatile lets the unlocked first read
     * see a fully built instance.
     */
    private volatile RecentlyPlayedGameDao _recentlyPlayedGameDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version; RoomOpenHelper calls these methods while the file is
        // created, opened or migrated.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // gameId is the primary key and every column is NOT NULL; these definitions must
                // match the expected columns in onValidateSchema, or opening fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyPlayedGameEntity` (`gameId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row; its value must equal
                // the hashes passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12f35d3f146c3c8c1151efbf27ab1285')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the entity table is dropped, then registered callbacks get
                // onDestructiveMigration; mCallbacks is null when no callback was added.
                _db.execSQL("DROP TABLE IF EXISTS `RecentlyPlayedGameEntity`");
                if (RecentlyPlayedGameDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecentlyPlayedGameDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecentlyPlayedGameDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Callbacks run after createAllTables, only for a newly created file.
                if (RecentlyPlayedGameDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecentlyPlayedGameDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecentlyPlayedGameDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored before the tracker starts and before the callbacks
                // run, so both can use it.
                RecentlyPlayedGameDatabase_Impl.this.mDatabase = _db;
                RecentlyPlayedGameDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RecentlyPlayedGameDatabase_Impl.this.mCallbacks != null) {
                    int _size = RecentlyPlayedGameDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) RecentlyPlayedGameDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before a migration; this schema declares no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRecentlyPlayedGameEntity = new HashMap<>(3);
                // The fourth argument is the primary key position: 1 for gameId, 0 for the other
                // columns.
                _columnsRecentlyPlayedGameEntity.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, 1));
                _columnsRecentlyPlayedGameEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsRecentlyPlayedGameEntity.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyPlayedGameEntity = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentlyPlayedGameEntity = new HashSet<>(0);
                TableInfo _infoRecentlyPlayedGameEntity = new TableInfo("RecentlyPlayedGameEntity", _columnsRecentlyPlayedGameEntity, _foreignKeysRecentlyPlayedGameEntity, _indicesRecentlyPlayedGameEntity);
                TableInfo _existingRecentlyPlayedGameEntity = TableInfo.read(_db, "RecentlyPlayedGameEntity");
                // TableInfo equality compares columns, foreign keys and indices; for example, a
                // modifiedAt column found as TEXT instead of INTEGER fails here and the message
                // shows both layouts.
                if (!_infoRecentlyPlayedGameEntity.equals(_existingRecentlyPlayedGameEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecentlyPlayedGameEntity(nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed.RecentlyPlayedGameEntity).\n Expected:\n" + _infoRecentlyPlayedGameEntity + "\n Found:\n" + _existingRecentlyPlayedGameEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "12f35d3f146c3c8c1151efbf27ab1285", "12f35d3f146c3c8c1151efbf27ab1285");
        // The database file gets config.name, and RoomOpenHelper is the callback, so the delegate
        // above runs whenever the helper opens the file.
        SupportSQLiteOpenHelper.Configuration _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperConfiguration);
        return _helper;
    }

    /**
     * Empties every table in one transaction, then checkpoints and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `RecentlyPlayedGameEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so deleted pages are checkpointed out of the WAL; the
            // cursor is only needed for its side effect and is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when an outer transaction is
            // still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker watches only the single entity table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentlyPlayedGameEntity");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Keyed by DAO class; the DAO reports which type converters it needs.
        _typeConvertersMap.put(RecentlyPlayedGameDao.class, RecentlyPlayedGameDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto migration specs and, below, no auto migrations, as fits a schema that has only
        // version 1.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public RecentlyPlayedGameDao recentlyPlayedGameDao() {
        // Fast path without the lock once the DAO exists.
        if (this._recentlyPlayedGameDao != null) {
            return this._recentlyPlayedGameDao;
        }
        synchronized (this) {
            // Checked again under the lock so two threads racing past the first check create only
            // one instance.
            if (this._recentlyPlayedGameDao == null) {
                this._recentlyPlayedGameDao = new RecentlyPlayedGameDao_Impl(this);
            }
            return this._recentlyPlayedGameDao;
        }
    }
}
