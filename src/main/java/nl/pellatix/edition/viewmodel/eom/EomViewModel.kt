/*
 * Exposes the selected mobile edition to the UI as a state flow and turns teaser taps into
 * navigation targets. The edition flow is collected eagerly in viewModelScope. Each successful
 * emission stores the edition's articles, switches analytics to that edition's tracking scope and
 * sends a screen view. Teaser navigation reads the latest cached edition value, so until a Success
 * arrives it takes the deeplink fallback. The remaining methods hand off to use cases for
 * dismissing the push banner, reloading the edition and gating the in-app review dialog.
 */
package nl.pellatix.edition.viewmodel.eom

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.model.id
import nl.pellatix.edition.domain.usecase.DismissPushBannerUseCase
import nl.pellatix.edition.domain.usecase.ObserveSelectedMobileEditionUseCase
import nl.pellatix.edition.domain.usecase.SetSelectedMobileEditionUseCase
import nl.pellatix.edition.domain.usecase.ShouldShowPushBannerUseCase
import nl.pellatix.edition.domain.usecase.StoreStoredArticlesUseCase
import nl.pellatix.edition.domaindata.readhistory.toReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.foundation.coroutines.launch as launchInScope
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.InAppReviewConfigRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository

import org.jetbrains.annotations.VisibleForTesting

@HiltViewModel
class EomViewModel @Inject constructor(
    private val observeSelectedMobileEditionUseCase: ObserveSelectedMobileEditionUseCase,
    private val setSelectedMobileEditionUseCase: SetSelectedMobileEditionUseCase,
    private val storeStoredArticlesUseCase: StoreStoredArticlesUseCase,
    private val incrementHistoryReadCountUseCase: IncrementHistoryReadCountUseCase,
    private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
    private val dismissPushBannerUseCase: DismissPushBannerUseCase,
    private val trackingManager: TrackingManager,
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val inAppReviewConfigRepository: InAppReviewConfigRepository,
    private val configProvider: ConfigProvider,
    shouldShowPushBannerUseCase: ShouldShowPushBannerUseCase
): ViewModel() {
    /**
     * Started eagerly, so the onEach side effects run even with no UI collector, and the value
     * begins as Initial. After the catch block handles an upstream error the flow completes, and
     * the state keeps its last value.
     */
    val mobileEditionViewData: StateFlow<EditionDomainResult>
        = observeSelectedMobileEditionUseCase.invoke()
        .onEach { editionResult ->
            if (editionResult is EditionDomainResult.Success) {
                // onEach sits upstream of stateIn, so these side effects run for every Success
                // emission, even when the same edition is emitted again.
                storeStoredArticlesUseCase(editionResult.edition)
                setupAnalyticsContextForEdition(editionResult.edition)
            }
        }
        .catch {
            // Logs only when a Tolbaaken logger is configured. The stack trace is printed either
            // way.
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, null, it, TolbaakenLogLevel.Error)
            }
            it.printStackTrace()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = EditionDomainResult.Initial
        )
    val shouldShowPushBannerState: Flow<Boolean> = shouldShowPushBannerUseCase()

    /**
     * A teaser without an externalUrl yields null. With an external URL, a non-null articleId and
     * a loaded edition, the result is an EditionArticle when native articles are disabled, or a
     * router Article destination when they are enabled. Otherwise the read count is incremented
     * and the URL goes through the deeplink converter.
     */
    fun getNavigationFromTeaser(teaser: SlimTeaser): Navigation? {
        var navigation: Navigation?
        val externalUrl = teaser.externalUrl

        if (externalUrl != null) {
            val targetContentId = teaser.articleId
            // This is null while the state is Initial or not a Success, which forces the deeplink
            // fallback below.
            val currentEditionId = (mobileEditionViewData.value as? EditionDomainResult.Success)?.edition?.id

            if (targetContentId != null && currentEditionId != null) {
                navigation = if (!configProvider.nativeArticle.enabled)
                    Navigation.EditionArticle(externalUrl, currentEditionId, teaser.teaserId)
                else
                    Navigation.RouterDestination(Router.Destination.Article(targetContentId))
            } else {
                navigation = null
            }

            if (navigation == null) {
                // The read count is incremented only on this fallback path, never for the
                // edition-article or native-article results.
                teaser.toReadHistoryInfo().let { increaseHistoryReadCount(readHistoryInfo = it) }
                navigation = Navigation.RouterDestination(
                    deeplinkDestinationConverter
                        .toDestination(Uri.parse(externalUrl))
                        .toSupportedDestination(url = externalUrl)
                )
            }
        } else {
            navigation = null
        }

        return navigation
    }

    fun dismissPushInfoMessage() {
        launchInScope {
            dismissPushBannerUseCase()
        }
    }

    fun reloadEdition() {
        launchInScope {
            // Takes the first emission of a fresh observation instead of the cached state. If no
            // id can be read from it, the latest edition is selected.
            val currentEdition = observeSelectedMobileEditionUseCase().firstOrNull()
            currentEdition?.id?.let {
                setSelectedMobileEditionUseCase(it)
            } ?: run {
                // No current selection: fall back to the latest edition.
                setSelectedMobileEditionUseCase.selectLatestEdition()
            }
        }
    }

    /**
     * Builds a new edition analytics scope from the edition's tracking id and formatted tracking
     * date.
     */
    @VisibleForTesting
    fun MobileEdition.toTrackingScope() = AnalyticsScope.newEditionScope(
        editionId = trackingInfo.editionTrackingId,
        formattedEditionDate = trackingInfo.trackingDate,
    )

    private fun setupAnalyticsContextForEdition(edition: MobileEdition) {
        analyticsStateRepository.switchToTrackingScope(edition.toTrackingScope())
        // The Usabilla event is sent only when safeTrack returns true for the edition screen view.
        if (trackingManager.screenView.safeTrack(
                event = ScreenViewEvent.EditionOnMobile()
            )) trackingManager.usabilla.trackUsabillaEvent("Editie/Magazines")
    }

    /**
     * Short-circuits: if requiredSectionsToScroll() is 3, index 2 returns false without asking
     * shouldTriggerInAppReviewDialog, while index 3 returns whatever that call returns.
     */
    fun shouldShowInAppReviewDialog(sectionIndex: Int): Boolean =
         sectionIndex >= inAppReviewConfigRepository.requiredSectionsToScroll() &&
           inAppReviewConfigRepository.shouldTriggerInAppReviewDialog()

    fun markReviewDialogPossiblyTriggered() {
        inAppReviewConfigRepository.markShown()
    }

    /**
     * A null info does nothing. The increment is launched in viewModelScope and is not awaited by
     * the caller.
     */
    private fun increaseHistoryReadCount(readHistoryInfo: ReadHistoryInfo?) {
        readHistoryInfo?.let {
            viewModelScope.launch { incrementHistoryReadCountUseCase(it.key) }
        }
    }

    /**
     * EditionArticle carries the web URL plus the edition and teaser ids, and RouterDestination
     * wraps an in-app destination.
     */
    sealed class Navigation {
        data class EditionArticle(val url: String, val editionId: String, val teaserId: String) : Navigation()
        data class RouterDestination(val destination: Router.Destination) : Navigation()
    }
}

/**
 * Only a Game destination is kept. Any other destination, or null, becomes a Url destination for
 * the original url.
 */
@VisibleForTesting
fun Router.Destination?.toSupportedDestination(url: String): Router.Destination =
  when (this) {
    is Router.Destination.Game -> this
    else -> Router.Destination.Url(url)
  }
