/*
 * Sets up and opens the read history database for Room. The open helper creates the read_history
 * table on first use, checks its columns on every open against the expected layout, and passes
 * open, create and destructive-migration events to the registered callbacks. The DAO is built
 * lazily and then shared, and clearAllTables empties the table and compacts the file.
 */
package nl.pellatix.edition.domaindata.readhistory.data;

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
 * Room's implementation of ReadHistoryDB (schema version 1): the read_history table of
 * ReadHistoryInfo rows, one per history key.
 */
public final class ReadHistoryDB_Impl extends ReadHistoryDB {
    /**
     * volatile lets the unlocked null check in readHistoryDao see a DAO that another thread has
     * fully built.
     */
    private volatile ReadHistoryDao readHistoryDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) states schema version 1. RoomOpenHelper compares the identity hash recorded
        // in the file with the two hash strings passed here to decide whether the stored schema
        // matches.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // key is the primary key, so there is one row per key; only imageUrl and
                // publishedAt may be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `read_history` (`key` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `historyType` TEXT NOT NULL, `publishedAt` TEXT, `readCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash so that a later open can tell whether the
                // file was created for the same schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '917fadd14da813f88b64c04d2faa2e93')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After the table is dropped, each registered callback is told of the destructive
                // migration and gets the same database handle.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `read_history`");
                if (ReadHistoryDB_Impl.this.mCallbacks != null) {
                    int size = ReadHistoryDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadHistoryDB_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ReadHistoryDB_Impl.this.mCallbacks != null) {
                    int size = ReadHistoryDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadHistoryDB_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The handle and the invalidation tracker are set up before the callbacks run, so
                // the callbacks work against an initialised database object.
                ReadHistoryDB_Impl.this.mDatabase = supportSQLiteDatabase;
                ReadHistoryDB_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ReadHistoryDB_Impl.this.mCallbacks != null) {
                    int size = ReadHistoryDB_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ReadHistoryDB_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the triggers that keep full-text tables in sync before any migration step
                // runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected table description and compares it with the one read from the
            // file. Any difference makes validation fail, with both descriptions in the message.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(8);
                // The arguments are name, type, not-null, primary key position and default. Only
                // key has position 1; the others have 0 because they are not part of the key.
                hashMap.put("key", new TableInfo.Column("key", "TEXT", true, 1, (String) null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
                hashMap.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, (String) null, 1));
                hashMap.put("historyType", new TableInfo.Column("historyType", "TEXT", true, 0, (String) null, 1));
                hashMap.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0, (String) null, 1));
                hashMap.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, (String) null, 1));
                hashMap.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, (String) null, 1));
                // Neither foreign keys nor indices are expected on read_history.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("read_history", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "read_history");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "read_history(nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "917fadd14da813f88b64c04d2faa2e93", "5d2b8c222b4dd31556a3d02529248471")).build());
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Change tracking covers only read_history; the two empty maps mean there are no shadow
        // tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "read_history");
    }

    public void clearAllTables() {
        // Throws when called on the main thread, since the delete and the checkpoint touch the
        // disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, so the table is emptied completely or not at
            // all.
            writableDatabase.execSQL("DELETE FROM `read_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, so they follow even a failed delete.
            // VACUUM runs only when no outer transaction is open, because SQLite refuses VACUUM
            // inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO needs no type converters; historyType is mapped by the DAO's own switch.
        hashMap.put(ReadHistoryDao.class, ReadHistoryDao_Impl.getRequiredConverters());
        return hashMap;
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // This database has no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    public ReadHistoryDao readHistoryDao() {
        ReadHistoryDao readHistoryDao2;
        // The first check takes no lock. The lock is taken only while no DAO exists, and the
        // second check inside it stops two threads from each building one.
        if (this.readHistoryDao != null) {
            return this.readHistoryDao;
        }
        synchronized (this) {
            if (this.readHistoryDao == null) {
                this.readHistoryDao = new ReadHistoryDao_Impl(this);
            }
            readHistoryDao2 = this.readHistoryDao;
        }
        return readHistoryDao2;
    }
}
