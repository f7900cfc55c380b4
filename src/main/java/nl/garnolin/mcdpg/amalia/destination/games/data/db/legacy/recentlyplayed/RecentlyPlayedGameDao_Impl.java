/*
 * Reads and writes the RecentlyPlayedGameEntity table for RecentlyPlayedGameDao, one row per game
 * id. upsert inserts or, on a key conflict, updates, all inside one transaction.
 * getAllSortedByLastModified returns a Flow that queries again whenever the table changes, while
 * getAllCount and getById are one-shot suspend reads. The Flow and getById both map rows through
 * readAll, so its column names must match the table.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.recentlyplayed;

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

import kotlinx.coroutines.flow.Flow;

/**
 * Room access for the legacy recently played rows, one per game.
 */
public final class RecentlyPlayedGameDao_Impl implements RecentlyPlayedGameDao {
    private final RoomDatabase __db;
    private final EntityUpsertionAdapter<RecentlyPlayedGameEntity> __upsertionAdapterOfRecentlyPlayedGameEntity;

    public RecentlyPlayedGameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insert is tried first, and a unique-key conflict falls back to the update. Saving
        // the same game again rewrites its row rather than adding a second one.
        this.__upsertionAdapterOfRecentlyPlayedGameEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<RecentlyPlayedGameEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT INTO `RecentlyPlayedGameEntity` (`gameId`,`createdAt`,`modifiedAt`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyPlayedGameEntity value) {
                bindEntity(stmt, value);
            }
        }, new EntityDeletionOrUpdateAdapter<RecentlyPlayedGameEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE `RecentlyPlayedGameEntity` SET `gameId` = ?,`createdAt` = ?,`modifiedAt` = ? WHERE `gameId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecentlyPlayedGameEntity value) {
                bindEntity(stmt, value);
                // Index 4 selects the row by its current game id, and bindEntity fills indexes 1
                // to 3 in the insert's column order.
                if (value.getGameId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGameId());
                }
            }
        });
    }

    /**
     * Shared by insert and update: the id goes at index 1 (NULL when absent), then createdAt and
     * modifiedAt as integers at 2 and 3.
     */
    private static void bindEntity(SupportSQLiteStatement stmt, RecentlyPlayedGameEntity value) {
        if (value.getGameId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getModifiedAt());
    }

    @Override
    public Object upsert(final RecentlyPlayedGameEntity entity, Continuation<? super Unit> $completion) {
        // Runs the upsert in a write transaction, which commits only if upsert returns without
        // throwing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                RecentlyPlayedGameDao_Impl.this.__db.beginTransaction();
                try {
                    RecentlyPlayedGameDao_Impl.this.__upsertionAdapterOfRecentlyPlayedGameEntity.upsert(entity);
                    RecentlyPlayedGameDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecentlyPlayedGameDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<RecentlyPlayedGameEntity>> getAllSortedByLastModified() {
        // Newest first: rows modified at 300, 100 and 200 come back as 300, 200, 100. Rows with
        // equal modifiedAt have no fixed order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentlyPlayedGameEntity ORDER BY modifiedAt DESC", 0);
        // Watches only RecentlyPlayedGameEntity. Each change runs the query again with the same
        // statement, which is released in finalize rather than after each run.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"RecentlyPlayedGameEntity"}, new Callable<List<RecentlyPlayedGameEntity>>() {
            @Override
            public List<RecentlyPlayedGameEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(RecentlyPlayedGameDao_Impl.this.__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllCount(Continuation<? super Integer> $completion) {
        // The statement is released in the finally block after its single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM RecentlyPlayedGameEntity", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(RecentlyPlayedGameDao_Impl.this.__db, _statement, false, null);
                try {
                    // COUNT(*) always yields one row. The guard returns 0 only if the cursor is
                    // empty or the value is null.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final String gameId, Continuation<? super RecentlyPlayedGameEntity> $completion) {
        // Bound before the coroutine starts. A null id binds SQL NULL, and gameId = NULL matches
        // no row, so that case returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentlyPlayedGameEntity WHERE gameId = ?", 1);
        if (gameId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gameId);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<RecentlyPlayedGameEntity>() {
            @Override
            public RecentlyPlayedGameEntity call() throws Exception {
                Cursor _cursor = DBUtil.query(RecentlyPlayedGameDao_Impl.this.__db, _statement, false, null);
                try {
                    List<RecentlyPlayedGameEntity> _rows = readAll(_cursor);
                    // Returns the first row read, or null when no game matches.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Resolves the column indexes once, then builds one entity per row in cursor order. A missing
     * column throws before any row is read.
     */
    private static List<RecentlyPlayedGameEntity> readAll(Cursor _cursor) {
        int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
        // Sized to the row count, so an empty table gives an empty list.
        List<RecentlyPlayedGameEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            String _gameId = _cursor.isNull(_cursorIndexOfGameId) ? null : _cursor.getString(_cursorIndexOfGameId);
            long _createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            long _modifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            _result.add(new RecentlyPlayedGameEntity(_gameId, _createdAt, _modifiedAt));
        }
        return _result;
    }

    /**
     * No type converters are needed because every column is a String or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
