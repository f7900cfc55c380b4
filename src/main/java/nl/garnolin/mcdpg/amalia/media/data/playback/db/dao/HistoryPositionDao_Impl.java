/*
 * Keeps one playback position row per item key: whether the item was finished, plus its progress
 * and total duration in milliseconds. The upsertion adapter pairs an INSERT and an UPDATE that
 * share bindAll, so its four indices must match both column lists. get runs a pooled query on
 * Room's executor and maps at most the first row, and upsert runs inside a transaction.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryPositionEntity;

/**
 * Room DAO for the HistoryPositionEntity table; every method runs on Room's coroutine executor.
 */
public final class HistoryPositionDao_Impl implements HistoryPositionDao {
    private final RoomDatabase db;
    /**
     * One adapter serves every write; an insert that conflicts with an existing itemKey becomes
     * the UPDATE below.
     */
    private final EntityUpsertionAdapter<HistoryPositionEntity> upsertionAdapterOfHistoryPositionEntity;

    public HistoryPositionDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.upsertionAdapterOfHistoryPositionEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<HistoryPositionEntity>(roomDatabase) {
            public String createQuery() {
                // Index 1 is itemKey, 2 hasBeenCompleted, 3 progress and 4 duration, in the order
                // bindAll fills them.
                return "INSERT INTO `HistoryPositionEntity` (`itemKey`,`hasBeenCompleted`,`currentProgressMillis`,`totalDurationMillis`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryPositionEntity entity) {
                bindAll(supportSQLiteStatement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<HistoryPositionEntity>(roomDatabase) {
            public String createQuery() {
                return "UPDATE `HistoryPositionEntity` SET `itemKey` = ?,`hasBeenCompleted` = ?,`currentProgressMillis` = ?,`totalDurationMillis` = ? WHERE `itemKey` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, HistoryPositionEntity entity) {
                bindAll(supportSQLiteStatement, entity);
                // The fifth parameter is the WHERE itemKey; bindAll binds the four SET values
                // first.
                supportSQLiteStatement.bindString(5, entity.getItemKey());
            }
        });
    }

    private static void bindAll(SupportSQLiteStatement supportSQLiteStatement, HistoryPositionEntity entity) {
        supportSQLiteStatement.bindString(1, entity.getItemKey());
        // Completed is stored as 1 or 0 and read back in get with != 0.
        supportSQLiteStatement.bindLong(2, entity.getHasBeenCompleted() ? 1L : 0L);
        supportSQLiteStatement.bindLong(3, entity.getCurrentProgressMillis());
        supportSQLiteStatement.bindLong(4, entity.getTotalDurationMillis());
    }

    public Object get(String key, Continuation<? super HistoryPositionEntity> continuation) {
        // Filters by itemKey only, and get maps just the first row of the result.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HistoryPositionEntity WHERE itemKey=(?)", 1);
        acquire.bindString(1, key);
        // false means this read runs without a transaction. The cancellation signal lets a
        // cancelled caller abort the query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<HistoryPositionEntity>() {
            public HistoryPositionEntity call() throws Exception {
                Cursor query = DBUtil.query(HistoryPositionDao_Impl.this.db, acquire, false, null);
                try {
                    // Looked up before moveToFirst, so a missing column throws even when no row
                    // matches.
                    int itemKey = CursorUtil.getColumnIndexOrThrow(query, "itemKey");
                    int hasBeenCompleted = CursorUtil.getColumnIndexOrThrow(query, "hasBeenCompleted");
                    int currentProgressMillis = CursorUtil.getColumnIndexOrThrow(query, "currentProgressMillis");
                    int totalDurationMillis = CursorUtil.getColumnIndexOrThrow(query, "totalDurationMillis");
                    // Returns null when no position is stored for the key.
                    if (!query.moveToFirst()) {
                        return null;
                    }
                    // Example: a stored row ("a", 1, 5000, 60000) becomes
                    // HistoryPositionEntity("a", true, 5000, 60000).
                    return new HistoryPositionEntity(query.getString(itemKey), query.getInt(hasBeenCompleted) != 0, query.getLong(currentProgressMillis), query.getLong(totalDurationMillis));
                } finally {
                    // Runs on every path, the null return included, so the cursor is closed and
                    // the pooled query is released exactly once.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    public Object upsert(HistoryPositionEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The explicit transaction lets the insert attempt and the fallback update commit
                // or roll back together. endTransaction without setTransactionSuccessful discards
                // both.
                HistoryPositionDao_Impl.this.db.beginTransaction();
                try {
                    HistoryPositionDao_Impl.this.upsertionAdapterOfHistoryPositionEntity.upsert(entity);
                    HistoryPositionDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    HistoryPositionDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empty because every column binds as a String or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
