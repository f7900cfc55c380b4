/*
 * Keeps the user's push-notification category choices in local storage and sends pending changes
 * to the server. Stored sections feed a state flow, and categories flagged needSyncWithServer feed
 * a debounced pipeline that sends their status with the push token. After a successful send it
 * clears the flag on each category still matching what was sent; after a failure it reloads to try
 * again. Server fetches keep pending local choices before storing, and setCategoryEnabled writes
 * flagged changes to storage, which feeds the pipeline again.
 */
package nl.pellatix.edition.push.repository

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import nl.pellatix.common.kotlin.flow.ReloadFlow
import nl.pellatix.common.kotlin.flow.reloadWith
import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.success
import nl.pellatix.edition.cloud.messaging.token.PushTokenRepository
import nl.pellatix.edition.push.data.PushSectionLocalStorage
import nl.pellatix.edition.push.data.model.PushSection
import nl.pellatix.edition.push.data.model.PushSettingConfig
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.toSubscriptionStatus
import nl.pellatix.edition.push.extensions.getAllCategories
import nl.pellatix.edition.push.remote.BffPushNotificationApi
import nl.pellatix.network.httpnetwork.BffNetworkHandler

/**
 * The SupervisorJob scope keeps one failing child coroutine from cancelling the eager flows or
 * other launched work.
 */
class PushRepositoryImpl(
    private val localDataSource: PushSectionLocalStorage,
    networkStateRepository: NetworkStateProvider,
    private val bffApi: BffPushNotificationApi,
    private val pushTokenRepository: PushTokenRepository,
    private val coco: CoroutineContext
) : BffNetworkHandler(networkStateRepository),
    PushRepository, CoroutineScope by CoroutineScope(SupervisorJob() + coco) {

    /**
     * Starts as an empty list until storage emits; a null from storage also becomes an empty list.
     */
    override val pushSectionsFlow: StateFlow<List<PushSection>> = localDataSource.pushSectionsFlow
        .map { it.orEmpty() }
        .stateIn(this, SharingStarted.Eagerly, ArrayList())

    /**
     * Holds every category id toggled since the last send attempt, so each toggle reapplies all of
     * them to the fresh storage copy.
     */
    private val categoryChanges = HashMap<String, Boolean>()

    val notSyncedWithServerPushCategories = pushSectionsFlow
        .map { it.getAllCategories().filter { it.needSyncWithServer } }
        .stateIn(this, SharingStarted.Eagerly, emptyList())

    /**
     * Calling reload re-emits the current pending list, which is how a failed send is tried again.
     */
    private val syncWithServerRetry = ReloadFlow()
    /**
     * debounce(5000) waits for 5 s without a new pending list, so rapid toggles become one
     * request, and transformLatest cancels a send in progress when a newer list arrives.
     */
    private val syncWithServerResponse: StateFlow<ResultOf<Unit, NetworkApiException>?> =
        notSyncedWithServerPushCategories.reloadWith(
            syncWithServerRetry
        )
            .debounce(5000)
            .filter { it.isNotEmpty() }
            .transformLatest {
                val token = pushTokenRepository.fetchPushToken()
                // Without a token nothing is emitted or retried until the pending list changes
                // again.
                if (token != null) {
                    val result = safeApiCall {
                        bffApi.updateDifferentialSubscriptions(token, it.toSubscriptionStatus)
                        return@safeApiCall success(Unit)
                    }
                    // Cleared after every attempt, successful or not; the flags in storage still
                    // mark what remains unsent.
                    categoryChanges.clear()
                    val sent = it.map { category -> category.id to category.checked }.toMap()
                    if (result is ResultOf.Success)
                        // Storage is read again rather than reusing the sent list, so toggles made
                        // during the request are kept, and deep copies avoid mutating the stored
                        // objects.
                        localDataSource.updatePushSections(localDataSource.pushSectionsFlow.first().orEmpty().map { it.deepCopy() }.toMutableList().apply {
                            this.getAllCategories().forEach {
                                // Example: A was sent as checked, then unchecked during the
                                // request; stored false differs from sent true, so A stays flagged
                                // and is sent next time.
                                if (sent[it.id] == it.checked) it.needSyncWithServer = false
                            }
                        })
                    else
                        syncWithServerRetry.reload()
                    emit(result)
                }
            }.stateIn(this, SharingStarted.Eagerly, null)

    init {
        launch {
            syncWithServerResponse.collectLatest {
                // Do nothing
            }
        }
    }

    override suspend fun fetchAvailablePushSections(location: PushSettingsLocation): ResultOf<List<PushSection>, NetworkApiException> {
        return safeApiCall {
            val token = pushTokenRepository.getPushToken() ?: "unknown"
            return@safeApiCall success(bffApi.getMyPushSubscriptions(token, location.contextName).also { pushSection ->
                val map = notSyncedWithServerPushCategories.value.map { it.id to it }.toMap()
                pushSection.forEach {
                    it.categories.forEach {
                        val knownCategory = map[it.id]
                        if (knownCategory != null) {
                            it.checked = knownCategory.checked
                            it.needSyncWithServer = knownCategory.needSyncWithServer
                        }
                    }
                }
                localDataSource.updatePushSections(pushSection)
            })
        }
    }

    /**
     * When no sections are known yet, this returns one placeholder section with four placeholder
     * entries for display during loading.
     */
    override fun getLoadingPushSections(): List<PushSection> {
        if (pushSections.isEmpty()) {
            return listOf(PushSection("━━━━━", Array(4) {
                PushSettingConfig("", "━━━━━━━", "━━━━━━━━━━")
            }.toList()))
        }
        return pushSections
    }

    override fun setCategoryEnabled(categoryId: String, enabled: Boolean) {
        // Read from storage: pushSectionsFlow follows a write only once its collector has run,
        // and the onboarding enables its default categories the moment the fetch stored them.
        val pushSectionList = runBlocking { localDataSource.pushSectionsFlow.first() }.orEmpty()
            .map { it.deepCopy() }.toMutableList()
        categoryChanges[categoryId] = enabled
        categoryChanges.keys.run {
            pushSectionList.getAllCategories().forEach {
                if (this.contains(it.id)) {
                    it.checked = categoryChanges[it.id] ?: return@forEach
                    it.needSyncWithServer = true
                }
            }
        }
        // Blocks the calling thread until the write finishes, and that write feeds the sync
        // pipeline again.
        runBlocking {
            localDataSource.updatePushSections(
                pushSectionList
            )
        }
    }

    /**
     * The fetch result is not used here; callers see the outcome only through the stored sections.
     */
    override fun syncPushCategories(location: PushSettingsLocation) {
        launch {
            fetchAvailablePushSections(location)
        }
    }

}
