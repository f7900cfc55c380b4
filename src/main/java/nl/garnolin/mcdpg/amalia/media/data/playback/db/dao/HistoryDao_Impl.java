/*
 * Stores and reads play history rows through Room. The constructor builds one upsertion adapter
 * from an INSERT adapter and an UPDATE adapter that both fill their first eight parameters through
 * bindAll, so the column order of the two SQL strings and of bindAll must stay the same. Reads
 * acquire a pooled RoomSQLiteQuery, run it on Room's executor via CoroutinesRoom and release it
 * with the cursor in a finally block. The write wraps the upsert in a transaction.
 */
package nl.garnolin.mcdpg.amalia.media.data.playback.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity;

/**
 * Room DAO for the HistoryEntity table; every method runs on Room's coroutine executor.
 */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase db;
    /**
     * Built once in the constructor and reused for every upsert: Room tries the INSERT first and
     * runs the UPDATE instead when the insert conflicts with an existing row.
     */
    private final EntityUpsertionAdapter<HistoryEntity> upsertionAdapterOfHistoryEntity;

    public HistoryDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.upsertionAdapterOfHistoryEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<HistoryEntity>(roomDatabase) {
            public String createQuery() {
                // The column order here fixes the indices bindAll uses, from 1 for key to 8 for
                // isPremium.
                return "INSERT INTO `HistoryEntity` (`key`,`mediaId`,`sourceType`,`title`,`subtitle`,`poster`,`lastModified`,`isPremium`) VALUES (?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryEntity historyEntity) {
                bindAll(supportSQLiteStatement, historyEntity);
            }
        }, new EntityDeletionOrUpdateAdapter<HistoryEntity>(roomDatabase) {
            public String createQuery() {
                // Sets every column, key included, and matches the stored row by key through the
                // ninth parameter.
                return "UPDATE `HistoryEntity` SET `key` = ?,`mediaId` = ?,`sourceType` = ?,`title` = ?,`subtitle` = ?,`poster` = ?,`lastModified` = ?,`isPremium` = ? WHERE `key` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryEntity historyEntity) {
                bindAll(supportSQLiteStatement, historyEntity);
                // Index 9 is the WHERE key, bound after the eight SET values, so an upsert of an
                // existing key "a" rewrites all of that row's columns in place.
                supportSQLiteStatement.bindString(9, historyEntity.getKey());
            }
        });
    }

    /**
     * Shared by the insert and update adapters. A new column needs a new index here and in both
     * SQL strings, and the WHERE index in the update adapter then moves up by one.
     */
    private static void bindAll(SupportSQLiteStatement supportSQLiteStatement, HistoryEntity historyEntity) {
        supportSQLiteStatement.bindString(1, historyEntity.getKey());
        supportSQLiteStatement.bindString(2, historyEntity.getMediaId());
        supportSQLiteStatement.bindString(3, historyEntity.getSourceType());
        supportSQLiteStatement.bindString(4, historyEntity.getTitle());
        supportSQLiteStatement.bindString(5, historyEntity.getSubtitle());
        supportSQLiteStatement.bindString(6, historyEntity.getPoster());
        supportSQLiteStatement.bindLong(7, historyEntity.getLastModified());
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and getAll reads it
        // back with != 0.
        supportSQLiteStatement.bindLong(8, historyEntity.isPremium() ? 1L : 0L);
    }

    public Object containsHistoryEntity(String key, Continuation<? super Boolean> continuation) {
        // EXISTS with LIMIT 1 stops at the first matching row instead of counting rows.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM HistoryEntity WHERE `key`=(?) LIMIT 1)", 1);
        acquire.bindString(1, key);
        // Runs outside a transaction. The cancellation signal lets a cancelled coroutine abort the
        // running query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(HistoryDao_Impl.this.db, acquire, false, null);
                try {
                    // SELECT EXISTS answers a single row holding 0 or 1.
                    return query.moveToFirst() && query.getInt(0) != 0;
                } finally {
                    // Both steps run even when reading throws: the cursor is closed and the query
                    // goes back to Room's pool, so acquire must not be touched after this.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public Object getAll(Continuation<? super List<HistoryEntity>> continuation) {
        // There is no filter or ORDER BY, so rows come back in whatever order SQLite returns them,
        // and an empty table gives an empty list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HistoryEntity", 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<HistoryEntity>>() {
            public List<HistoryEntity> call() throws Exception {
                Cursor query = DBUtil.query(HistoryDao_Impl.this.db, acquire, false, null);
                try {
                    // Indices are looked up by name, so the column order of SELECT * does not
                    // matter, and a missing column throws instead of reading the wrong one.
                    int key = CursorUtil.getColumnIndexOrThrow(query, "key");
                    int mediaId = CursorUtil.getColumnIndexOrThrow(query, "mediaId");
                    int sourceType = CursorUtil.getColumnIndexOrThrow(query, "sourceType");
                    int title = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int subtitle = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                    int poster = CursorUtil.getColumnIndexOrThrow(query, "poster");
                    int lastModified = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
                    int isPremium = CursorUtil.getColumnIndexOrThrow(query, "isPremium");
                    // Sized to the row count up front so the list does not grow while it is
                    // filled.
                    ArrayList<HistoryEntity> result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        result.add(new HistoryEntity(query.getString(key), query.getString(mediaId), query.getString(sourceType), query.getString(title), query.getString(subtitle), query.getString(poster), query.getLong(lastModified), query.getInt(isPremium) != 0));
                    }
                    return result;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public Object upsert(HistoryEntity historyEntity, Continuation<? super Unit> continuation) {
        // true runs the callable on Room's transaction executor. The explicit begin and end below
        // make the insert attempt and its fallback update one step.
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                HistoryDao_Impl.this.db.beginTransaction();
                try {
                    HistoryDao_Impl.this.upsertionAdapterOfHistoryEntity.upsert(historyEntity);
                    // Only reached when upsert did not throw; without this call endTransaction
                    // rolls the change back.
                    HistoryDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
