/*
 * Loads a feed or list section by path through FeedUseCase, exposes the result as Compose state,
 * and appends further pages through more(). Each full load runs through verifyPayWall: it reads
 * the home paywall state, requests the feed for the current path, then publishes the paywall
 * state. verifyPayWall runs from init, from the login observer and from refresh. The shared
 * `_path` decides what is loaded, and `lastValidState` keeps the last successful result so errors
 * can fall back to it and new pages can be appended to it. User interactions become one-off
 * navigation events, and each successful load can emit an ad slot config that is replayed to late
 * collectors.
 */
package nl.pellatix.edition.viewmodel.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.eom.archive.usecase.isUpdateRequiredError
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.ToolbarNavigation
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domaindata.readhistory.domain.IncrementHistoryReadCountUseCase
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.utils.AppInBackgroundTimer
import nl.pellatix.edition.feed.domain.FeedUseCase
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.FeedNavigateEvent
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.feed.ui.FeedStateHolder
import nl.pellatix.edition.feed.ui.appendResponse
import nl.pellatix.edition.feed.ui.tracking.FeedTrackingDelegate
import nl.pellatix.edition.feed.ui.tracking.FeedTrackingDelegateImpl
import nl.pellatix.edition.feed.ui.view.teasers.FeedAdvertisementRefreshState
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.navigation.model.GameOverlay
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.presentation.PayWallContentDelegate
import nl.pellatix.ui.utils.toViewData

/**
 * Paywall and tracking calls are delegated to the injected delegates, and trackingDelegate is also
 * called directly for screen views and clicks. FeedStateHolder supplies the overridden state,
 * refresh and paywall members.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    private val analyticsStateRepository: AnalyticsStateRepository,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val feedUseCase: FeedUseCase,
    private val payWallDelegate: PayWallContentDelegate,
    private val incrementHistoryReadCountUseCase: IncrementHistoryReadCountUseCase,
    private val generateAdvertisementPageViewIdUseCase: GenerateAdvertisementPageViewIdUseCase,
    private val trackingDelegate: FeedTrackingDelegateImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), FeedStateHolder, PayWallContentDelegate by payWallDelegate,
    FeedTrackingDelegate by trackingDelegate {
    /**
     * Set to true by planAdRefreshOnReturning and never reset in this class.
     */
    internal var isFeedResumed: Boolean = false
    /**
     * Holds the latest successful feed, including pages appended by more(). It is embedded in
     * FeedState.Error so the UI can keep showing old content, and it is the base that more()
     * appends to. If it is null, more() drops the pages it loads.
     */
    var lastValidState: FeedState.Success? = null

    /**
     * A section id in the saved state marks a segment feed, which starts with headers
     * force-hidden.
     */
    private val isSegmentFeed: Boolean = savedStateHandle.get<String>("ARG_SECTION_ID") != null

    /**
     * Starts as Initial and is replaced with Success or Error by getFeed, and with Success by
     * more().
     */
    override val state: MutableState<FeedState> = mutableStateOf(FeedState.Initial)

    override val moreButtonState = mutableStateOf<FeedMoreButtonState>(FeedMoreButtonState.Initial)

    /**
     * Set to true when an HTTP error is recognised as update-required and never cleared here.
     */
    val updateRequiredState = mutableStateOf(false)
    /**
     * Set to true by refresh and cleared by getFeed after either outcome. more() leaves it alone.
     */
    override val isRefreshing = mutableStateOf(false)
    override val forceHideHeaders = mutableStateOf(isSegmentFeed)

    /**
     * Default path, so the feed at construction loads from "feed/v3/".
     */
    private val firstSegment = "feed/v3/"
    /**
     * A path containing this prefix is requested with isList = true. For example, "list/v3/42" is
     * a list and "feed/v3/sport" is not.
     */
    private val baseListPath = "list/v3/"

    private val _navigateEvent = mutableSingleLiveEventFlow<FeedNavigateEvent>()

    val navigateEvent: Flow<FeedNavigateEvent> = _navigateEvent.asFlow()

    /**
     * Changed by getFeed, pushFeedSegment and pushListFeed. Pushing only changes the path; the
     * next refresh or paywall check loads it.
     */
    private var _path = mutableStateOf(firstSegment)
    val path: State<String> = _path

    /**
     * With replay = 1, a new collector gets the latest config right away. With DROP_OLDEST, emit
     * does not suspend and an older config is replaced.
     */
    val advertisementsSlotConfigFlow =
        MutableSharedFlow<Map<String, String>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val _paywallState = MutableStateFlow<PayWallState>(PayWallState.None)
    val payWallState: StateFlow<PayWallState> = _paywallState.asStateFlow()

    /**
     * Registering before the first check means a login at any later point reloads the feed with
     * the new paywall state. The direct call starts the first feed load at construction.
     */
    init {
        // Check for paywall status change by login
        authenticationFlowHelper.addObserver(::verifyPayWall)
        verifyPayWall()
    }

    /**
     * Attempt to extract the ad slot config from a feed section model.
     * If successfully extracted, the result is emitted on advertisementsSlotConfigFlow.
     */
    private fun extractAdSlotConfig(feedSectionResponse: FeedSectionModel) {
        // Only runs when the section has ad config JSON. Each top-level value is turned back into
        // its JSON text, so {"top":{"size":"300"}} becomes "top" mapped to the string
        // {"size":"300"}.
        feedSectionResponse.advertisementConfigJson?.let { adConfigJson ->
            try {
                // Decode the ad slot config json into a map
                val mapSerializer = MapSerializer(String.serializer(), JsonObject.serializer())
                Json.decodeFromString(mapSerializer, adConfigJson).mapValues { it.value.toString() }
            } catch (ex: SerializationException) {
                // On malformed JSON the error is logged and null is returned, so nothing is
                // emitted and the previous replayed config stays.
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Ad Slot Config - Expecting well formed json : ${ex.message}",
                        null,
                        TolbaakenLogLevel.Error,
                    )
                }
                null
            }
        }?.let {
            // Emit the new ad slot config on advertisementsSlotConfigFlow
            CoroutineScope(Dispatchers.Main.immediate).launch {
                advertisementsSlotConfigFlow.emit(it)
            }
        }
    }

    /**
     * Turns a feed exception into a domain error for the UI. Recognising an update-required HTTP
     * error also flips updateRequiredState as a side effect.
     */
    private fun getHomeFeedDomainError(e: Exception): DomainError =
        when (e) {
            is NetworkApiException.NetworkApiHttpException -> {
                if (e.isUpdateRequiredError()) {
                    updateRequiredState.value = true
                    GeneralDomainError.UpdateRequired
                } else {
                    // Any other HTTP error, whatever its status, maps to Other.
                    GeneralDomainError.Other
                }
            }
            is NetworkApiException.TimeoutException -> GeneralDomainError.NoConnection
            else -> {
                // For non-network exceptions, the cause is logged when present. The result is
                // Other either way.
                e.cause?.let {
                    /**
                     * This exception comes from trying to convert the data in
                     * the service.
                     */
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(logger, null, "Error while converting data", it, TolbaakenLogLevel.Error)
                    }
                }
                GeneralDomainError.Other
            }
        }

    /**
     * The paywall state is read before the feed request and published only after getFeed has been
     * called for the current path.
     */
    override fun verifyPayWall(shouldScrollToTheTop: Boolean) {
        launch {
            val payWallState = getPayWallState(PayWallConfiguration.Home)
            // The feed is loaded before the new paywall state is published
            getFeed(path = _path.value, shouldScrollToTheTop)
            _paywallState.value = payWallState
        }
    }

    /**
     * The path state is set before the request so `path` always names what was last requested.
     * isList comes from the list prefix check.
     */
    private fun getFeed(path: String, shouldScrollToTheTop: Boolean) {
        _path.value = path
        launch {
            when (
                val result =
                    feedUseCase.execute(
                        path = path,
                        isList = path.contains(other = baseListPath),
                    )
            ) {
                is ResultOf.Success -> {
                    // The refreshing indicator is cleared on success as well as on an error.
                    isRefreshing.value = false
                    // The ad config is only examined when the result is a FeedSectionModel, but
                    // state is updated for any successful result.
                    result.value.let { feedSectionModel ->
                        if (feedSectionModel is FeedSectionModel) {
                            extractAdSlotConfig(feedSectionResponse = feedSectionModel)
                        }

                        // The same result is stored both as the fallback for later errors and as
                        // the visible state.
                        lastValidState =
                            FeedState.Success(
                                result = feedSectionModel,
                                shouldScrollToTheTop = shouldScrollToTheTop,
                            )

                        state.value =
                            FeedState.Success(
                                result = feedSectionModel,
                                shouldScrollToTheTop = shouldScrollToTheTop,
                            )
                    }
                }

                is ResultOf.Error -> {
                    // The fallback state is passed along so an error screen can still offer the
                    // last good feed.
                    val error = getHomeFeedDomainError(result.error as NetworkApiException)
                    state.value = FeedState.Error(error = error.toViewData(), lastValidState)
                    isRefreshing.value = false
                }
            }
        }
    }

    /**
     * Loads the next page of the current path, starting at startPosition, and shows a loading
     * state on the more button meanwhile.
     */
    fun more(startPosition: Int) {
        moreButtonState.value = FeedMoreButtonState.Loading

        launch {
            when (
                val result =
                    feedUseCase.execute(
                        path = path.value,
                        startPosition = startPosition,
                        isList = path.value.contains(other = baseListPath),
                    )
            ) {
                is ResultOf.Success -> {
                    // The button returns to Initial on success even when nothing can be appended.
                    moreButtonState.value = FeedMoreButtonState.Initial
                    result.value.let { feedSectionModel ->
                        val dto = lastValidState?.result
                        // With no earlier success, or when appendResponse returns null, the page
                        // is discarded and state is left unchanged.
                        if (dto != null) {
                            dto.appendResponse(
                                response = feedSectionModel,
                            )?.let { newFeedSectionModel ->
                                lastValidState =
                                    FeedState.Success(
                                        result = newFeedSectionModel,
                                        shouldScrollToTheTop = false,
                                    )
                                // shouldScrollToTheTop is false so appending keeps the list where
                                // the user is.
                                state.value =
                                    FeedState.Success(
                                        result = newFeedSectionModel,
                                        shouldScrollToTheTop = false,
                                    )
                            }
                        }
                    }
                }

                is ResultOf.Error -> {
                    (result.error as NetworkApiException).let { exception ->
                        moreButtonState.value =
                            FeedMoreButtonState.Error(
                                error = getHomeFeedDomainError(exception).toViewData(),
                                startPosition = startPosition,
                            )

                        // The error keeps startPosition so a retry can ask for the same page. The
                        // underlying cause is logged separately.
                        exception.cause?.let { throwable ->
                            Tolbaaken.logger?.let { logger ->
                                Tolbaaken.log(
                                    logger,
                                    null,
                                    "Bff Home Feed |  More Button Error | $throwable",
                                    throwable,
                                    TolbaakenLogLevel.Error,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The refresh indicator is cleared by getFeed, so every refresh reloads both the paywall state
     * and the feed.
     */
    override fun refresh(shouldScrollToTheTop: Boolean) {
        isRefreshing.value = true
        verifyPayWall(shouldScrollToTheTop)
    }

    /**
     * Only reloads when the background timer reports that a refresh on start is needed, and then
     * scrolls to the top.
     */
    fun refreshOnStartIfNeeded() {
        if (AppInBackgroundTimer.isRefreshOnStartNeeded()) {
            refresh(shouldScrollToTheTop = true)
        }
    }

    /**
     * Extends the current path. For example, "feed/v3/" plus "sport/" gives "feed/v3/sport", and
     * then "/voetbal" gives "feed/v3/sport/voetbal".
     */
    fun pushFeedSegment(segment: String) {
        _path.value = _path.value.addPathSegment(segment = segment)
    }

    /**
     * Replaces the whole path, so "42" gives "list/v3/42", which later loads with isList = true.
     */
    fun pushListFeed(listId: String) {
        _path.value = baseListPath.addPathSegment(segment = listId)
    }

    /**
     * Strips only one slash on each side. For example, "a/" plus "/b/" gives "a/b", while "a//"
     * plus "b" gives "a//b".
     */
    private fun String.addPathSegment(segment: String): String {
        val basePath = removeSuffix("/")
        val targetSegment = segment.removePrefix("/").removeSuffix("/")

        return "$basePath/$targetSegment"
    }

    /**
     * A new ad page view id is generated and the analytics scope is reset before the screen view
     * is reported.
     */
    fun trackScreenView(
        trackingName: String,
        screenTitle: String?,
    ) {
        generateAdvertisementPageViewIdUseCase(PageViewType.Feed)
        analyticsStateRepository.switchToTrackingScope(AnalyticsScope.noScope())
        trackingDelegate.onScreenView(trackingName, screenTitle)
    }

    /**
     * Search is tracked before its event is emitted. None is logged as an error, and any other
     * value is ignored.
     */
    fun onToolbarNavigationClick(toolbarNavigation: ToolbarNavigation) {
        launch {
            when (toolbarNavigation) {
                ToolbarNavigation.Search -> {
                    trackingDelegate.onSearchButtonClick()
                    _navigateEvent.emit(FeedNavigateEvent.Search)
                }
                ToolbarNavigation.Back -> _navigateEvent.emit(FeedNavigateEvent.Back)
                ToolbarNavigation.Close -> _navigateEvent.emit(FeedNavigateEvent.Close)
                ToolbarNavigation.None -> {
                    Tolbaaken.logger?.let { logger ->
                        Tolbaaken.log(
                            logger,
                            null,
                            "onToolbarNavigationClick $toolbarNavigation is not implemented",
                            null,
                            TolbaakenLogLevel.Error,
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Every click except FeedClick plans an ad refresh before navigating. Article, Game, Dossier
     * and Url clicks are tracked as teaser clicks. Game, Dossier and Url also bump the read count
     * when a history key is present. A null title becomes an empty string.
     */
    internal fun onInteraction(interaction: FeedInteraction) {
        launch {
            when (interaction) {
                is FeedInteraction.ListClick -> {
                    planAdRefreshOnReturning()
                    _navigateEvent.emit(
                        FeedNavigateEvent.Feed(listId = interaction.listId, title = interaction.title.orEmpty(), isList = true),
                    )
                }

                is FeedInteraction.FeedClick -> {
                    _navigateEvent.emit(
                        FeedNavigateEvent.Feed(listId = interaction.feedId, title = interaction.title.orEmpty(), isList = false),
                    )
                }

                is FeedInteraction.ArticleClick -> {
                    trackingDelegate.onTeaserClick(interaction.trackingData)
                    planAdRefreshOnReturning()
                    _navigateEvent.emit(
                        FeedNavigateEvent.Article(id = interaction.articleId),
                    )
                }

                is FeedInteraction.GameClick -> {
                    trackingDelegate.onTeaserClick(interaction.trackingData)
                    interaction.readHistoryKey?.let { increaseHistoryReadCount(it) }
                    planAdRefreshOnReturning()
                    // When no overlay can be built from the game id, the click is logged and no
                    // navigation happens.
                    getGameOverlay(interaction.gameId)?.let { gameOverlay ->
                        _navigateEvent.emit(FeedNavigateEvent.Game(gameOverlay))
                    } ?: run {
                        Tolbaaken.logger?.let { logger ->
                            Tolbaaken.log(
                                logger,
                                null,
                                "onFeedInteraction Game Click without gameId",
                                null,
                                TolbaakenLogLevel.Error,
                            )
                        }
                    }
                }

                is FeedInteraction.PodcastClick -> {
                    planAdRefreshOnReturning()
                    _navigateEvent.emit(
                        FeedNavigateEvent.Podcast(id = interaction.podcastId),
                    )
                }

                is FeedInteraction.DossierClick -> {
                    trackingDelegate.onTeaserClick(interaction.trackingData)
                    interaction.readHistoryKey?.let { increaseHistoryReadCount(it) }
                    planAdRefreshOnReturning()
                    _navigateEvent.emit(
                        FeedNavigateEvent.Dossier(url = interaction.url),
                    )
                }

                is FeedInteraction.UrlClick -> {
                    trackingDelegate.onTeaserClick(interaction.trackingData)
                    interaction.readHistoryKey?.let { increaseHistoryReadCount(it) }
                    planAdRefreshOnReturning()
                    _navigateEvent.emit(FeedNavigateEvent.Url(url = interaction.url))
                }

                is FeedInteraction.LoadMoreList -> {
                    // The load-more click is tracked and then handed to more() with the requested
                    // start position.
                    trackingDelegate.onMoreButtonClick(interaction.trackingData)
                    more(interaction.startPosition)
                }
            }
        }
    }

    /**
     * Sets this model's flag and the shared clearAdvertisementsTrigger.
     */
    internal fun planAdRefreshOnReturning() {
        isFeedResumed = true
        FeedAdvertisementRefreshState.clearAdvertisementsTrigger = true
    }

    /**
     * A null key is ignored. The increment runs in viewModelScope, apart from the interaction's
     * own coroutine.
     */
    private fun increaseHistoryReadCount(readHistoryKey: String?) {
        readHistoryKey?.let {
            viewModelScope.launch { incrementHistoryReadCountUseCase.invoke(historyKey = it) }
        }
    }

    /**
     * Default ids open the publication overlay when a publication id exists, and game details
     * otherwise. Legacy ids prefer the game id, then the genre id, and give null when both are
     * missing. A null or other id gives null.
     */
    internal fun getGameOverlay(id: GameId?): GameOverlay? {
        return when (id) {
            is GameId.Default -> {
                id.publicationId
                    ?.let { publicationId ->
                        GameOverlay.GamePublication(gameId = id.gameId, publicationId = publicationId)
                    }
                    ?: GameOverlay.GameDetails(gameId = id.gameId)
            }

            is GameId.Legacy -> {
                id.gameId?.let { gameId ->
                    GameOverlay.LegacyGame(id = gameId)
                } ?: id.genreId?.let { genreId ->
                    GameOverlay.LegacyGenre(id = genreId)
                }
            }

            else -> null
        }
    }

    /**
     * Removes the login observer added in init so a later login no longer reloads this cleared
     * model.
     */
    override fun onCleared() {
        super.onCleared()
        authenticationFlowHelper.removeObserver(::verifyPayWall)
    }

    companion object
}
