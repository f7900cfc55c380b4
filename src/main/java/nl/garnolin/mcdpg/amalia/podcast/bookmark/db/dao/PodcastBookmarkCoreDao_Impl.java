/*
 * Implements bookmark persistence on the PodcastBookmark table, keyed by mcId. Each operation runs
 * through CoroutinesRoom.execute as a suspend call. Writes use a write transaction, and the keyed
 * delete reuses one shared statement that is acquired and released per call. Upsert tries an
 * insert and falls back to an update, and getWithId returns the single matching row or null.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkCoreEntity;

/**
 * Every statement here targets PodcastBookmark. Deleting a row also removes its cached metadata
 * through the cascading foreign key.
 */
public final class PodcastBookmarkCoreDao_Impl implements PodcastBookmarkCoreDao {
    private final RoomDatabase db;
    /**
     * One compiled DELETE reused across calls. Each use must acquire it and release it afterwards,
     * as delete does in its finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfDelete;
    private final EntityUpsertionAdapter<PodcastBookmarkCoreEntity> upsertionAdapterOfPodcastBookmarkCoreEntity;

    public PodcastBookmarkCoreDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "\n            DELETE FROM PodcastBookmark\n            WHERE mcId = ?\n        ";
            }
        };
        // The upsert adapter first runs the insert. When that fails on a unique-key conflict, for
        // example an existing mcId, it runs the update with the same entity.
        this.upsertionAdapterOfPodcastBookmarkCoreEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<PodcastBookmarkCoreEntity>(roomDatabase) {
            public String createQuery() {
                return "INSERT INTO `PodcastBookmark` (`mcId`,`timestampAdded`) VALUES (?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, PodcastBookmarkCoreEntity podcastBookmarkCoreEntity) {
                // A null id binds SQL NULL, which the NOT NULL mcId column rejects, so the write
                // fails instead of storing a keyless row.
                if (podcastBookmarkCoreEntity.getMcId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, podcastBookmarkCoreEntity.getMcId());
                }
                supportSQLiteStatement.bindLong(2, podcastBookmarkCoreEntity.getTimestampAdded());
            }
        }, new EntityDeletionOrUpdateAdapter<PodcastBookmarkCoreEntity>(roomDatabase) {
            public String createQuery() {
                return "UPDATE `PodcastBookmark` SET `mcId` = ?,`timestampAdded` = ? WHERE `mcId` = ?";
            }

            // mcId is bound twice, as the new value at index 1 and as the WHERE key at index 3, so
            // an update never changes which row it targets. Only timestampAdded effectively
            // changes.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PodcastBookmarkCoreEntity podcastBookmarkCoreEntity) {
                if (podcastBookmarkCoreEntity.getMcId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, podcastBookmarkCoreEntity.getMcId());
                }
                supportSQLiteStatement.bindLong(2, podcastBookmarkCoreEntity.getTimestampAdded());
                if (podcastBookmarkCoreEntity.getMcId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, podcastBookmarkCoreEntity.getMcId());
                }
            }
        });
    }

    /**
     * Removes the bookmark whose mcId equals the argument. A missing id deletes nothing and raises
     * no error.
     */
    public Object delete(String mcId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PodcastBookmarkCoreDao_Impl.this.preparedStmtOfDelete.acquire();
                String value = mcId;
                if (value == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, value);
                }
                PodcastBookmarkCoreDao_Impl.this.db.beginTransaction();
                try {
                    // The statement is released in finally even when this throws, so the shared
                    // statement is never left acquired.
                    acquire.executeUpdateDelete();
                    PodcastBookmarkCoreDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PodcastBookmarkCoreDao_Impl.this.db.endTransaction();
                    PodcastBookmarkCoreDao_Impl.this.preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    public Object upsert(PodcastBookmarkCoreEntity podcastBookmarkCoreEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The insert and its possible update fallback share one transaction, so a failure
                // in either rolls both back.
                PodcastBookmarkCoreDao_Impl.this.db.beginTransaction();
                try {
                    PodcastBookmarkCoreDao_Impl.this.upsertionAdapterOfPodcastBookmarkCoreEntity.upsert(podcastBookmarkCoreEntity);
                    PodcastBookmarkCoreDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PodcastBookmarkCoreDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The query is built and bound on the calling thread, but it only runs inside the callable, on
     * the database executor. The cancellation signal lets a cancelled coroutine abort the running
     * query.
     */
    public Object getWithId(String id, Continuation<? super PodcastBookmarkCoreEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n            SELECT * FROM PodcastBookmark\n            WHERE mcId = ?\n            LIMIT 1\n        ", 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<PodcastBookmarkCoreEntity>() {
            public PodcastBookmarkCoreEntity call() throws Exception {
                PodcastBookmarkCoreEntity podcastBookmarkCoreEntity = null;
                Cursor query = DBUtil.query(PodcastBookmarkCoreDao_Impl.this.db, acquire, false, null);
                try {
                    // Column indexes are looked up by name, so this fails fast if the table lacks
                    // either column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mcId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "timestampAdded");
                    // An empty result leaves the entity null. With LIMIT 1 at most one row is
                    // read, for example a stored id returns that bookmark and an unknown id
                    // returns null.
                    if (query.moveToFirst()) {
                        podcastBookmarkCoreEntity = new PodcastBookmarkCoreEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2));
                    }
                    return podcastBookmarkCoreEntity;
                } finally {
                    query.close();
                    // Releasing the query in finally returns it to the shared pool even when
                    // reading the cursor throws.
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * The entity has only a string and a long column, so no type converters are needed and the
     * list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
