/*
 * Builds SectionsViewModel on stubs: a sections repository with a fixed result and a top list of
 * bookmarks then edition, the real featured mapper, and a service menu holding one puzzles item
 * with an optional URL. Each test calls the view model, idles Robolectric's main looper so the
 * queued work runs, and then reads its LiveData. The tests cover the listed sections with the
 * featured shortcuts, an empty list turning into a failure state, and the puzzles action
 * publishing the menu's link.
 */
package nl.pellatix.edition.ui.sections

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.ui.ViewState
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.domain.sections.model.SectionItem
import nl.pellatix.domain.sections.repository.SectionsRepository
import nl.pellatix.domain.sections.usecase.GetListOfSections
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItem
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.domain.servicemenu.ServiceMenuSection
import nl.pellatix.edition.repositories.servicemenu.ServiceMenuRepository
import nl.pellatix.edition.ui.sections.mapper.FeaturedSectionItemMapper
import nl.pellatix.edition.ui.sections.model.FeaturedSectionUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionsViewModelTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Recording analytics stands in for the real dispatcher the view model takes.
     */
    private val analytics = RecordingAnalytics(context)

    /**
     * The sections result is fixed per call; puzzlesUrl ends up on the menu's single puzzles item,
     * and null leaves it without one.
     */
    private fun viewModel(sections: ResultOf<List<SectionItem>, DomainError>, puzzlesUrl: String? = null) =
        SectionsViewModel(
            GetListOfSections(object : SectionsRepository {
                override suspend fun getSections() = sections
                // The shortcut order given here is the order the featured assertions check.
                override suspend fun getTopList() = listOf(FeaturedSectionItem.Bookmarks, FeaturedSectionItem.Edition)
            }),
            FeaturedSectionItemMapper(context, DpgBrand.Volkskrant),
            object : ServiceMenuRepository {
                // Built once per repository, so both getters return the same menu.
                private val menu = ServiceMenu(
                    listOf(ServiceMenuSection("Spel", false, listOf(ServiceMenuItem("Puzzels", "", ServiceMenuItemType.PUZZLES, puzzlesUrl))))
                )
                override suspend fun getServiceMenu() = RepositoryResult.ofSuccess(menu)
                override suspend fun getServiceMenuItems() = ResultOf.Success(menu)
            },
            analytics,
        )

    @Test
    fun `the sections screen lists the sections under the featured shortcuts`() {
        val sport = SectionItem("sport", "Sport", "Sport", false, listOf(SectionItem("voetbal", "Voetbal", "Voetbal", false, emptyList())))
        val viewModel = viewModel(ResultOf.Success(listOf(sport)))

        viewModel.fetchSections()
        // Runs the work fetchSections queued on the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the state is anything but a success.
        val state = viewModel.viewState.value as ViewState.Success
        assertEquals(listOf("sport"), state.data.map { it.id })
        assertEquals(listOf("voetbal"), state.data.single().subsections.map { it.id })
        // Index 0 and 1 follow getTopList's order, bookmarks then edition.
        val featured = viewModel.topList.value!!
        assertTrue(featured[0] is FeaturedSectionUiModel.Bookmarks)
        assertTrue(featured[1] is FeaturedSectionUiModel.Edition)
    }

    @Test
    fun `no sections is a failure, so a shown list always has a first section`() {
        // The repository succeeds but returns nothing, and the view model still reports a failure.
        val viewModel = viewModel(ResultOf.Success(emptyList()))

        viewModel.fetchSections()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.viewState.value is ViewState.Failure)
    }

    @Test
    fun `puzzles open the page the service menu links to`() {
        val viewModel = viewModel(ResultOf.Success(emptyList()), puzzlesUrl = "https://example.test/puzzels")
        var opened: String? = null
        // LiveData only delivers to active observers; observeForever counts as active without a
        // lifecycle.
        viewModel.openPuzzles.observeForever { opened = it }

        // This is the function beside the LiveData of the same name; it takes the link from the
        // service menu's puzzles item.
        viewModel.openPuzzles()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://example.test/puzzels", opened)
    }
}
