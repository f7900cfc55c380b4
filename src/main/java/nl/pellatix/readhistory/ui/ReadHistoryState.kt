/*
 * Builds the read state of one item from its stored read-history record and decides whether that
 * item counts as read. The companion's getReadInfoState creates a state only when a stored record
 * exists. It takes every field from that record except the exclusion flag, which comes from the
 * teaser. isRead then combines the read count, that flag and a comparison of the publish time with
 * the last visit time.
 */
package nl.pellatix.readhistory.ui

import android.annotation.SuppressLint
import nl.pellatix.common.dateformatter.parseISO8601ToUserDefault
import nl.pellatix.common.dateformatter.parseMillisecondsToLocalDateTime
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType
import nl.pellatix.readhistory.data.model.IReadHistoryItem

data class ReadHistoryState(
    private val key: String,
    private val title: String,
    private val imageUrl: String?,
    private val historyType: ReadHistoryType,
    private val publishedAt: String?,
    private val excludeFromReadState: Boolean,
    private val readCount: Int,
    private val createdAt: Long,
    private val updatedAt: Long
) {
    /**
     * An item is read only if it was opened at least once, was not published again after the last
     * visit, and is not excluded. For example, readCount 0 is unread whatever the dates are.
     */
    fun isRead(): Boolean = readCount > 0 && !articleWasUpdatedAfterLastVisit && !excludeFromReadState

    @get:SuppressLint("NewApi")
    private val articleWasUpdatedAfterLastVisit: Boolean
        get() {
            // updatedAt serves as the time of the last visit. If either value cannot be parsed to
            // a date, the check yields false, so the item can still count as read.
            val published = publishedAt.parseISO8601ToUserDefault()
            val lastVisit = updatedAt.parseMillisecondsToLocalDateTime()
            return if (published != null && lastVisit != null) published > lastVisit else false
        }

    /**
     * Get object with read history data.
     *
     * If object is not found in local cache then
     * null is returned.
     */
    companion object {
        fun getReadInfoState(
            storedItem: ReadHistoryInfo?,
            teaser: IReadHistoryItem
        ): ReadHistoryState? = storedItem?.let {
            // The exclusion flag comes from the current teaser, not the stored record, so the
            // teaser's setting decides.
            ReadHistoryState(
                key = it.key,
                title = it.title,
                imageUrl = it.imageUrl,
                historyType = it.historyType,
                publishedAt = it.publishedAt,
                excludeFromReadState = teaser.excludeFromReadState,
                readCount = it.readCount,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }
    }
}
