/*
 * Drives the sections screen from GetListOfSections: fetchSections fills topList with the mapped
 * featured shortcuts, then fills viewState with the section tree, both inside one viewModelScope
 * coroutine. viewState moves from Loading to Success or Failure, but a refresh over a list already
 * shown skips Loading. openPuzzles looks up the puzzles link in the service menu and emits it
 * through a SingleLiveEvent. The two tracking methods only report analytics events that carry the
 * given title.
 */
package nl.pellatix.edition.ui.sections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.common.ui.ViewError
import nl.pellatix.common.ui.ViewState
import nl.pellatix.common.utils.SingleLiveEvent
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.mapGeneralViewErrorOrElse
import nl.pellatix.domain.sections.model.SectionItem
import nl.pellatix.domain.sections.usecase.GetListOfSections
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository
import nl.pellatix.edition.ui.sections.mapper.FeaturedSectionItemMapper
import nl.pellatix.edition.ui.sections.model.FeaturedSectionUiModel
import nl.pellatix.edition.ui.sections.model.SectionUiModel
import unnamed.newPlainEvent

/**
 * The sections screen: the featured shortcuts on top, then the sections of the live feed.
 */
@HiltViewModel
class SectionsViewModel @Inject constructor(
    private val getListOfSections: GetListOfSections,
    private val featuredSectionItemMapper: FeaturedSectionItemMapper,
    private val serviceMenuRepository: ServiceMenuRepository,
    private val analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {

    /**
     * Only the view model writes these values; the screen observes the read-only viewState and
     * topList.
     */
    private val _viewState = MutableLiveData<ViewState<List<SectionUiModel>>>()
    val viewState: LiveData<ViewState<List<SectionUiModel>>> = _viewState

    private val _topList = MutableLiveData<List<FeaturedSectionUiModel>>()
    val topList: LiveData<List<FeaturedSectionUiModel>> = _topList

    /** The puzzles page to open, when no section of the list is the puzzles section. */
    val openPuzzles: LiveData<String> = SingleLiveEvent()

    /**
     * Loads the featured shortcuts and the sections. An empty list of sections counts as a
     * failure, so a shown list always has a first section.
     */
    fun fetchSections() {
        // Keeps a shown list on screen during a refresh; only a first load, or a load after a
        // failure, shows Loading.
        if (_viewState.value !is ViewState.Success) _viewState.value = ViewState.Loading
        viewModelScope.launch {
            // The shortcuts are set before the sections call starts, so they can appear while the
            // sections are still loading.
            _topList.value = getListOfSections.fetchTopListSections().map(featuredSectionItemMapper::map)
            // An error result becomes the mapped general view error, or ViewError.Other when there
            // is no general one; a Success with an empty list also gives Failure(ViewError.Other).
            _viewState.value = when (val result = getListOfSections.fetchSections()) {
                is ResultOf.Success ->
                    if (result.value.isEmpty()) ViewState.Failure(ViewError.Other)
                    else ViewState.Success(result.value.map { it.toUiModel() })
                is ResultOf.Error -> ViewState.Failure(result.error.mapGeneralViewErrorOrElse { ViewError.Other })
            }
        }
    }

    /**
     * Opens the puzzles page that the service menu links to; without one nothing opens.
     */
    fun openPuzzles() {
        viewModelScope.launch {
            // Flattens the items of all menu sections in order and takes the first PUZZLES item.
            // With sections [A: NEWS, PUZZLES(u1)] and [B: PUZZLES(u2)] the url is u1, and a
            // failed menu load yields null.
            val url = serviceMenuRepository.getServiceMenu().getOrNull()?.sections
                ?.flatMap { it.items }
                ?.firstOrNull { it.type == ServiceMenuItemType.PUZZLES }
                ?.url
            // The cast holds because the field is created as a SingleLiveEvent; a null url emits
            // nothing and leaves the screen as it is.
            url?.let { (openPuzzles as MutableLiveData<String>).value = it }
        }
    }

    /**
     * Hands newPlainEvent the dispatcher, EVENT_SCREEN_OPEN and a one-entry map with the title
     * under KEY_TITLE.
     */
    fun newSectionsScreenOpenEvent(title: String) {
        newPlainEvent(analyticsDispatcher, EVENT_SCREEN_OPEN, mapOf(KEY_TITLE to title))
    }

    /**
     * Same shape as the screen event, but reported as EVENT_SECTION_OPEN for the tapped section's
     * title.
     */
    fun trackOpenSection(title: String) {
        newPlainEvent(analyticsDispatcher, EVENT_SECTION_OPEN, mapOf(KEY_TITLE to title))
    }

    /**
     * Recurses into subsections, so the UI tree keeps the depth and order of the domain tree; a
     * leaf maps to an empty subsection list.
     */
    private fun SectionItem.toUiModel(): SectionUiModel =
        SectionUiModel(id, title, menuTitle, emphasis, subsections.map { it.toUiModel() })

    private companion object {
        const val EVENT_SCREEN_OPEN = "sections_screen_open"
        const val EVENT_SECTION_OPEN = "section_open"
        const val KEY_TITLE = "title"
    }
}
