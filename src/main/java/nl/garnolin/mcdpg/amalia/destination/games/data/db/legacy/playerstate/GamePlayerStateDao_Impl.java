/*
 * Reads and writes the GamePlayerStateEntity table for the GamePlayerStateDao interface. It offers
 * an upsert keyed on publication id, a delete of rows older than a cutoff, and a Flow over the
 * rows for a list of ids. The state enum is stored as its constant name through the two private
 * switch converters at the end, which must list the same constants as the enum. Writes run in
 * transactions through CoroutinesRoom. The delete reuses one shared prepared statement, acquired
 * and released around each call.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate;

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
 * Room access for the legacy player state rows; the state enum is stored by its name.
 */
public final class GamePlayerStateDao_Impl implements GamePlayerStateDao {
    private final RoomDatabase __db;
    /**
     * Held for the life of the DAO so the delete statement is prepared once and reused across
     * calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWhereTimestampUpdatedOlderThan;
    private final EntityUpsertionAdapter<GamePlayerStateEntity> __upsertionAdapterOfGamePlayerStateEntity;

    public GamePlayerStateDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteWhereTimestampUpdatedOlderThan = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict less-than. With a cutoff of 1000, a row updated at 999
                // is deleted and a row updated at 1000 is kept.
                return "DELETE FROM GamePlayerStateEntity WHERE timestampUpdated < ?";
            }
        };
        // The insert runs first. On a unique-key conflict, the update statement replaces the row
        // with the same publication id.
        this.__upsertionAdapterOfGamePlayerStateEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<GamePlayerStateEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT INTO `GamePlayerStateEntity` (`publicationId`,`state`,`timestampUpdated`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GamePlayerStateEntity value) {
                bindEntity(stmt, value);
            }
        }, new EntityDeletionOrUpdateAdapter<GamePlayerStateEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE `GamePlayerStateEntity` SET `publicationId` = ?,`state` = ?,`timestampUpdated` = ? WHERE `publicationId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GamePlayerStateEntity value) {
                bindEntity(stmt, value);
                // Index 4 is the WHERE key, and indexes 1 to 3 come from bindEntity in column
                // order.
                if (value.getPublicationId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPublicationId());
                }
            }
        });
    }

    private static void bindEntity(SupportSQLiteStatement stmt, GamePlayerStateEntity value) {
        if (value.getPublicationId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getPublicationId());
        }
        // The state is written as its name, so Started becomes "Started". It is always bound as
        // text, matching the NOT NULL column.
        stmt.bindString(2, __State_enumToString(value.getState()));
        stmt.bindLong(3, value.getTimestampUpdated());
    }

    @Override
    public Object upsert(final GamePlayerStateEntity entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                GamePlayerStateDao_Impl.this.__db.beginTransaction();
                try {
                    GamePlayerStateDao_Impl.this.__upsertionAdapterOfGamePlayerStateEntity.upsert(entity);
                    GamePlayerStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamePlayerStateDao_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteWhereTimestampUpdatedOlderThan(final long cutoffDateInMillis, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // finally block after the transaction ends, so the next call can acquire it again.
                SupportSQLiteStatement _stmt = GamePlayerStateDao_Impl.this.__preparedStmtOfDeleteWhereTimestampUpdatedOlderThan.acquire();
                // The cutoff is compared directly with timestampUpdated, so the caller must pass
                // it in the same unit the rows were saved with.
                _stmt.bindLong(1, cutoffDateInMillis);
                GamePlayerStateDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes every matching row in one statement, and zero matches is not an
                    // error.
                    _stmt.executeUpdateDelete();
                    GamePlayerStateDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GamePlayerStateDao_Impl.this.__db.endTransaction();
                    GamePlayerStateDao_Impl.this.__preparedStmtOfDeleteWhereTimestampUpdatedOlderThan.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<GamePlayerStateEntity>> getByIds(List<String> publicationIds) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // One placeholder per id: two ids give IN (?,?), bound at indexes 1 and 2 in list order.
        stringBuilder.append("SELECT * FROM GamePlayerStateEntity WHERE publicationId IN (");
        int _inputSize = publicationIds.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : publicationIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs again on every change to the GamePlayerStateEntity table and emits a new list each
        // time. The bound statement is kept until finalize releases it.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"GamePlayerStateEntity"}, new Callable<List<GamePlayerStateEntity>>() {
            @Override
            public List<GamePlayerStateEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(GamePlayerStateDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publicationId");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfTimestampUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampUpdated");
                    List<GamePlayerStateEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _publicationId = _cursor.isNull(_cursorIndexOfPublicationId) ? null : _cursor.getString(_cursorIndexOfPublicationId);
                        // The state column is decoded by name with no null check. An unknown name
                        // throws, which fails this run of the query instead of returning a partial
                        // list.
                        GamePlayerStateEntity.State _state = __State_stringToEnum(_cursor.getString(_cursorIndexOfState));
                        long _timestampUpdated = _cursor.getLong(_cursorIndexOfTimestampUpdated);
                        _result.add(new GamePlayerStateEntity(_publicationId, _state, _timestampUpdated));
                    }
                    return _result;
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

    /**
     * The list is empty because the enum conversion is done by the private methods below, not by
     * registered type converters. GamePlayerStateDatabase_Impl reads this list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Maps each State constant to its exact name. A null state throws NullPointerException from
     * the switch, and a constant with no case throws IllegalArgumentException.
     */
    private static String __State_enumToString(final GamePlayerStateEntity.State _value) {
        switch (_value) {
            case Idle: return "Idle";
            case Started: return "Started";
            case Completed: return "Completed";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * The reverse of the writer above: a stored name becomes its constant. Any other string,
     * including a name in different case, throws IllegalArgumentException, and a null string
     * throws NullPointerException from the switch.
     */
    private static GamePlayerStateEntity.State __State_stringToEnum(final String _value) {
        switch (_value) {
            case "Idle": return GamePlayerStateEntity.State.Idle;
            case "Started": return GamePlayerStateEntity.State.Started;
            case "Completed": return GamePlayerStateEntity.State.Completed;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
