/*
 * Shows the sections screen as Compose content in a fragment: a toolbar whose buttons route to
 * search and settings, and a main list fed by the activity-scoped view model. Taps on a listed or
 * featured section are tracked through the view model, then turned into a Router destination.
 * Sections are fetched when the view is created, and a screen-open event is sent on every resume.
 * Puzzles open from the loaded list when a title matches; otherwise the view model is asked, and
 * any URL it posts on openPuzzles is routed here.
 */
package nl.pellatix.edition.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.common.extensions.colorizeStatusBar
import nl.pellatix.common.ui.ViewState
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.sections.model.FeaturedSectionUiModel
import nl.pellatix.edition.ui.sections.model.SectionUiModel
import nl.pellatix.edition.ui.sections.ui.SectionsScreen
import nl.pellatix.edition.util.PhoneFeatureManager

@AndroidEntryPoint
class SectionsFragment : Hilt_SectionsFragment() {

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    @Inject
    lateinit var router: Router

    /**
     * Scoped to the hosting activity, so loaded sections and the puzzle URL stream outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    val viewModel: SectionsViewModel by activityViewModels()
    /**
     * Lazy because requireContext fails before attachment; the same text serves as toolbar title
     * and screen-open event name.
     */
    private val title: String by lazy { requireContext().resources.getString(R.string.LiveFeed_sections_title) }
    private val featureManager: PhoneFeatureManager by lazy {
        PhoneFeatureManager.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Holds a color resource id, not a color int, or null when the feature is off; the status
        // bar is tinted only in the first case.
        val toolbarColor = if (featureManager.hasColorizedToolbar) {
            activity?.window?.colorizeStatusBar(
                ContextCompat.getColor(requireContext(), R.color.sections_toolbar)
            )
            R.color.sections_toolbar
        } else null
        return ComposeView(requireContext()).apply {
            setThemedContent {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    SectionsScreen.SectionToolbar(
                        title = title,
                        toolbarColor = toolbarColor,
                        onNavigationClick = {
                            router.navigateTo(
                                requireActivity(),
                                Router.Destination.Search
                            )
                        },
                        onOpenMenuClick = {
                            router.navigateTo(
                                requireActivity(),
                                Router.Destination.Settings
                            )
                        }
                    )
                    // Observed as state, so a new view state recomposes this column; topList is
                    // read as a plain value and is only picked up during such a recomposition.
                    val lists = viewModel.viewState.observeAsState().value
                    val topList = viewModel.topList.value ?: listOf()
                    SectionsScreen.MainScreen(
                        lists,
                        topList,
                        viewModel::fetchSections,
                        ::openLiveFeedSection,
                        ::openFeaturedSection
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning from the back stack reloads the sections.
        viewModel.fetchSections()

        // Bound to the view lifecycle, so navigation only happens while the view exists.
        viewModel.openPuzzles.observe(viewLifecycleOwner) {
            router.navigateTo(
                requireActivity(),
                Router.Destination.Url(it)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so coming back from a destination opened here counts as a new
        // screen open.
        viewModel.newSectionsScreenOpenEvent(title)
    }

    private fun openLiveFeedSection(sectionFeed: SectionUiModel) {
        viewModel.trackOpenSection(sectionFeed.menuTitle)
        router.navigateTo(
            requireActivity(),
            Router.Destination.Feed(
                listId = sectionFeed.id,
                title = sectionFeed.title,
                isList = false,
            )
        )
    }

    private fun openFeaturedSection(featuredFeed: FeaturedSectionUiModel) {
        viewModel.trackOpenSection(featuredFeed.title)
        // Newsletters, About and Video share one path, opening their own url with their title;
        // unmatched types do nothing.
        when (featuredFeed) {
            is FeaturedSectionUiModel.Edition -> openEditionsTab()
            is FeaturedSectionUiModel.Puzzles -> openPuzzles()
            is FeaturedSectionUiModel.Bookmarks -> openBookmarks()
            is FeaturedSectionUiModel.TvGids -> TODO()
            is FeaturedSectionUiModel.Newsletters -> openUrl(featuredFeed.url, featuredFeed.title)
            is FeaturedSectionUiModel.About -> openUrl(featuredFeed.url, featuredFeed.title)
            is FeaturedSectionUiModel.Video -> openUrl(featuredFeed.url, featuredFeed.title)
            else -> Unit
        }
    }

    private fun openEditionsTab() {
        router.navigateTo(requireActivity(), Router.Destination.Edition())
    }

    private fun openUrl(url: String, title: String?) {
        router.navigateTo(
            requireActivity(),
            Router.Destination.Url(url = url, title = title)
        )
    }

    // Opens the puzzles live-feed section if one is listed, otherwise lets the view model handle it
    private fun openPuzzles() {
        val viewStateData = viewModel.viewState.value
        // Splits on spaces, "&" and the two-character sequence ",." as one delimiter, keeping only
        // the first piece as the word to match.
        val puzzlesWord = getString(R.string.SectionList_puzzles_title).split(" ", "&", ",.").first()
        val puzzlesSection =
            (viewStateData as? ViewState.Success<List<SectionUiModel>>)?.data?.firstOrNull {
                it.title.contains(puzzlesWord)
            }
        // A match is opened as a live-feed section, which tracks it again under its menu title.
        puzzlesSection?.let(::openLiveFeedSection) ?: viewModel.openPuzzles()
    }

    private fun openBookmarks() {
        router.navigateTo(
            requireActivity(),
            Router.Destination.Bookmarks
        )
    }
}
