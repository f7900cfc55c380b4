/*
 * Contract for whether the push banner shows, and for recording its dismissal.
 */
package nl.pellatix.edition.data

import kotlinx.coroutines.flow.Flow

interface EditionPushBannerRepository {
    fun shouldShowPushBanner(): Flow<Boolean>
    suspend fun markDismissedByUser()
}
