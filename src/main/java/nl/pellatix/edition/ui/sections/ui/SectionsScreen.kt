/*
 * Renders the sections screen in Compose. It has a toolbar and a scrolling body that depends on
 * the ViewState: a loading animation, an error view with retry, or a "discover" list of featured
 * entries above a recursive list of sections. MainScreen only forwards to SectionsListMainView. On
 * success, that view takes a single emphasis flag from the first section for all featured rows,
 * while each section row uses its own flag. Row heights, text transforms and title styles come
 * from getStyle(), but headers take their style from MenuScreens. All clicks go to callbacks
 * supplied by the caller, and the only remembered state is the scroll position.
 */
package nl.pellatix.edition.ui.sections.ui

import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import nl.pellatix.common.ui.ViewState
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.compose.SectionTextStyles
import nl.pellatix.edition.ui.menu.MenuScreens
import nl.pellatix.edition.ui.sections.model.FeaturedSectionUiModel
import nl.pellatix.edition.ui.sections.model.SectionUiModel
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.ComposableScreen
import nl.pellatix.ui.widget.genericviews.GenericViews

object SectionsScreen : ComposableScreen<SectionsScreenStyles>(SectionTextStyles) {

    @Composable
    fun SectionToolbar(
        title: String,
        @ColorRes toolbarColor: Int?,
        onNavigationClick: () -> Unit,
        onOpenMenuClick: () -> Unit
    ) {
        // Navigation is fixed to Search and the single action to Profile. onOpenMenuClick is wired
        // to the action click, so tapping Profile is what calls it.
        val toolbarData = ToolbarViewData(
            toolbarNavigation = ToolbarViewData.ToolbarNavigation.Search,
            content = ToolbarViewData.Content.Title(title),
            actions = ToolbarViewData.Actions.Icons(action = ToolbarViewData.ToolbarAction.Profile),
            decoration = ToolbarViewData.Decoration.Underline(),
            backgroundColor = when (toolbarColor) {
                // A null colour falls back to the theme's toolbar background; any other value is
                // resolved as a colour resource id, so it must be a valid one.
                null -> AppTheme.colors.toolbarBackgroundColor
                else -> colorResource(id = toolbarColor)
            }
        )

        // Toolbar's click slots are filled with wrapping lambdas that simply invoke the caller's
        // callbacks.
        Toolbar(
            viewData = toolbarData,
            onNavigationClick = { onNavigationClick() },
            onActionClick = { onOpenMenuClick() }
        )
    }

    @Composable
    fun SectionList(
        data: List<SectionUiModel>,
        openSection: (SectionUiModel) -> Unit
    ) {
        Column(
            modifier = Modifier.restrictedContentWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            SectionHeader(title = stringResource(R.string.SectionList_header_rubrics))
            // Every top-level section starts at depth 0, which gives its title a 16dp start
            // padding. SectionItem then recurses into subsections, so the whole tree is emitted
            // here.
            data.forEach { element -> SectionItem(openSection, 0, element) }
        }
    }

    @Composable
    fun TopList(
        featuredList: List<FeaturedSectionUiModel>,
        emphasis: Boolean = true,
        openFeaturedList: (FeaturedSectionUiModel) -> Unit,
    ) {
        Column(
            modifier = Modifier.restrictedContentWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            SectionHeader(title = stringResource(R.string.SectionList_header_discover))
            // Every featured row receives the same emphasis value, unlike section rows, which read
            // emphasis per item.
            featuredList.forEach { element ->
                FeaturedSectionItem(openFeaturedList, element, emphasis)
            }
        }
    }

    @Composable
    fun SectionsListMainView(
        featuredList: List<FeaturedSectionUiModel>,
        state: ViewState<List<SectionUiModel>>?,
        reload: () -> Unit,
        openSection: (SectionUiModel) -> Unit,
        openFeaturedList: (FeaturedSectionUiModel) -> Unit,
    ) {
        // A null state, or any ViewState not matched below, renders nothing at all.
        when (state) {
            is ViewState.Loading -> {
                SectionsLoadingAnimation()
            }

            is ViewState.Success -> {
                // Emphasis for the whole screen comes from the first section only; an empty list
                // falls back to the default emphasis.
                val emphasis = state.data.firstOrNull()?.emphasis ?: true
                // The body is a plain scrolling Column, so every featured row and every nested
                // section is composed at once rather than lazily.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TopList(featuredList, emphasis, openFeaturedList)
                    SectionList(state.data, openSection)
                }
            }

            is ViewState.Failure -> {
                // The retry button calls reload directly; this composable does not change the
                // state itself.
                GenericViews.ErrorState(retryClicked = reload)
            }

            else -> Unit
        }
    }

    @Composable
    fun MainScreen(
        state: ViewState<List<SectionUiModel>>?,
        featuredList: List<FeaturedSectionUiModel>,
        reload: () -> Unit,
        openSection: (SectionUiModel) -> Unit,
        openFeaturedList: (FeaturedSectionUiModel) -> Unit,
    ) {
        // The parameter order differs here: featuredList comes before state in
        // SectionsListMainView.
        SectionsListMainView(featuredList, state, reload, openSection, openFeaturedList)
    }

    @Composable
    fun SectionHeader(title: String) {
        // The fixed 52dp box with bottom arrangement pins the title and divider to its bottom
        // edge, 8dp above it. The clickable is disabled and has an empty handler, so it never
        // reacts to taps.
        Column(
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .clickable(enabled = false, onClick = { })
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Bottom
        ) {
            Text(
                text = title,
                style = MenuScreens.getStyle().headerStyle()
            )
            Divider(color = colorResource(id = R.color.neutral_900))
        }
    }

    @Composable
    fun SectionItem(
        openSection: (SectionUiModel) -> Unit,
        depth: Int,
        section: SectionUiModel
    ) {
        // Height comes from this section's own emphasis, so a subsection can be taller or shorter
        // than its parent.
        Box(
            modifier = Modifier
                .height(getStyle().rowHeight(section.emphasis))
                .fillMaxWidth()
                .clickable { openSection(section) },
            contentAlignment = Alignment.CenterStart,
        ) {
            // Indentation grows by 16dp per level. For example, depth 0 gives 16dp of start
            // padding, depth 1 gives 32dp, and depth 2 gives 48dp.
            val nextDepth = depth + 1

            // Emphasis chooses both the text transform applied to menuTitle and whether the
            // emphasis or normal title style is used.
            Text(
                text = getStyle().textTransform(section.menuTitle, section.emphasis),
                modifier = Modifier.padding(start = 16.dp * nextDepth, end = 16.dp),
                style = if (section.emphasis) {
                    getStyle().titleEmphasisStyle()
                } else {
                    getStyle().titleNormalStyle()
                }
            )
        }

        // Subsections follow their parent row, indented one level deeper
        section.subsections.forEach { SectionItem(openSection, depth + 1, it) }
    }

    @Composable
    fun FeaturedSectionItem(
        openSection: (FeaturedSectionUiModel) -> Unit,
        section: FeaturedSectionUiModel,
        emphasis: Boolean = true,
    ) {
        Row(
            modifier = Modifier
                .height(getStyle().rowHeight(emphasis))
                .fillMaxWidth()
                .clickable { openSection(section) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, with a null content description so accessibility reads only
            // the title. It is tinted with the theme's primary text colour.
            Icon(
                painter = painterResource(section.drawableResource),
                contentDescription = null,
                tint = AppTheme.colors.textPrimary
            )
            // The title sits 8dp after the icon. Its transform and style follow the shared
            // emphasis flag rather than anything on the featured item.
            Text(
                text = getStyle().textTransform(section.title, emphasis),
                modifier = Modifier.padding(start = 8.dp),
                style = if (emphasis) {
                    getStyle().titleEmphasisStyle()
                } else {
                    getStyle().titleNormalStyle()
                }
            )
        }
    }

}
