/*
 * Builds the tablet edition viewer's view models from an activity's saved state and launch intent.
 * A Hilt-injected holder keeps every dependency, and initialize creates a private state object
 * that decides which edition to show and what kind of launch this is. That state then builds one
 * EditionViewModelFactoryImpl, which shares those dependencies and an update repository tied to
 * the chosen edition. Callers must call initialize before either create method, and use
 * saveInstanceState to store the current edition under the key that initialize reads back.
 * Restored state wins over the intent extra, which wins over an edition built from a draft or
 * preflight link.
 */
package nl.pellatix.edition.viewmodel.tabletedition

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.ViewModel

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import nl.pellatix.common.storage.SharedPreferencesModule
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.DeeplinkHandler
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.EotLastOpenedRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository
import nl.pellatix.edition.repositories.edition.TabletEditionUpdateRepository
import nl.pellatix.edition.repositories.marketingposition.MarketingPositionRepository
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.EditionUpdateViewModel
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.EditionViewModelFactoryImpl
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.EditionViewerViewModel
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel.IntentType

/**
 * Its constructor parameters are only passed on to the factory built in initialize; the class does
 * no other work until then.
 */
@HiltViewModel
class EditionViewerBaseViewModelUninitialized @Inject constructor(
    private val coco: CoroutineContext,
    private val analyticsStateRepository: AnalyticsStateRepository,
    @SharedPreferencesModule.DefaultSharedPreferences
    private val prefs: SharedPreferences,
    private val draftEditionRepository: DraftEditionRepository,
    private val cachingTabletEditionRepo: CachingTabletEditionRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val marketingPositionRepository: MarketingPositionRepository,
    private val downloadStrategyFactory: DownloadStrategyFactory,
    private val privacyWallIntegration: PrivacyWallIntegration,
    private val tabletEditionContentRepository: TabletEditionContentRepository,
    private val eotLastOpenedRepository: EotLastOpenedRepository,
    private val preflightEditionRepository: PreflightEditionRepository,
    private val tabletEditionArchiveRepository: TabletEditionArchiveRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val trackingManager: TrackingManager,
    private val shouldAskUserConsentForLargeFileDownloadUseCase: ShouldAskUserConsentForLargeFileDownloadUseCase,
    private val setUserConsentForLargeFileDownloadUseCase: SetUserConsentForLargeFileDownloadUseCase,
    private val configManager: ConfigManager,
    private val deeplinkHandler: DeeplinkHandler
) : ViewModel() {

    /**
     * Set by initialize; calling either create method earlier throws
     * UninitializedPropertyAccessException. A second initialize call replaces it, factory
     * included.
     */
    private lateinit var state: EditionViewerBaseViewModel

    /**
     * Returns the resolved edition so the caller can later pass it, possibly with a changed page,
     * to saveInstanceState.
     */
    fun initialize(savedInstanceState: Bundle?, intent: Intent): EditionWithCurrentPage {
        state = EditionViewerBaseViewModel(this, savedInstanceState, intent)
        return state.editionWithCurrentPage
    }

    /**
     * Goes through the current state's factory, so the update view model shares the update
     * repository created for this edition.
     */
    fun createUpdatesViewModel(): EditionUpdateViewModel = state.factory.createUpdatesViewModel()

    fun createEditionViewerViewModel(): EditionViewerViewModel = state.createEditionViewerViewModel()

    companion object {
        // Serves both as the Bundle key for saved state and as the intent extra name, so either
        // source is read the same way.
        private const val EDITION_WITH_CURRENT_PAGE_KEY = "EDITION_WITH_CURRENT_PAGE_KEY"

        fun saveInstanceState(outState: Bundle, editionWithCurrentPage: EditionWithCurrentPage) {
            outState.putParcelable(
                EDITION_WITH_CURRENT_PAGE_KEY,
                editionWithCurrentPage
            )
        }
    }

    /**
     * Resolves the edition and launch type once, at construction, and holds the factory for the
     * lifetime of one initialize call.
     */
    private class EditionViewerBaseViewModel(
        unitialized: EditionViewerBaseViewModelUninitialized,
        savedInstanceState: Bundle?,
        intent: Intent
    ) {
        val editionWithCurrentPage: EditionWithCurrentPage
        private val intentType: IntentType
        val factory: EditionViewModelFactoryImpl

        init {
            // The safe cast gives null when nothing was saved or the stored value has another
            // type, so resolution falls through to the intent extra. If that is also absent, only
            // a draft or preflight link can still yield an edition; otherwise error throws
            // IllegalStateException.
            val savedBundleEdition = savedInstanceState?.getParcelable<Parcelable?>(EDITION_WITH_CURRENT_PAGE_KEY) as? EditionWithCurrentPage?
            editionWithCurrentPage =
                savedBundleEdition ?: intent.getParcelableExtra(EDITION_WITH_CURRENT_PAGE_KEY)
                    ?: createFromPreFlightIntent(intentType(intent))
                    ?: error("Could not start activity")
            // Parsed from the same intent as above, so it matches. A restored edition does not
            // change the type, so an Invalid link still fails later in toViewModel.
            intentType = intentType(intent)
            with (unitialized) {
                // Must run after editionWithCurrentPage is assigned, because the update repository
                // is created for that edition's archive item.
                factory = EditionViewModelFactoryImpl(
                    analyticsDispatcher,
                    analyticsStateRepository,
                    authenticationFlowHelper,
                    cachingTabletEditionRepo,
                    coco,
                    configManager,
                    deeplinkHandler,
                    downloadStrategyFactory,
                    draftEditionRepository,
                    marketingPositionRepository,
                    preflightEditionRepository,
                    prefs,
                    privacyWallIntegration,
                    tabletEditionArchiveRepository,
                    tabletEditionContentRepository,
                    TabletEditionUpdateRepository.newInstance(
                        editionWithCurrentPage.editionArchiveItem,
                        cachingTabletEditionRepo,
                        eotLastOpenedRepository,
                        tabletEditionArchiveRepository,
                    ),
                    shouldAskUserConsentForLargeFileDownloadUseCase,
                    setUserConsentForLargeFileDownloadUseCase,
                    trackingManager
                )
            }
        }

        private fun toViewModel(
            type: IntentType,
            editionWithCurrentPage: EditionWithCurrentPage
        ): EditionViewerViewModel {
            // Logs only when a Tolbaaken logger is installed.
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "Loading from type: $type", null, TolbaakenLogLevel.Debug)
            }
            // Preflight and draft view models are built from the link's id and apiKey and ignore
            // the resolved edition. Regular uses the edition's archive item, and Invalid throws
            // IllegalStateException naming the type.
            return when (type) {
                is IntentType.Preflight -> factory.createPreFlightViewModel(
                    type.id,
                    type.apiKey
                )

                is IntentType.Draft -> factory.createDraftViewModel(
                    type.id,
                    type.apiKey
                )

                is IntentType.Regular -> factory.createDefaultViewModel(editionWithCurrentPage.editionArchiveItem)
                is IntentType.Invalid -> error("unexpected state in intent; type: $type")
            }
        }

        fun createEditionViewerViewModel(): EditionViewerViewModel =
            toViewModel(intentType, editionWithCurrentPage)

        /**
         * Only draft and preflight links produce an edition, opened at page 0 with a placeholder
         * archive item. Other types return null, so the caller's fallback chain reaches error.
         */
        private fun createFromPreFlightIntent(type: IntentType) = when (type) {
            is IntentType.Draft -> type.id
            is IntentType.Preflight -> type.id
            else -> null
        }?.let { EditionWithCurrentPage(activePage = 0, editionArchiveItem = createPreFlightArchive(it)) }

        /**
         * The url is a fixed base with the id appended as one encoded path segment; for example,
         * id abc gives the base followed by /abc. Both dates are set to the current time.
         */
        fun createPreFlightArchive(preFlightId: String) = EditionArchiveItem(
            id = "dummy",
            title = null,
            url = Uri.parse("https://example.com/").buildUpon()
                .appendPath(preFlightId)
                .build()
                .toString(),
            assetBundleUrl = "",
            publicationTime = Date(),
            storagePath = "",
            issueDate = Date()
        )

        /**
         * Query parameter names and type values are compared exactly, with case, in intentType.
         */
        private companion object {
            private const val QUERY_KEY_TYPE = "type"
            private const val QUERY_KEY_ID = "id"
            private const val QUERY_KEY_API_KEY = "apiKey"

            private const val TYPE_PRE_FLIGHT = "pre-flight"
            private const val TYPE_DRAFT = "draft"
        }

        /**
         * Reads id, type and apiKey from the query of the intent's data URI. If there is no data
         * URI or any of the three is missing, the launch is Regular. For example,
         * ?type=draft&id=42&apiKey=k gives Draft(42, k), and type=draft without apiKey gives
         * Regular. With all three present, type=other gives Invalid("other").
         */
        private fun intentType(intent: Intent): IntentType {
            val id = intent.data?.getQueryParameter(QUERY_KEY_ID)
            val type = intent.data?.getQueryParameter(QUERY_KEY_TYPE)
            val apiKey = intent.data?.getQueryParameter(QUERY_KEY_API_KEY)
            return if (id == null || type == null || apiKey == null) IntentType.Regular else {
                when (type) {
                    TYPE_DRAFT -> IntentType.Draft(id = id, apiKey = apiKey)
                    TYPE_PRE_FLIGHT -> IntentType.Preflight(
                        id = id,
                        apiKey = apiKey
                    )

                    else -> IntentType.Invalid(type)
                }
            }
        }
    }
}
