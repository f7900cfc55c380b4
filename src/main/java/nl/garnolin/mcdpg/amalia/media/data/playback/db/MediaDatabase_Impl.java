/*
 * Implements the media database over SQLite at schema version 1, with two tables: playback
 * positions keyed by itemKey and history entries keyed by key. createOpenHelper hands the open
 * helper the statements that create and drop the tables, and a check that an opened file still has
 * the expected columns. onOpen stores the database and starts the invalidation tracker. The DAOs
 * are created lazily, one per database, and clearAllTables empties both tables. A change to an
 * entity must be made alike in the create statements and the validation.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db;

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

import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryDao;
import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryDao_Impl;
import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryPositionDao;
import nl.garnolin.mcdpg.amalia.media.data.playback.db.dao.HistoryPositionDao_Impl;

public final class MediaDatabase_Impl extends MediaDatabase {
    /**
     * volatile, so a DAO set under the lock in one thread is seen by the unlocked check in
     * another.
     */
    private volatile HistoryDao historyDao;
    private volatile HistoryPositionDao historyPositionDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is passed to the delegate. The first hash equals the one createAllTables
        // writes into room_master_table, which the helper compares when the database is opened.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Booleans such as hasBeenCompleted and isPremium are stored as INTEGER, since
                // SQLite has no boolean type. Every column is NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HistoryPositionEntity` (`itemKey` TEXT NOT NULL, `hasBeenCompleted` INTEGER NOT NULL, `currentProgressMillis` INTEGER NOT NULL, `totalDurationMillis` INTEGER NOT NULL, PRIMARY KEY(`itemKey`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntity` (`key` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `poster` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores this schema's identity hash, so a later open can tell whether the file
                // matches the code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20efd0c01e67eaf304ddb7364916f370')");
            }

            // Used when the schema is rebuilt destructively. Each registered callback is told
            // after both tables are gone.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HistoryPositionEntity`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `HistoryEntity`");
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int size = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs only when the file is first created, after createAllTables.
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int size = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // The database and tracker are set before the callbacks run, so callbacks can already
            // query and observe it.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                MediaDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                MediaDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (MediaDatabase_Impl.this.mCallbacks != null) {
                    int size = MediaDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) MediaDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The capacities 4 and 8 match the column counts. Each column gives its name,
                // type, NOT NULL flag, primary key position (1 for the key, 0 otherwise) and no
                // default value. No foreign keys or indices are expected.
                HashMap hashMap = new HashMap(4);
                hashMap.put("itemKey", new TableInfo.Column("itemKey", "TEXT", true, 1, (String) null, 1));
                hashMap.put("hasBeenCompleted", new TableInfo.Column("hasBeenCompleted", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("currentProgressMillis", new TableInfo.Column("currentProgressMillis", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("totalDurationMillis", new TableInfo.Column("totalDurationMillis", "INTEGER", true, 0, (String) null, 1));
                TableInfo tableInfo = new TableInfo("HistoryPositionEntity", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "HistoryPositionEntity");
                // At the first table that differs, the open is refused with the expected and found
                // layouts, and the second table is not checked.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryPositionEntity(nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryPositionEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 1, (String) null, 1));
                hashMap2.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("sourceType", new TableInfo.Column("sourceType", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("poster", new TableInfo.Column("poster", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, (String) null, 1));
                TableInfo tableInfo2 = new TableInfo("HistoryEntity", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "HistoryEntity");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "HistoryEntity(nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Both tables match exactly, so the open goes ahead.
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "20efd0c01e67eaf304ddb7364916f370", "729e36fc14afa6888775471a5d719aff")).build());
    }

    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed in the
        // configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is. With no foreign keys, their order does not matter.
            super.beginTransaction();
            supportSQLiteDatabase.execSQL("DELETE FROM `HistoryPositionEntity`");
            supportSQLiteDatabase.execSQL("DELETE FROM `HistoryEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete. The full checkpoint writes the write-ahead log back
            // into the file. VACUUM follows only outside a transaction, where SQLite allows it, to
            // shrink the file.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Watches both tables by name, with no shadow tables or views, so queries observing them
        // are told of changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "HistoryPositionEntity", "HistoryEntity");
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps each DAO interface to the type converters its implementation reports needing.
        hashMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
        hashMap.put(HistoryPositionDao.class, HistoryPositionDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * There are no auto migrations at version 1, so both collections are empty.
     */
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked locking: once the DAO exists, the fast path skips the lock, and the check
     * inside the lock keeps two threads from each building one.
     */
    public HistoryDao historyDao() {
        HistoryDao historyDao2;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDao_Impl(this);
            }
            historyDao2 = this.historyDao;
        }
        return historyDao2;
    }

    /**
     * Same pattern as historyDao, with its own field but the same lock on this.
     */
    public HistoryPositionDao historyPositionDao() {
        HistoryPositionDao historyPositionDao2;
        if (this.historyPositionDao != null) {
            return this.historyPositionDao;
        }
        synchronized (this) {
            if (this.historyPositionDao == null) {
                this.historyPositionDao = new HistoryPositionDao_Impl(this);
            }
            historyPositionDao2 = this.historyPositionDao;
        }
        return historyPositionDao2;
    }
}
