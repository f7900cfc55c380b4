/*
 * Defines the SQLite schema for podcast bookmarks and hands out the DAOs that read and write it.
 * The open helper creates two tables: bookmark rows, and cached metadata rows that hang off them
 * by a cascading foreign key. On open it enables foreign keys and starts the invalidation tracker.
 * On each open it also checks the schema on disk against the expected layout. Both DAOs are
 * created lazily, at most once each, and share this database instance.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db;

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

import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkCoreDao;
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkCoreDao_Impl;
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkMetaDao;
import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao.PodcastBookmarkMetaDao_Impl;

/**
 * Concrete database: schema creation, validation, table clearing and DAO access all run against
 * the connection that the open helper hands back.
 */
public final class PodcastBookmarkDatabase_Impl extends PodcastBookmarkDatabase {
    /**
     * Volatile, so the unlocked null check in the DAO getters sees a fully built DAO once another
     * thread has published it.
     */
    private volatile PodcastBookmarkCoreDao podcastBookmarkCoreDao;
    private volatile PodcastBookmarkMetaDao podcastBookmarkMetaDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Schema version 1 is passed to the delegate. The two hash strings are compared with the
        // one stored in room_master_table to detect a schema mismatch.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PodcastBookmark` (`mcId` TEXT NOT NULL, `timestampAdded` INTEGER NOT NULL, PRIMARY KEY(`mcId`))");
                // Each cached row's mcId must match a bookmark row, and ON DELETE CASCADE removes
                // the cached row when its bookmark is deleted. This only takes effect while
                // foreign_keys is on.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PodcastBookmarkCached` (`mcId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `contentAccessCategory` TEXT NOT NULL, `duration` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episodeType` TEXT NOT NULL, `publicationTimestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`mcId`), FOREIGN KEY(`mcId`) REFERENCES `PodcastBookmark`(`mcId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Stores the identity hash, which later opens compare against the hash passed to
                // the helper.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '377df005f7aa6de89c2021fad92a21f5')");
            }

            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PodcastBookmark`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PodcastBookmarkCached`");
                // Callbacks are told about the destructive migration only after both tables are
                // gone.
                if (PodcastBookmarkDatabase_Impl.this.mCallbacks != null) {
                    int size = PodcastBookmarkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PodcastBookmarkDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (PodcastBookmarkDatabase_Impl.this.mCallbacks != null) {
                    int size = PodcastBookmarkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PodcastBookmarkDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The connection is stored before callbacks run, so any callback that goes through
                // the database object finds it open.
                PodcastBookmarkDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // SQLite leaves foreign key enforcement off per connection by default, so without
                // this the cascade from bookmark to cached row would not fire.
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                PodcastBookmarkDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (PodcastBookmarkDatabase_Impl.this.mCallbacks != null) {
                    int size = PodcastBookmarkDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PodcastBookmarkDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration step, so triggers that sync full-text tables cannot
                // fire on half-migrated tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected layout of each table and compares it with what TableInfo.read
            // finds on disk. The first mismatch returns a failure whose message holds both
            // layouts. Success is returned only when both tables match.
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(2);
                // Primary-key position 1 marks mcId as the sole key column. The other columns use
                // 0, meaning they are not part of the key.
                hashMap.put("mcId", new TableInfo.Column("mcId", "TEXT", true, 1, (String) null, 1));
                hashMap.put("timestampAdded", new TableInfo.Column("timestampAdded", "INTEGER", true, 0, (String) null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("PodcastBookmark", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "PodcastBookmark");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "PodcastBookmark(nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkCoreEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(11);
                hashMap2.put("mcId", new TableInfo.Column("mcId", "TEXT", true, 1, (String) null, 1));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("contentAccessCategory", new TableInfo.Column("contentAccessCategory", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("season", new TableInfo.Column("season", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("episodeType", new TableInfo.Column("episodeType", "TEXT", true, 0, (String) null, 1));
                hashMap2.put("publicationTimestamp", new TableInfo.Column("publicationTimestamp", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String) null, 1));
                HashSet hashSet3 = new HashSet(1);
                // Expects on-delete CASCADE and on-update NO ACTION referencing
                // PodcastBookmark.mcId, matching the CREATE statement above. Any other actions on
                // disk fail validation.
                hashSet3.add(new TableInfo.ForeignKey("PodcastBookmark", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"mcId"}), Arrays.asList(new String[]{"mcId"})));
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("PodcastBookmarkCached", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "PodcastBookmarkCached");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "PodcastBookmarkCached(nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkMetaEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "377df005f7aa6de89c2021fad92a21f5", "2f6e458b73752433294962a29bf9775f")).build());
    }

    /**
     * Empties both tables in one transaction and must not be called on the main thread.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit, so deleting parents before children cannot
            // fail midway.
            supportSQLiteDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            supportSQLiteDatabase.execSQL("DELETE FROM `PodcastBookmark`");
            supportSQLiteDatabase.execSQL("DELETE FROM `PodcastBookmarkCached`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, so freed pages are checkpointed out of the
            // write-ahead log before VACUUM shrinks the file.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open.
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are observed so queries on either are re-run after writes. The empty maps
        // mean there are no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "PodcastBookmark", "PodcastBookmarkCached");
    }

    /**
     * Maps each DAO interface to the converter classes its implementation needs. Both lists come
     * from the implementations' own getRequiredConverters.
     */
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PodcastBookmarkCoreDao.class, PodcastBookmarkCoreDao_Impl.getRequiredConverters());
        hashMap.put(PodcastBookmarkMetaDao.class, PodcastBookmarkMetaDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * No auto-migration specs, so getAutoMigrations below returns an empty list.
     */
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Double-checked locking: the first check avoids the lock once the DAO exists, and the second,
     * under the lock, keeps two threads from each creating one.
     */
    public PodcastBookmarkCoreDao coreDao() {
        PodcastBookmarkCoreDao podcastBookmarkCoreDao2;
        if (this.podcastBookmarkCoreDao != null) {
            return this.podcastBookmarkCoreDao;
        }
        synchronized (this) {
            if (this.podcastBookmarkCoreDao == null) {
                this.podcastBookmarkCoreDao = new PodcastBookmarkCoreDao_Impl(this);
            }
            podcastBookmarkCoreDao2 = this.podcastBookmarkCoreDao;
        }
        return podcastBookmarkCoreDao2;
    }

    public PodcastBookmarkMetaDao metaDao() {
        PodcastBookmarkMetaDao podcastBookmarkMetaDao2;
        if (this.podcastBookmarkMetaDao != null) {
            return this.podcastBookmarkMetaDao;
        }
        synchronized (this) {
            if (this.podcastBookmarkMetaDao == null) {
                this.podcastBookmarkMetaDao = new PodcastBookmarkMetaDao_Impl(this);
            }
            podcastBookmarkMetaDao2 = this.podcastBookmarkMetaDao;
        }
        return podcastBookmarkMetaDao2;
    }
}
