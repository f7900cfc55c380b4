/*
 * Stores and reads podcast bookmark attributes in the PodcastBookmarkCached table through Room.
 * The constructor builds one upsertion adapter from an insert statement and an update-by-mcId
 * statement, and both are filled by the shared bindEntity. upsert runs that adapter inside a
 * transaction, and getAll reads every row back by column name into entities. Both methods are
 * suspend functions seen from Kotlin: they take a Continuation and hand their work to
 * CoroutinesRoom.execute, so it runs off the caller's thread.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.db.dao;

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

import nl.garnolin.mcdpg.amalia.podcast.bookmark.db.entity.PodcastBookmarkMetaEntity;

/**
 * Room DAO for the PodcastBookmarkCached table; every method runs on Room's coroutine executor.
 */
public final class PodcastBookmarkMetaDao_Impl implements PodcastBookmarkMetaDao {
    private final RoomDatabase db;
    /**
     * Tries the insert first and, when it fails because a row with the same primary key exists,
     * runs the update instead, so writing an mcId twice replaces the row rather than adding a
     * second one.
     */
    private final EntityUpsertionAdapter<PodcastBookmarkMetaEntity> upsertionAdapterOfPodcastBookmarkMetaEntity;

    public PodcastBookmarkMetaDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.upsertionAdapterOfPodcastBookmarkMetaEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<PodcastBookmarkMetaEntity>(roomDatabase) {
            public String createQuery() {
                // Eleven placeholders in column order; bindEntity fills them at the same positions
                // 1 to 11, so a new column has to be added to both the statement and bindEntity.
                return "INSERT INTO `PodcastBookmarkCached` (`mcId`,`title`,`description`,`imageUrl`,`contentAccessCategory`,`duration`,`episode`,`season`,`episodeType`,`publicationTimestamp`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, PodcastBookmarkMetaEntity entity) {
                bindEntity(supportSQLiteStatement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<PodcastBookmarkMetaEntity>(roomDatabase) {
            public String createQuery() {
                // Positions 1 to 11 set every column and position 12 picks the row; both come from
                // the same entity, so this update never changes a row's mcId.
                return "UPDATE `PodcastBookmarkCached` SET `mcId` = ?,`title` = ?,`description` = ?,`imageUrl` = ?,`contentAccessCategory` = ?,`duration` = ?,`episode` = ?,`season` = ?,`episodeType` = ?,`publicationTimestamp` = ?,`type` = ? WHERE `mcId` = ?";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, PodcastBookmarkMetaEntity entity) {
                bindEntity(supportSQLiteStatement, entity);
                // The WHERE key goes after the eleven SET values, at the one position bindEntity
                // leaves free.
                supportSQLiteStatement.bindString(12, entity.getMcId());
            }
        });
    }

    /**
     * Shared by insert and update so both write the same values to the same positions. Duration
     * and publicationTimestamp are stored as longs, and episode and season as integers that getAll
     * reads back with getInt.
     */
    private static void bindEntity(SupportSQLiteStatement statement, PodcastBookmarkMetaEntity entity) {
        statement.bindString(1, entity.getMcId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDescription());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getContentAccessCategory());
        statement.bindLong(6, entity.getDuration());
        statement.bindLong(7, entity.getEpisode());
        statement.bindLong(8, entity.getSeason());
        statement.bindString(9, entity.getEpisodeType());
        statement.bindLong(10, entity.getPublicationTimestamp());
        statement.bindString(11, entity.getType());
    }

    /**
     * Completes with Unit once the row is written; any failure in the statement reaches the
     * calling coroutine as an exception.
     */
    public Object upsert(PodcastBookmarkMetaEntity podcastBookmarkMetaEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The transaction makes the insert and the update that may follow it one unit, so
                // a failure between them leaves the table as it was.
                PodcastBookmarkMetaDao_Impl.this.db.beginTransaction();
                try {
                    PodcastBookmarkMetaDao_Impl.this.upsertionAdapterOfPodcastBookmarkMetaEntity.upsert(podcastBookmarkMetaEntity);
                    // Reached only when the upsert did not throw; without this mark,
                    // endTransaction would roll the write back.
                    PodcastBookmarkMetaDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on every path: it commits when marked successful and
                    // rolls back otherwise, while any exception still propagates.
                    PodcastBookmarkMetaDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns every row in the order SQLite yields them, with no sorting; an empty table gives an
     * empty list.
     */
    public Object getAll(Continuation<? super List<PodcastBookmarkMetaEntity>> continuation) {
        // The query has no arguments, so it takes zero bind slots.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PodcastBookmarkCached", 0);
        // Reads outside a transaction, and the cancellation signal lets Room stop the query when
        // the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<PodcastBookmarkMetaEntity>>() {
            public List<PodcastBookmarkMetaEntity> call() throws Exception {
                Cursor query = DBUtil.query(PodcastBookmarkMetaDao_Impl.this.db, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws here instead of reading the wrong field.
                    int mcId = CursorUtil.getColumnIndexOrThrow(query, "mcId");
                    int title = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int description = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int imageUrl = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int contentAccessCategory = CursorUtil.getColumnIndexOrThrow(query, "contentAccessCategory");
                    int duration = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    int episode = CursorUtil.getColumnIndexOrThrow(query, "episode");
                    int season = CursorUtil.getColumnIndexOrThrow(query, "season");
                    int episodeType = CursorUtil.getColumnIndexOrThrow(query, "episodeType");
                    int publicationTimestamp = CursorUtil.getColumnIndexOrThrow(query, "publicationTimestamp");
                    int type = CursorUtil.getColumnIndexOrThrow(query, "type");
                    // Sized to the row count so the list never has to grow while it fills.
                    List<PodcastBookmarkMetaEntity> result = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // The arguments must follow the entity constructor's order, with the same
                        // long and int types that bindEntity writes.
                        result.add(new PodcastBookmarkMetaEntity(
                            query.getString(mcId),
                            query.getString(title),
                            query.getString(description),
                            query.getString(imageUrl),
                            query.getString(contentAccessCategory),
                            query.getLong(duration),
                            query.getInt(episode),
                            query.getInt(season),
                            query.getString(episodeType),
                            query.getLong(publicationTimestamp),
                            query.getString(type)));
                    }
                    return result;
                } finally {
                    // The cursor is closed and the pooled query released even when reading a row
                    // throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed, since every column maps directly to a string or a number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
