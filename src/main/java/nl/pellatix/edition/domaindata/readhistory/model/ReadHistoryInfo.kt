/*
 * Room entity for the read_history table. It is keyed by a string and holds display data, a type
 * and a read count.
 */
package nl.pellatix.edition.domaindata.readhistory.model

import android.annotation.SuppressLint

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@SuppressLint
@Entity(tableName = "read_history")
data class ReadHistoryInfo(
    @PrimaryKey @ColumnInfo val key: String,
    @NonNull @ColumnInfo val title: String,
    @ColumnInfo val imageUrl: String?,
    @NonNull @ColumnInfo val historyType: ReadHistoryType,
    @ColumnInfo val publishedAt: String?,
    @NonNull @ColumnInfo val readCount: Int = 0,
    @NonNull @ColumnInfo val createdAt: Long = System.currentTimeMillis(),
    @NonNull @ColumnInfo val updatedAt: Long = System.currentTimeMillis(),
) {
    /**
     * True once readCount is above zero; zero or a negative count gives false.
     */
    val isRead get() = readCount > 0
}
