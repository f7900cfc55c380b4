/*
 * Decides which tablet edition to open and reports the outcome to the UI through a LiveData view
 * state. setupArchiveItem optionally reads an edition deeplink from the saved state, downloads the
 * archive, picks an item with getArchiveToLoad and hands it to load. load runs the edition loader
 * and publishes Edition on success or Error on failure. The chosen item is kept in itemToLoad, so
 * the error-alert retry can reload it without downloading the archive again. Marking onboarding as
 * shown is separate from this flow.
 */
package nl.pellatix.edition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.q42.tolbaaken.Tolbaaken

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryException
import nl.pellatix.edition.component.navigation.extractDeeplink
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.push.OnboardingRepository

import unnamed.newOnboardingFinishedEvent

@HiltViewModel
class TabletIntermediateLoadViewModel @Inject constructor(
    private val coco: CoroutineContext,
    private val editionService: CachingTabletEditionRepository,
    private val tabletEditionArchiveRepository: TabletEditionArchiveRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val onboardingRepo: OnboardingRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The item last picked from a downloaded archive. It stays null before any archive arrives,
     * and is set to null when the archive yields no item, which makes a retry start over from the
     * archive.
     */
    private var itemToLoad: EditionArchiveItem? = null

    /**
     * Read from the saved state only once. A deeplink that is not Deeplink.Edition gives null, so
     * editionArchiveItem and editionId are then null as well.
     */
    private val editionDeeplink: Deeplink.Edition? by lazy {
        (savedStateHandle.extractDeeplink() as? Deeplink.Edition)
    }

    private val editionArchiveItem: EditionArchiveItem? by lazy { editionDeeplink?.editionArchiveItem }

    private val editionId: String? by lazy { editionDeeplink?.editionId }

    private val internalViewState: MutableLiveData<LoadEditionViewState> = MutableLiveData()

    private var job: Job? = null

    /**
     * Shared failure path for both the archive download and the edition loader: logs the error and
     * publishes it wrapped in an Error state.
     */
    private fun handleLoadError(error: RepositoryException) {
        Tolbaaken.log("Archive failed: $error")
        internalViewState.value = LoadEditionViewState.Error(ViewModelError(error))
    }

    /**
     * Downloads the archive, picks the item to load from it and starts loading that item.
     */
    private suspend fun setArchiveItem(item: EditionArchiveItem?, editionId: String?) {
        Tolbaaken.log("loading archive")
        val editionArchive = tabletEditionArchiveRepository.downloadArchive()
        editionArchive
            .handleResult(coco, ::handleLoadError) { archive ->
                Tolbaaken.log("loaded archive: $editionArchive")
                // Assigned even when the result is null, so a later retry knows to fetch the
                // archive again. Loading starts only for a non-null item.
                itemToLoad = getArchiveToLoad(archive, item, editionId)
                    ?.also {
                        Tolbaaken.log("loaded item: $it")
                        load(it)
                    }
            }
    }

    fun setupArchiveItem(ignoreDeeplink: Boolean = false) {
        // With ignoreDeeplink true, both item and editionId are null, so getArchiveToLoad falls
        // through to the latest item in the archive.
        val editionId: String? = if (!ignoreDeeplink) editionId else null
        val item = if (!ignoreDeeplink) editionArchiveItem else null
        Tolbaaken.log("Setting up archive item editionId: $editionId, item: $item")
        // Each call builds a new scope from the injected coco context.
        CoroutineScope(coco).launch {
            setArchiveItem(item, editionId)
        }
    }

    /**
     * Returns a [LiveData] instance of the current [LoadEditionViewState]
     */
    val viewState: LiveData<LoadEditionViewState>
        get() = internalViewState

    override fun onCleared() {
        super.onCleared()
        job?.cancel(CancellationException("onCleared"))
    }

    /**
     * The loader is created synchronously and run inside the coroutine. On success, the same item
     * is passed on to handleLoadComplete.
     */
    private fun load(item: EditionArchiveItem) {
        editionService.createEditionLoader(item)
            .let { loader ->
                CoroutineScope(coco).launch {
                    loader().handleResult(onError = { e -> handleLoadError(e) }) {
                        handleLoadComplete(item)
                    }
                }
            }
    }

    /**
     * From the current archive, determine:
     * if a specific item to load is available, use that
     * if a non-default edition id is available, try to use that one (if found in archive)
     * if none of the above, select the latest item
     */
    private fun getArchiveToLoad(
        archive: List<EditionArchiveItem>,
        item: EditionArchiveItem?,
        editionId: String?,
    ): EditionArchiveItem? {
        // Example: item is null and editionId "x" is absent from the archive, so the latest item
        // is used. An empty archive gives null whatever the inputs.
        val latestItem = getLatestEditionInfoFromArchive(archive)
        return (item
            ?: editionId?.let { getEditionInfoFromArchive(archive, it) ?: latestItem }
            ?: latestItem)
            .also {
                CoroutineScope(coco).launch {
                    // intentionally empty
                }
            }
    }

    private fun handleLoadComplete(editionArchiveItem: EditionArchiveItem) {
        // Switches to the main dispatcher before assigning the LiveData value.
        CoroutineScope(Dispatchers.Main).launch {
            Tolbaaken.log("EditionArchiveItem received: $editionArchiveItem")
            internalViewState.value = LoadEditionViewState.Edition(editionArchiveItem)
        }
    }

    private fun getEditionInfoFromArchive(
        archive: List<EditionArchiveItem>,
        editionId: String,
    ): EditionArchiveItem? =
        archive.find { it.id == editionId }

    /**
     * Returns null for an empty archive. When two items share the highest issueDate, the first one
     * in list order wins.
     */
    private fun getLatestEditionInfoFromArchive(archive: List<EditionArchiveItem>): EditionArchiveItem? =
        archive.maxByOrNull { it.issueDate }

    fun onErrorAlertPositiveButtonClick() {
        // Retry reloads the remembered item when there is one. Otherwise it restarts with the
        // deeplink ignored, so the newest edition is chosen.
        job?.cancel(CancellationException("onErrorAlertPositiveButtonClick"))
        itemToLoad
            ?.let(::load)
            ?: setupArchiveItem(ignoreDeeplink = true)
    }

    fun onErrorAlertNegativeButtonClick() {
        // Lets the UI leave the load screen without retrying.
        internalViewState.value = LoadEditionViewState.LoadCancelled
    }

    fun markOnboardingComplete() {
        // The check means the finished event is sent only while the flag is still unset, so it
        // fires once rather than on every call.
        if (!onboardingRepo.isOnboardingShown()) {
            analyticsDispatcher.newOnboardingFinishedEvent()
            onboardingRepo.setIsOnboardingShown(true)
        }
    }
}
