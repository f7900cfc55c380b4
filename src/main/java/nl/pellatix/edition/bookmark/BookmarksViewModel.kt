/*
 * Drives the bookmarks screen. It loads bookmark teasers through the use case, maps them to list
 * view data and publishes the result as a BookmarkListState, alongside a refreshing flag and
 * one-shot navigation events. A full load replaces the list. Paging appends one fetched page to
 * the current Success state and marks its footer Loading, so repeated page requests are ignored
 * until it finishes. Errors become login-required, full-error or load-more-error states. An
 * authentication observer registered at construction reloads the list, and onCleared removes it.
 */
package nl.pellatix.edition.bookmark

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.bookmark.domain.GetBookmarksListUseCase
import nl.pellatix.edition.bookmark.ui.BookmarkListState
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.feature.bookmark.R
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow
import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.list.teaser.toNavigation
import nl.pellatix.edition.list.teaser.data.analytics.ListTeaserTracker
import nl.pellatix.edition.list.teaser.ui.ListInteraction
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewDataMapper
import nl.pellatix.edition.ui.components.load.LoadMoreState
import nl.pellatix.edition.ui.components.load.LoadMoreViewDataMapper
import nl.pellatix.edition.viewdata.MultiString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.ui.utils.toViewData

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val bookmarksListUseCase: GetBookmarksListUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val listTeaserMapper: ListTeaserViewDataMapper,
    private val listTracker: ListTeaserTracker,
    private val loadMoreMapper: LoadMoreViewDataMapper,
    trackingManager: TrackingManager
) : ViewModel() {
  /**
   * Set true at the start of every full load and false when that load ends either way; paging
   * never changes it.
   */
  val isRefreshingFlow = MutableStateFlow(false)
  val bookmarkListStateFlow = MutableStateFlow<BookmarkListState>(value = BookmarkListState.Initial)
  /**
   * Carries one-shot navigation events, which the screen reads through navigateEvent.
   */
  private val _navigateEvent = mutableSingleLiveEventFlow<BookmarksNavigateEvent>()
  val navigateEvent = _navigateEvent.asFlow()

  init {
    // A login or logout reloads the list without scrolling, so the screen can move between
    // LoginRequired and real bookmarks.
    authenticationFlowHelper.addObserver(::authorizationChangeListener)
    getBookmarks()
    trackingManager.screenView.safeTrack(event = ScreenViewEvent.Bookmarks)
  }

  fun isLoggedIn() = isLoggedInUseCase.invoke()

  override fun onCleared() {
    authenticationFlowHelper.removeObserver(::authorizationChangeListener)
    super.onCleared()
  }

  internal fun authorizationChangeListener() {
    getBookmarks(scrollToTheTop = false)
  }

  fun onCloseClicked() {
    _navigateEvent.emit(BookmarksNavigateEvent.Close)
  }

  fun onPullRefresh() {
    getBookmarks(scrollToTheTop = true)
  }

  fun onLoginClicked() {
    _navigateEvent.emit(BookmarksNavigateEvent.Login)
  }

  /**
   * Error reloads from scratch. LoadMoreError first puts back the saved Success state, because
   * loadMoreBookmarks does nothing unless the current state is Success. It then requests the same
   * page again.
   */
  fun onErrorRetryClicked(state: BookmarkListState.ErrorStateBookmark) {
    when (state) {
      is BookmarkListState.ErrorStateBookmark.Error -> getBookmarks(scrollToTheTop = false)
      is BookmarkListState.ErrorStateBookmark.LoadMoreError -> {
        bookmarkListStateFlow.value = state.currentState
        loadMoreBookmarks(startPosition = state.startPosition)
      }
    }
  }

  fun onListInteraction(interaction: ListInteraction) {
    // Every interaction is tracked before it is handled, including load-more requests that are
    // later ignored.
    listTracker.trackListInteraction(interaction)
    when (interaction) {
      is ListInteraction.ItemClick -> onItemClicked(interaction)
      is ListInteraction.LoadMoreList -> loadMoreBookmarks(startPosition = interaction.viewData.lastTeaserNumber)
    }
  }

  // private
  private fun getBookmarks(scrollToTheTop: Boolean = false) {
    // Raised before the coroutine starts, so the refresh indicator shows while the use case runs.
    isRefreshingFlow.value = true

    launch {
      when (val result = bookmarksListUseCase.invoke()) {
        is ResultOf.Success -> {
          isRefreshingFlow.value = false
          val listViewData = listTeaserMapper(
              result.value,
              ResourceString(R.string.SectionList_bookmarks_title)
          )

          // Replaces the whole list, so pages added by load-more are dropped on a refresh.
          bookmarkListStateFlow.value = BookmarkListState.Success(
              listViewData = listViewData,
              loadMoreViewData = LoadMoreState.Idle.toViewData(),
              scrollToTop = scrollToTheTop
          )
        }
        is ResultOf.Error -> {
          isRefreshingFlow.value = false
          // With isLoadMore left false, any error other than LoginRequired becomes a full Error,
          // even over an existing list.
          bookmarkListStateFlow.value = result.error.toListState(bookmarkListStateFlow.value)
        }
      }
    }
  }

  private fun loadMoreBookmarks(startPosition: Int) {
    launch {
      // Only a Success state can be extended; in any other state the page request is dropped.
      val currentState = bookmarkListStateFlow.value as? BookmarkListState.Success
          ?: return@launch

      // Stops overlapping page requests while an earlier one is still loading.
      if (currentState.loadMoreViewData.state == LoadMoreState.Loading) {
        return@launch
      }

      // Shows the loading footer before the fetch, which also arms the guard above for any request
      // arriving meanwhile.
      bookmarkListStateFlow.value = currentState.copy(loadMoreViewData = LoadMoreState.Loading.toViewData())

      when (val result = bookmarksListUseCase.invoke(startPosition = startPosition)) {
        is ResultOf.Success -> {
          val listViewData = listTeaserMapper(
              result.value,
              ResourceString(R.string.SectionList_bookmarks_title)
          )
          // Uses the snapshot taken before the fetch, so the new page is appended to what was on
          // screen: 20 shown plus 10 fetched gives 30 items.
          val currentItems = currentState.listViewData.items
          bookmarkListStateFlow.value = BookmarkListState.Success(
              listViewData = listViewData.copy(items = currentItems + listViewData.items),
              loadMoreViewData = LoadMoreState.Idle.toViewData()
          )
        }
        is ResultOf.Error -> {
          // Keeps the old Success state and the start position inside LoadMoreError, so a retry
          // can restore the list and ask for the same page.
          bookmarkListStateFlow.value = result.error.toListState(
              currentState = currentState,
              isLoadMore = true,
              loadMorePosition = startPosition
          )
        }
      }
    }
  }

  /**
   * LoginRequired takes priority in both load paths and replaces whatever list was shown.
   */
  private fun DomainError.toListState(
      currentState: BookmarkListState,
      isLoadMore: Boolean = false,
      loadMorePosition: Int = 0
  ): BookmarkListState {
    return when (this@toListState) {
      is GeneralDomainError.LoginRequired -> BookmarkListState.LoginRequired(viewData = toViewData())
      else -> when {
        // A load-more error keeps the list only when paging started from Success; otherwise the
        // result is a full Error.
        isLoadMore && currentState is BookmarkListState.Success -> BookmarkListState.ErrorStateBookmark.LoadMoreError(
            viewData = toViewData(),
            currentState = currentState,
            startPosition = loadMorePosition
        )
        else -> BookmarkListState.ErrorStateBookmark.Error(viewData = toViewData())
      }
    }
  }

  private fun onItemClicked(interaction: ListInteraction.ItemClick) {
    _navigateEvent.emit(BookmarksNavigateEvent.Default(interaction.toNavigation()))
  }

  /**
   * Builds footer view data for a load state, with a button label made of two resource strings
   * joined by a space.
   */
  private fun LoadMoreState.toViewData() = loadMoreMapper(
      state = this,
      buttonLabel = MultiString(
          " ",
          listOf(
              ResourceString(R.string.Feed_More_Button),
              ResourceString(R.string.SectionList_bookmarks_title)
          )
      )
  )
}
