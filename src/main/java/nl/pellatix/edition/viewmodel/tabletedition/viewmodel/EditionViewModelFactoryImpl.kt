/*
 * Builds EditionViewerViewModel instances for three ways of opening an edition: a regular archive
 * item, a draft and a preflight. It also builds the EditionUpdateViewModel. Each viewer create
 * method first sets DownloadArticleApi.ApiKeyHolder.apiKey. It then asks DownloadStrategyFactory
 * for the matching strategy, using the shared coco and the repository for that case. Last, it
 * passes the strategy to viewModelWithStrategy, which fills in every other dependency from the
 * constructor. Because the key sits in one static slot, whichever create method ran last decides
 * the value that any reader of that holder sees.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel

import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.q42.tolbaaken.Tolbaaken

import kotlin.coroutines.CoroutineContext

import nl.pellatix.common.annotation.TabletUsage
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository
import nl.pellatix.edition.repositories.edition.TabletEditionUpdateRepository
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.viewmodel.tabletedition.DownloadStrategyFactory
import nl.pellatix.network.api.article.DownloadArticleApi

/**
 * Holds each dependency once and hands the same instances to every view model it creates.
 */
@TabletUsage
@StabilityInferred(parameters = 0)
class EditionViewModelFactoryImpl(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val cachingTabletEditionRepo: CachingTabletEditionRepository,
    private val coco: CoroutineContext,
    private val configManager: ConfigManager,
    private val deeplinkHandler: DeeplinkHandler,
    private val downloadStrategyFactory: DownloadStrategyFactory,
    private val draftEditionRepository: DraftEditionRepository,
    private val marketingPositionRepository: MarketingPositionRepository,
    private val preflightEditionRepository: PreflightEditionRepository,
    private val prefs: SharedPreferences,
    private val privacyWallIntegration: PrivacyWallIntegration,
    private val tabletEditionArchiveRepository: TabletEditionArchiveRepository,
    private val tabletEditionContentRepository: TabletEditionContentRepository,
    private val tabletEditionUpdateRepository: TabletEditionUpdateRepository,
    private val shouldAskUserConsentForLargeFileDownloadUseCase: ShouldAskUserConsentForLargeFileDownloadUseCase,
    private val setUserConsentForLargeFileDownloadUseCase: SetUserConsentForLargeFileDownloadUseCase,
    private val trackingManager: TrackingManager
) {

    fun createDefaultViewModel(editionArchiveItem: EditionArchiveItem): EditionViewerViewModel {
        Tolbaaken.d { "createDefaultViewModel editionArchiveItem: $editionArchiveItem" }
        // The default path runs without a key, so the slot is reset to null; otherwise a key left
        // by an earlier draft or preflight viewer would stay in the holder.
        DownloadArticleApi.ApiKeyHolder.apiKey = null
        // The default strategy is tied to the archive item and gets the same caching edition
        // repository that the viewer itself receives.
        val downloadStrategy = downloadStrategyFactory.createDefaultStrategy(
            coco = coco,
            editionArchiveItem = editionArchiveItem,
            cachingTabletEditionRepository = cachingTabletEditionRepo
        )
        return viewModelWithStrategy(downloadStrategy)
    }

    /**
     * A draft viewer accepts a missing key: null is stored as given and clears any earlier key,
     * while createPreFlightViewModel requires a non-null one.
     */
    fun createDraftViewModel(preflightId: String, apiKey: String?): EditionViewerViewModel {
        Tolbaaken.d { "createDraftViewModel preflightId: $preflightId" }
        DownloadArticleApi.ApiKeyHolder.apiKey = apiKey
        // Unlike the preflight strategy, the draft strategy is not passed the key; only the holder
        // set above carries it.
        val downloadStrategy = downloadStrategyFactory.createDraftStrategy(
            coco = coco,
            preflightId = preflightId,
            draftEditionRepository = draftEditionRepository
        )
        return viewModelWithStrategy(downloadStrategy)
    }

    fun createPreFlightViewModel(
        preflightId: String,
        apiKey: String
    ): EditionViewerViewModel {
        Tolbaaken.d { "createPreflightViewModel preflightId: $preflightId" }
        // The key goes into the holder before the strategy is built and is also handed to the
        // strategy directly below.
        DownloadArticleApi.ApiKeyHolder.apiKey = apiKey
        val downloadStrategy = downloadStrategyFactory.createPreflightStrategy(
            coco = coco,
            preflightId = preflightId,
            apiKey = apiKey,
            preflightEditionRepository = preflightEditionRepository
        )
        return viewModelWithStrategy(downloadStrategy)
    }

    /**
     * All three viewer variants share every dependency except the download strategy, so this is
     * the single place that wires an EditionViewerViewModel. A new viewer dependency must be added
     * here and to the constructor.
     */
    private fun viewModelWithStrategy(downloadStrategy: DownloadStrategyFactory.DownloadStrategy) =
        EditionViewerViewModel(
            analyticsDispatcher = analyticsDispatcher,
            analyticsStateRepository = analyticsStateRepository,
            authenticationFlowHelper = authenticationFlowHelper,
            cachingTabletEditionRepository = cachingTabletEditionRepo,
            coco = coco,
            configManager = configManager,
            deeplinkHandler = deeplinkHandler,
            downloadStrategy = downloadStrategy,
            marketingPositionRepository = marketingPositionRepository,
            shouldAskUserConsentForLargeFileDownloadUseCase = shouldAskUserConsentForLargeFileDownloadUseCase,
            setUserConsentForLargeFileDownloadUseCase = setUserConsentForLargeFileDownloadUseCase,
            prefs = prefs,
            privacyWallIntegration = privacyWallIntegration,
            tabletEditionArchiveRepository = tabletEditionArchiveRepository,
            tabletEditionContentRepository = tabletEditionContentRepository,
            trackingManager = trackingManager,
        )

    /**
     * Each call returns a fresh instance and nothing is cached, and that instance starts its own
     * repository check at construction.
     */
    fun createUpdatesViewModel() = EditionUpdateViewModel(coco, tabletEditionUpdateRepository)

}
