/*
 * Reads and writes rows of the GamePublicationProgress table through the shared RoomDatabase.
 * insert binds one entity into a prepared INSERT and runs it inside a transaction on a background
 * executor for a coroutine caller. getLatestByIds builds a query whose placeholder count follows
 * the size of the id list, binds the ids once, and returns a Flow that reruns the same statement
 * whenever the table changes and maps each cursor row back into an entity.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.gamesdestination.progress;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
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

public final class GamePublicationProgressDao_Impl implements GamePublicationProgressDao {
    private final RoomDatabase __db;
    /**
     * Holds the INSERT statement and the mapping from entity fields to its seven parameters;
     * created once per DAO and reused for every insert.
     */
    private final EntityInsertionAdapter<GamePublicationProgressEntity> __insertionAdapterOfGamePublicationProgressEntity;

    public GamePublicationProgressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // 初始化插入适配器：将进度实体插入Room表
        this.__insertionAdapterOfGamePublicationProgressEntity = new EntityInsertionAdapter<GamePublicationProgressEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means a second row with the same (gamePublicationId, createdAt)
                // violates the primary key and throws instead of replacing the existing row.
                return "INSERT OR ABORT INTO `GamePublicationProgress` (`createdAt`,`gamePublicationId`,`gameId`,`gameVariantId`,`rank`,`value`,`unit`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GamePublicationProgressEntity value) {
                // 绑定进度实体字段到SQL语句
                stmt.bindLong(1, value.getCreatedAt());
                if (value.getGamePublicationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGamePublicationId());
                }
                if (value.getGameId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGameId());
                }
                if (value.getGameVariantId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGameVariantId());
                }
                if (value.getRank() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRank());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getValue());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUnit());
                }
            }
        };
    }

    /**
     * Returns Object because it is a suspend function: CoroutinesRoom.execute runs the callable
     * off the caller's thread and resumes the continuation with Unit.
     */
    @Override
    public Object insert(final GamePublicationProgressEntity value, Continuation<? super Unit> $completion) {
        // 执行插入操作：在数据库事务中插入进度实体
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped and the finally
                // block's endTransaction rolls the insert back.
                GamePublicationProgressDao_Impl.this.__db.beginTransaction();
                try {
                    GamePublicationProgressDao_Impl.this.__insertionAdapterOfGamePublicationProgressEntity.insert(value);
                    GamePublicationProgressDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamePublicationProgressDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns, for each requested publication that has progress rows, the row with its latest
     * createdAt.
     */
    @Override
    public Flow<List<GamePublicationProgressEntity>> getLatestByIds(List<String> gamePublicationIds) {
        // The SQL is built per call because the IN list needs one placeholder per id; for ids [A,
        // B, C] it reads IN (?,?,?). An empty list yields IN () and matches no rows.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("\n");
        stringBuilder.append("        SELECT GamePublicationProgress.* FROM GamePublicationProgress ");
        stringBuilder.append("\n");
        stringBuilder.append("        INNER JOIN (");
        stringBuilder.append("\n");
        stringBuilder.append("            SELECT gamePublicationId, MAX(createdAt) as latestDate");
        stringBuilder.append("\n");
        stringBuilder.append("            FROM GamePublicationProgress ");
        stringBuilder.append("\n");
        stringBuilder.append("            WHERE (gamePublicationId IN (");
        int _inputSize = gamePublicationIds.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append("))");
        stringBuilder.append("\n");
        stringBuilder.append("            GROUP BY gamePublicationId ");
        stringBuilder.append("\n");
        // Joining on both the id and its maximum createdAt keeps exactly one row per id, since
        // those two columns form the primary key. For rows (A,100), (A,250), (B,90) and ids [A, B]
        // the result is (A,250) and (B,90); an id given twice still yields one row.
        stringBuilder.append("        ) n on n.gamePublicationId = GamePublicationProgress.gamePublicationId ");
        stringBuilder.append("\n");
        stringBuilder.append("        AND n.latestDate = GamePublicationProgress.createdAt");
        stringBuilder.append("\n");
        stringBuilder.append("    ");
        // Acquires a pooled statement sized for exactly one argument per id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), _inputSize);
        // Arguments are bound from index 1 in list order; a null id is bound as NULL, which IN
        // never matches, so it contributes no row.
        int _argIndex = 1;
        for (String _item : gamePublicationIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The flow observes only GamePublicationProgress and reruns the callable after each change
        // to that table, reusing the statement bound above.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"GamePublicationProgress"}, new Callable<List<GamePublicationProgressEntity>>() {
            @Override
            public List<GamePublicationProgressEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(GamePublicationProgressDao_Impl.this.__db, _statement, false, null);
                List<GamePublicationProgressEntity> _result;
                try {
                    // Column indices are resolved by name once per run and throw if the query
                    // result lacks a column.
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int _cursorIndexOfGamePublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamePublicationId");
                    int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
                    int _cursorIndexOfGameVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameVariantId");
                    int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // createdAt is read straight as a long since the column is NOT NULL; the
                        // text columns are read as null when the cursor holds NULL.
                        long _createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        String _gamePublicationId = _cursor.isNull(_cursorIndexOfGamePublicationId) ? null : _cursor.getString(_cursorIndexOfGamePublicationId);
                        String _gameId = _cursor.isNull(_cursorIndexOfGameId) ? null : _cursor.getString(_cursorIndexOfGameId);
                        String _gameVariantId = _cursor.isNull(_cursorIndexOfGameVariantId) ? null : _cursor.getString(_cursorIndexOfGameVariantId);
                        String _rank = _cursor.isNull(_cursorIndexOfRank) ? null : _cursor.getString(_cursorIndexOfRank);
                        String _value = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                        String _unit = _cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit);
                        _result.add(new GamePublicationProgressEntity(_createdAt, _gamePublicationId, _gameId, _gameVariantId, _rank, _value, _unit));
                    }
                } finally {
                    // Closed in finally so a failure while mapping a row does not leak the cursor.
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                // The statement is returned to the pool only when the callable is collected,
                // because the flow may run the query again at any time until then.
                _statement.release();
            }
        });
    }

    /**
     * This DAO reports no type converters, since every field maps to a plain long or string
     * column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
