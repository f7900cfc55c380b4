/*
 * Fetches the current user's Cxense segment ids, grouped by consent key, and returns an empty map
 * when consent or configuration is missing. When persisted query ids are configured, each one is
 * first resolved through a persisted query into site group ids. Otherwise the configured site
 * group ids are used directly. The SDK's callbacks are turned into suspend calls with
 * suspendCoroutine, and runBlocking blocks the calling thread until every request finishes. A
 * failure for one key is logged and only that key is left out of the result.
 */
package be.pellatix.advertising.cxense

import androidx.annotation.WorkerThread
import be.pellatix.advertising.cxense.models.CxenseUserIdentifier
import be.pellatix.advertising.cxense.models.SiteGroupResponse
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.UserSegmentsManager
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CxenseUserSegmentsManager(
    private val cxenseSdk: CxenseSdk,
    private val consentReader: ConsentReader,
    private val persistedQueryIds: Map<String, String>?,
    private val siteGroupIds: Map<String, Set<String>>?,
    private val logger: Logger = Logger,
) : UserSegmentsManager {

    companion object {
        private const val ENDPOINT_SITE_GROUP = "/site/group"
    }

    @WorkerThread
    override fun segments(): Map<String, Set<String>> {
        // Without consent, no SDK call is made.
        if (consentReader.hasConsent.not()) return mapOf()

        if (persistedQueryIds.isNullOrEmpty() && siteGroupIds.isNullOrEmpty()) return mapOf()
        return runBlocking {
            // Persisted query ids take precedence. The !! cannot fail because the check above has
            // already ruled out both maps being null or empty.
            if (persistedQueryIds.isNullOrEmpty()) {
                segments(siteGroupIds!!)
            } else {
                // Keys are resolved one after another. For example, with {"a" to "q1", "b" to
                // "q2"}, if q2 fails then only "a" is passed on.
                val filteredIds = persistedQueryIds.mapNotNull {
                    try {
                        it.key to getSiteGroupIds(it.value)
                    } catch (exception: Throwable) {
                        logger.e("Failed to retrieve siteGroupIds : $exception")
                        null
                    }
                }.toMap()

                segments(filteredIds)
            }
        }
    }

    private suspend fun segments(
        siteGroupIds: Map<String, Set<String>>
    ): Map<String, Set<String>> {
        // This is reached when every persisted query failed.
        if (siteGroupIds.isEmpty()) return mapOf()

        return siteGroupIds
            .mapNotNull { (consentKey, siteGroup) ->
                try {
                    // One segment request is made per consent key, in sequence.
                    consentKey to getSegments(siteGroup)
                } catch (throwable: Throwable) {
                    logger.e("Failed to retrieve segments : $throwable")
                    null
                }
            }
            .toMap()
    }

    /**
     * No results are cached, so there is nothing to clear.
     */
    override fun resetCache() {
    }

    private suspend fun getSegments(siteGroupIds: Set<String>): Set<String> {
        // This error is thrown before any request is made; the caller segments() catches it and
        // drops the key.
        val userIdentities = cxenseSdk.defaultUserId?.let {
            mapOf(it to "cx")
        } ?: error("Cxense user id is null")
        return suspendCoroutine { continuation ->
            cxenseSdk.getUserSegmentIds(
                userIds = CxenseUserIdentifier.asUserIdentities(userIdentities),
                siteGroupIds = siteGroupIds.toList(),
                callback = object : LoadCallback<List<String>> {
                    override fun onSuccess(data: List<String>) {
                        // Duplicate segment ids collapse into one entry.
                        continuation.resume(data.toMutableSet())
                    }

                    override fun onError(throwable: Throwable) {
                        // The throwable is rethrown at the suspension point and caught by
                        // segments().
                        continuation.resumeWithException(throwable)
                    }
                },
            )
        }
    }

    private suspend fun getSiteGroupIds(
        persistedQueryId: String,
    ): Set<String> {
        return suspendCoroutine { continuation ->
            cxenseSdk.executePersistedQuery(
                endpoint = ENDPOINT_SITE_GROUP,
                persistedQueryId = persistedQueryId,
                callback = object :
                    LoadCallback<SiteGroupResponse> {
                    override fun onSuccess(data: SiteGroupResponse) {
                        // Only each site group's id is kept, with duplicates removed.
                        continuation.resume(data.siteGroups.map { it.id }.toSet())
                    }

                    override fun onError(throwable: Throwable) {
                        // The throwable is rethrown in getSiteGroupIds' caller, which logs it and
                        // drops that key.
                        continuation.resumeWithException(throwable)
                    }
                },
            )
        }
    }
}
