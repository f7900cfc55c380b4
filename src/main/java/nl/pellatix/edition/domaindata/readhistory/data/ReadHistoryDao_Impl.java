/*
 * Reads and writes read_history rows for ReadHistoryInfo through Room. Writes go through one
 * insertion adapter that binds an entity's eight fields in column order, and reads map each cursor
 * row back with __entityFromCursor. Both paths turn historyType into its enum name and back. Every
 * public method suspends through its Continuation while Room runs the work on its own executor.
 */
package nl.pellatix.edition.domaindata.readhistory.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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

import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo;
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType;

/**
 * Room's implementation of ReadHistoryDao: a row per history key in read_history; an insert of an
 * existing key replaces that row. The two @Transaction methods run the DAO's own logic inside one
 * database transaction.
 */
public final class ReadHistoryDao_Impl extends ReadHistoryDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert.
     */
    private final EntityInsertionAdapter<ReadHistoryInfo> __insertionAdapterOfReadHistoryInfo;

    public ReadHistoryDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfReadHistoryInfo = new EntityInsertionAdapter<ReadHistoryInfo>(roomDatabase) {
            public String createQuery() {
                // OR REPLACE: a row with the same key is deleted and the new one written, so every
                // column, createdAt included, takes the entity's values.
                return "INSERT OR REPLACE INTO `read_history` (`key`,`title`,`imageUrl`,`historyType`,`publishedAt`,`readCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Parameter numbers 1 to 8 follow the column list in the statement above; changing the
            // order on one side but not the other puts values into the wrong columns.
            public void bind(SupportSQLiteStatement statement, ReadHistoryInfo entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getImageUrl());
                }
                // historyType is stored as the constant's name; for example, GAME_GENRE is stored
                // as "GAME_GENRE".
                statement.bindString(4, __ReadHistoryType_enumToString(entity.getHistoryType()));
                if (entity.getPublishedAt() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPublishedAt());
                }
                // readCount, createdAt and updatedAt are bound as 64-bit integers.
                statement.bindLong(6, entity.getReadCount());
                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getUpdatedAt());
            }
        };
    }

    public Object insertReadHistory(final ReadHistoryInfo readHistory, Continuation<? super Unit> continuation) {
        // true marks the block as a transaction. The explicit begin and end make the single insert
        // commit on its own, and if insert throws, endTransaction in finally rolls it back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                ReadHistoryDao_Impl.this.__db.beginTransaction();
                try {
                    ReadHistoryDao_Impl.this.__insertionAdapterOfReadHistoryInfo.insert(readHistory);
                    ReadHistoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReadHistoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    public Object createOrIncreaseReadHistory(final ReadHistoryInfo readHistory, Continuation<? super ReadHistoryInfo> continuation) {
        // Runs the inherited logic inside withTransaction, so every DAO call it makes shares one
        // transaction and all of them commit together or not at all.
        return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) -> ReadHistoryDao_Impl.super.createOrIncreaseReadHistory(readHistory, transactionContinuation), continuation);
    }

    public Object decreaseReadHistory(final ReadHistoryInfo readHistory, Continuation<? super ReadHistoryInfo> continuation) {
        return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) -> ReadHistoryDao_Impl.super.decreaseReadHistory(readHistory, transactionContinuation), continuation);
    }

    public Object findByKey(String key, Continuation<? super ReadHistoryInfo> continuation) {
        // One placeholder for the key; since key is the primary key, at most one row can match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM read_history WHERE key = ?", 1);
        if (key == null) {
            // With a null key the condition becomes key = NULL, which SQL never treats as true, so
            // the result is null.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, key);
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<ReadHistoryInfo>() {
            public ReadHistoryInfo call() throws Exception {
                Cursor cursor = DBUtil.query(ReadHistoryDao_Impl.this.__db, acquire, false, null);
                try {
                    // An empty cursor gives null rather than an exception.
                    return cursor.moveToFirst() ? __entityFromCursor(cursor) : null;
                } finally {
                    cursor.close();
                    // Both calls run in finally, even when mapping throws; release returns the
                    // query to Room's pool after the cursor is closed.
                    acquire.release();
                }
            }
        }, continuation);
    }

    public Object findAllByKeys(List<String> keys, Continuation<? super List<ReadHistoryInfo>> continuation) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT * FROM read_history WHERE key IN (");
        int size = keys.size();
        // One placeholder per key; for example, three keys give "IN (?,?,?)", with arguments bound
        // from index 1 in list order.
        StringUtil.appendPlaceholders(stringBuilder, size);
        stringBuilder.append(")");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), size);
        int argIndex = 1;
        // A duplicate key is bound twice, but its row still matches only once, and rows need not
        // come back in the order of keys.
        for (String item : keys) {
            if (item == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, item);
            }
            argIndex++;
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<ReadHistoryInfo>>() {
            public List<ReadHistoryInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(ReadHistoryDao_Impl.this.__db, acquire, false, null);
                try {
                    // The list is sized to the row count, so it never has to grow while filling.
                    List<ReadHistoryInfo> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(__entityFromCursor(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    private ReadHistoryInfo __entityFromCursor(Cursor cursor) {
        // Columns are looked up by name for each row; a missing column throws instead of reading
        // the wrong index.
        int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
        int historyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "historyType");
        int publishedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "publishedAt");
        int readCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "readCount");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        return new ReadHistoryInfo(
                cursor.isNull(keyIndex) ? null : cursor.getString(keyIndex),
                cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex),
                __ReadHistoryType_stringToEnum(cursor.getString(historyTypeIndex)),
                cursor.isNull(publishedAtIndex) ? null : cursor.getString(publishedAtIndex),
                cursor.getInt(readCountIndex),
                cursor.getLong(createdAtIndex),
                cursor.getLong(updatedAtIndex));
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Each constant maps to its own name. A constant added to ReadHistoryType must be added here
     * and in the reverse switch, or writing or reading it throws.
     */
    private String __ReadHistoryType_enumToString(ReadHistoryType value) {
        switch (value) {
            case ARTICLE: return "ARTICLE";
            case DOSSIER_ARTICLE: return "DOSSIER_ARTICLE";
            case URL_ARTICLE: return "URL_ARTICLE";
            case GAME: return "GAME";
            case GAME_GENRE: return "GAME_GENRE";
            case GAME_V2_DETAILS: return "GAME_V2_DETAILS";
            case GAME_V2_PUBLICATION: return "GAME_V2_PUBLICATION";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    private ReadHistoryType __ReadHistoryType_stringToEnum(String value) {
        // Matching is exact and case-sensitive, so "game" does not match "GAME" and throws.
        switch (value) {
            case "ARTICLE": return ReadHistoryType.ARTICLE;
            case "DOSSIER_ARTICLE": return ReadHistoryType.DOSSIER_ARTICLE;
            case "URL_ARTICLE": return ReadHistoryType.URL_ARTICLE;
            case "GAME": return ReadHistoryType.GAME;
            case "GAME_GENRE": return ReadHistoryType.GAME_GENRE;
            case "GAME_V2_DETAILS": return ReadHistoryType.GAME_V2_DETAILS;
            case "GAME_V2_PUBLICATION": return ReadHistoryType.GAME_V2_PUBLICATION;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
