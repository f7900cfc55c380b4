/*
 * Supplies the concrete database behind GamesDestinationDatabase: it declares two tables,
 * GamePublicationResult and GamePublicationProgress, and hands out one lazily built DAO for each.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and opens the
 * schema at version 2, and the SQLite helper factory from the configuration calls back into it
 * when the file is opened. onOpen stores the open database and starts the invalidation tracker,
 * which watches the two tables named in createInvalidationTracker. clearAllTables and both DAO
 * getters then work on that shared database.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination;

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

import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao;
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressDao_Impl;
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao;
import nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultDao_Impl;

/**
 * Schema, table list and DAO wiring must stay in step with one another: a column added to the
 * create statements also needs a matching entry in onValidateSchema, or opening an existing file
 * fails validation.
 */
public final class GamesDestinationDatabase_Impl extends GamesDestinationDatabase {
    /**
     * Volatile so that a DAO written inside the synchronized block in a getter is seen fully built
     * by threads that read it on the unsynchronized fast path.
     */
    private volatile GamePublicationProgressDao _gamePublicationProgressDao;
    private volatile GamePublicationResultDao _gamePublicationResultDao;

    /**
     * The schema version 2 passed to the delegate is compared by RoomOpenHelper with the version
     * stored in the file to decide between create, migrate and open.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 创建数据库版本校验委托
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            // Result has a single-column key, so it holds one row per publication, while Progress
            // keys on (gamePublicationId, createdAt), so one publication can have many progress
            // rows that differ by time. The identity hash inserted at the end is the same string
            // passed as the first hash to RoomOpenHelper, so both must change together.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // 创建GamePublicationResult表
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GamePublicationResult` (`gamePublicationId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gameVariantId` TEXT NOT NULL, `rank` TEXT, `value` TEXT NOT NULL, `unit` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, PRIMARY KEY(`gamePublicationId`))");
                // 创建GamePublicationProgress表
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GamePublicationProgress` (`createdAt` INTEGER NOT NULL, `gamePublicationId` TEXT NOT NULL, `gameId` TEXT NOT NULL, `gameVariantId` TEXT NOT NULL, `rank` TEXT, `value` TEXT NOT NULL, `unit` TEXT NOT NULL, PRIMARY KEY(`gamePublicationId`, `createdAt`))");
                // 创建Room主表
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // 插入数据库版本标识
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '791ef86bfe598f2ab79b4caec9c894dc')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // 删除旧表
                _db.execSQL("DROP TABLE IF EXISTS `GamePublicationResult`");
                // Only the two entity tables are dropped; room_master_table survives and its row
                // is rewritten by createAllTables afterwards.
                _db.execSQL("DROP TABLE IF EXISTS `GamePublicationProgress`");
                // mCallbacks may be null when no callback was registered; the size is read once
                // before the loop.
                if (GamesDestinationDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamesDestinationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamesDestinationDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            // Nothing is created here; registered callbacks are just told that the file was newly
            // created.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (GamesDestinationDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamesDestinationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamesDestinationDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the invalidation tracker is initialised and
                // before callbacks run, since both may use it through this instance.
                GamesDestinationDatabase_Impl.this.mDatabase = _db;
                GamesDestinationDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GamesDestinationDatabase_Impl.this.mCallbacks != null) {
                    int _size = GamesDestinationDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) GamesDestinationDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so that FTS sync triggers do not fire while
                // tables are being changed.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file; the first mismatch, checked Result before Progress, returns an
            // invalid result whose message shows both shapes.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // 校验GamePublicationResult表结构
                HashMap<String, TableInfo.Column> _columnsGamePublicationResult = new HashMap<>(8);
                // The arguments are name, type, not-null, primary key position, default value and
                // origin; position 1 marks the first key column and 0 a column outside the key.
                _columnsGamePublicationResult.put("gamePublicationId", new TableInfo.Column("gamePublicationId", "TEXT", true, 1, null, 1));
                _columnsGamePublicationResult.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
                _columnsGamePublicationResult.put("gameVariantId", new TableInfo.Column("gameVariantId", "TEXT", true, 0, null, 1));
                // rank is the only nullable column, matching the create statement where rank lacks
                // NOT NULL.
                _columnsGamePublicationResult.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
                _columnsGamePublicationResult.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsGamePublicationResult.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                _columnsGamePublicationResult.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                _columnsGamePublicationResult.put("modifiedAt", new TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so adding either to an entity also
                // requires listing it in these sets.
                HashSet<TableInfo.ForeignKey> _foreignKeysGamePublicationResult = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGamePublicationResult = new HashSet<>(0);
                TableInfo _infoGamePublicationResult = new TableInfo("GamePublicationResult", _columnsGamePublicationResult, _foreignKeysGamePublicationResult, _indicesGamePublicationResult);
                TableInfo _existingGamePublicationResult = TableInfo.read(_db, "GamePublicationResult");
                if (!_infoGamePublicationResult.equals(_existingGamePublicationResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "GamePublicationResult(nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result.GamePublicationResultEntity).\n Expected:\n" + _infoGamePublicationResult + "\n Found:\n" + _existingGamePublicationResult);
                }
                // 校验GamePublicationProgress表结构
                HashMap<String, TableInfo.Column> _columnsGamePublicationProgress = new HashMap<>(7);
                // createdAt is declared first but holds key position 2, because the key is PRIMARY
                // KEY(gamePublicationId, createdAt); swapping these positions would make
                // validation fail against the created table.
                _columnsGamePublicationProgress.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 2, null, 1));
                _columnsGamePublicationProgress.put("gamePublicationId", new TableInfo.Column("gamePublicationId", "TEXT", true, 1, null, 1));
                _columnsGamePublicationProgress.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
                _columnsGamePublicationProgress.put("gameVariantId", new TableInfo.Column("gameVariantId", "TEXT", true, 0, null, 1));
                _columnsGamePublicationProgress.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
                _columnsGamePublicationProgress.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                _columnsGamePublicationProgress.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysGamePublicationProgress = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesGamePublicationProgress = new HashSet<>(0);
                TableInfo _infoGamePublicationProgress = new TableInfo("GamePublicationProgress", _columnsGamePublicationProgress, _foreignKeysGamePublicationProgress, _indicesGamePublicationProgress);
                TableInfo _existingGamePublicationProgress = TableInfo.read(_db, "GamePublicationProgress");
                if (!_infoGamePublicationProgress.equals(_existingGamePublicationProgress)) {
                    return new RoomOpenHelper.ValidationResult(false, "GamePublicationProgress(nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress.GamePublicationProgressEntity).\n Expected:\n" + _infoGamePublicationProgress + "\n Found:\n" + _existingGamePublicationProgress);
                }
                // Reached only when both tables match their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "791ef86bfe598f2ab79b4caec9c894dc", "767752b2b9b87d86c9b972a879ae7b42");
        // The helper is named after config.name and uses the RoomOpenHelper above as its callback,
        // so every open, create and upgrade on this file goes through the delegate.
        SupportSQLiteOpenHelper.Configuration _helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(roomOpenHelper).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperConfiguration);
        return _helper;
    }

    /**
     * Empties every table in one transaction, then checkpoints and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, checkpoint and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GamePublicationResult`");
            _db.execSQL("DELETE FROM `GamePublicationProgress`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint sees the committed deletes and moves
            // them from the WAL into the main file.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was made
            // within an enclosing transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views; only the
        // two named tables are tracked for change notifications.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GamePublicationResult", "GamePublicationProgress");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so the
        // database can check that they were supplied.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(GamePublicationResultDao.class, GamePublicationResultDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GamePublicationProgressDao.class, GamePublicationProgressDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: the schema declares no auto-migration specs.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so any upgrade between versions must come from migrations
        // supplied elsewhere.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public GamePublicationResultDao gamePublicationResultDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two racing threads from each building one, so each database instance hands out a
        // single DAO.
        if (this._gamePublicationResultDao != null) {
            return this._gamePublicationResultDao;
        }
        synchronized (this) {
            if (this._gamePublicationResultDao == null) {
                this._gamePublicationResultDao = new GamePublicationResultDao_Impl(this);
            }
            return this._gamePublicationResultDao;
        }
    }

    @Override
    public GamePublicationProgressDao gamePublicationProgressDao() {
        // Same double-checked lazy creation as the Result DAO, locking on this database instance.
        if (this._gamePublicationProgressDao != null) {
            return this._gamePublicationProgressDao;
        }
        synchronized (this) {
            if (this._gamePublicationProgressDao == null) {
                this._gamePublicationProgressDao = new GamePublicationProgressDao_Impl(this);
            }
            return this._gamePublicationProgressDao;
        }
    }
}
