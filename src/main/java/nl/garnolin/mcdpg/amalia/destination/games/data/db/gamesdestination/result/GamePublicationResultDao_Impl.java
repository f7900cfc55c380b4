/*
 * Reads and writes the GamePublicationResult table for the GamePublicationResultDao interface.
 * Writes go through one upsertion adapter, built from an insert and an update statement that share
 * the same column binding, and they run in a write transaction through CoroutinesRoom. Single
 * reads run once and return the first matching row or null. getByIds returns a Flow that runs its
 * query again whenever the table changes. All reads map rows through readAll, so the column names
 * there must match the table.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.result;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room access for result rows; one row per publication, replaced on upsert.
 */
public final class GamePublicationResultDao_Impl implements GamePublicationResultDao {
    private final RoomDatabase __db;
    private final EntityUpsertionAdapter<GamePublicationResultEntity> __upsertionAdapterOfGamePublicationResultEntity;

    public GamePublicationResultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Upsert tries the insert first. When the insert hits a unique-key conflict, the update
        // statement runs with the same entity, so saving a result for an existing publication id
        // replaces that row.
        this.__upsertionAdapterOfGamePublicationResultEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<GamePublicationResultEntity>(__db) {
            @Override
            public String createQuery() {
                // The order of this column list fixes bind indexes 1 to 8 in bindEntity, so
                // changing one means changing the other.
                return "INSERT INTO `GamePublicationResult` (`gamePublicationId`,`gameId`,`gameVariantId`,`rank`,`value`,`unit`,`createdAt`,`modifiedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GamePublicationResultEntity value) {
                bindEntity(stmt, value);
            }
        }, new EntityDeletionOrUpdateAdapter<GamePublicationResultEntity>(__db) {
            @Override
            public String createQuery() {
                // The first eight placeholders reuse bindEntity's indexes, and the ninth, in the
                // WHERE clause, selects the row by publication id.
                return "UPDATE `GamePublicationResult` SET `gamePublicationId` = ?,`gameId` = ?,`gameVariantId` = ?,`rank` = ?,`value` = ?,`unit` = ?,`createdAt` = ?,`modifiedAt` = ? WHERE `gamePublicationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GamePublicationResultEntity value) {
                bindEntity(stmt, value);
                // The WHERE key is bound from the same id the entity carries, so an update
                // rewrites the row in place and never moves it to another key.
                if (value.getGamePublicationId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGamePublicationId());
                }
            }
        });
    }

    /**
     * Binds one entity's fields at indexes 1 to 8. Nullable text fields bind SQL NULL when absent,
     * and the two timestamps are primitives that always bind as integers.
     */
    private static void bindEntity(SupportSQLiteStatement stmt, GamePublicationResultEntity value) {
        if (value.getGamePublicationId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getGamePublicationId());
        }
        if (value.getGameId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getGameId());
        }
        if (value.getGameVariantId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getGameVariantId());
        }
        if (value.getRank() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getRank());
        }
        if (value.getValue() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getValue());
        }
        if (value.getUnit() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getUnit());
        }
        stmt.bindLong(7, value.getCreatedAt());
        stmt.bindLong(8, value.getModifiedAt());
    }

    @Override
    public Object upsert(final GamePublicationResultEntity entity, Continuation<? super Unit> $completion) {
        // The true flag makes this a transactional write, so CoroutinesRoom runs the callable on
        // Room's transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful comes before endTransaction in the finally block. If
                // upsert throws, setTransactionSuccessful is skipped and the transaction rolls
                // back.
                GamePublicationResultDao_Impl.this.__db.beginTransaction();
                try {
                    GamePublicationResultDao_Impl.this.__upsertionAdapterOfGamePublicationResultEntity.upsert(entity);
                    GamePublicationResultDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamePublicationResultDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final String gamePublicationId, Continuation<? super GamePublicationResultEntity> $completion) {
        // The statement is acquired from Room's pool and bound before the coroutine starts. It is
        // released in the finally block after its single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM GamePublicationResult WHERE (gamePublicationId = ?)\n    ", 1);
        if (gamePublicationId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gamePublicationId);
        }
        // The false flag means no transaction, and the cancellation signal lets a cancelled
        // coroutine stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<GamePublicationResultEntity>() {
            @Override
            public GamePublicationResultEntity call() throws Exception {
                Cursor _cursor = DBUtil.query(GamePublicationResultDao_Impl.this.__db, _statement, false, null);
                try {
                    List<GamePublicationResultEntity> _rows = readAll(_cursor);
                    // Every matching row is read, but only the first is returned, and no match
                    // gives null.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<GamePublicationResultEntity>> getByIds(List<String> gamePublicationIds) {
        // Builds the IN list with one placeholder per id. For three ids the list reads IN (?,?,?),
        // and indexes 1 to 3 receive the ids in list order.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("        SELECT * FROM GamePublicationResult WHERE (gamePublicationId IN (");
        int _inputSize = gamePublicationIds.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append("))");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), _inputSize);
        // Indexes start at 1 and advance once per item. A null id binds SQL NULL at its own
        // position, and NULL never satisfies IN, so it matches no row.
        int _argIndex = 1;
        for (String _item : gamePublicationIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The invalidation tracker runs this callable again each time the GamePublicationResult
        // table changes, so collectors get a fresh list after every upsert.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"GamePublicationResult"}, new Callable<List<GamePublicationResultEntity>>() {
            @Override
            public List<GamePublicationResultEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(GamePublicationResultDao_Impl.this.__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    // The cursor is closed after each run, but the statement is kept because later
                    // runs reuse its bound ids.
                    _cursor.close();
                }
            }

            // The statement is released only when the callable itself is finalized, because the
            // Flow can run the query again at any point before that.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up each column index by name once, then reads every row in cursor order. A missing
     * column throws from getColumnIndexOrThrow rather than reading the wrong field.
     */
    private static List<GamePublicationResultEntity> readAll(Cursor _cursor) {
        int _cursorIndexOfGamePublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePublicationId");
        int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
        int _cursorIndexOfGameVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVariantId");
        int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
        int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
        int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
        int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
        // The list is sized to the row count up front, and an empty cursor gives an empty list,
        // never null.
        List<GamePublicationResultEntity> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            String _gamePublicationId = _cursor.isNull(_cursorIndexOfGamePublicationId) ? null : _cursor.getString(_cursorIndexOfGamePublicationId);
            String _gameId = _cursor.isNull(_cursorIndexOfGameId) ? null : _cursor.getString(_cursorIndexOfGameId);
            String _gameVariantId = _cursor.isNull(_cursorIndexOfGameVariantId) ? null : _cursor.getString(_cursorIndexOfGameVariantId);
            String _rank = _cursor.isNull(_cursorIndexOfRank) ? null : _cursor.getString(_cursorIndexOfRank);
            String _value = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
            String _unit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
            // The timestamps are read as plain longs with no null check, matching the primitive
            // parameters of the entity constructor.
            long _createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            long _modifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt);
            _result.add(new GamePublicationResultEntity(_gamePublicationId, _gameId, _gameVariantId, _rank, _value, _unit, _createdAt, _modifiedAt));
        }
        return _result;
    }

    /**
     * The list is empty because every column maps directly to a String or a long, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
