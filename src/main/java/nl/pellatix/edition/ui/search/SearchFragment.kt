/*
 * Hosts a live search screen in a Hilt-injected fragment whose UI is built with Compose.
 * onCreateView colours the status bar when the colorized_toolbars flag is set, obtains a
 * SearchViewModel and wraps SearchScreen in a theme sized by the window width class. SearchScreen
 * places a toolbar above BaseSearchScreen.Search, passes query changes to the view model, and
 * sends article taps, back and the toolbar action through the injected router. Errors appear as a
 * single indefinite snackbar that is dismissed when the query changes, and an update dialog is
 * shown while the view model's updateRequired flag is true.
 */
package nl.pellatix.edition.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.extensions.colorizeStatusBar
import nl.pellatix.edition.R
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.Actions
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData.ToolbarNavigation
import nl.pellatix.edition.component.toolbar.ui.Toolbar
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.search.ui.BaseSearchScreen
import nl.pellatix.edition.search.ui.SearchStateError
import nl.pellatix.edition.ui.components.screensize.rememberWindowSizeClass
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.ui.compose.composeView
import nl.pellatix.edition.ui.compose.simpleLabel
import nl.pellatix.edition.viewmodel.SearchViewModel
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.compose.NoResults
import nl.pellatix.ui.widget.UpdateRequiredDialog
import nl.pellatix.ui.widget.genericviews.GenericViews

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    /**
     * Both injected fields are lateinit, so they can only be read after Hilt has injected the
     * fragment; brand is passed to the theme in onCreateView.
     */
    @Inject lateinit var brand: DpgBrand
    @Inject lateinit var router: Router

    @Composable
    fun SearchScreen(searchViewModel: SearchViewModel) {
        val snackbarHostState = remember { SnackbarHostState() }
        val coroutineScope = rememberCoroutineScope()
        // The holder is remembered from the first composition, and its value is read further down
        // to decide whether the update dialog is shown.
        val updateRequired = remember { searchViewModel.updateRequired }

        Scaffold(
            topBar = {
                SearchToolbar()
            },
        ) { paddingValues ->
            val padding = Modifier.padding(paddingValues)
            // Article taps ignore the second callback argument and open the article by id. A query
            // change both starts a new search and dismisses any visible snackbar, so an old error
            // does not stay over fresh results. In onError, NoInternet maps to the no-connection
            // text and every other error maps to the generic message.
            BaseSearchScreen.Search(
                onArticleClick = { articleId, _ ->
                    router.navigateTo(requireActivity(), Destination.Article(articleId))
                },
                searchStateHolder = searchViewModel,
                modifier = padding,
                onSearchTextChange = { newQuery ->
                    searchViewModel.search(newQuery)
                    hideSnackBar(coroutineScope, snackbarHostState)
                },
                onEmpty = { SearchEmpty() },
                onNoResults = { SearchNoResults() },
                onError = { searchStateError ->
                    val message = if (searchStateError.error == SearchStateError.NoInternet) {
                        stringResource(id = R.string.Default_noConnection_Description)
                    } else {
                        stringResource(id = R.string.Android_snackbar_error_generic)
                    }
                    showSnackBar(
                        coroutineScope,
                        snackbarHostState,
                        message,
                        stringResource(id = R.string.Android_snackbar_error_retryButton)
                    )
                },
            )
        }
        // ErrorSnackBar is bound to the same host state that showSnackBar and hideSnackBar use,
        // and it is given refreshSearch as its callback.
        GenericViews.ErrorSnackBar(snackbarHostState) { searchViewModel.refreshSearch() }

        // The dialog's callback navigates only when the fragment still has an activity, so a
        // callback that arrives after detach does nothing.
        if (updateRequired.value) {
            UpdateRequiredDialog(LocalContext.current) {
                activity?.let { router.navigateTo(it, Destination.UpdateApp) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = run {
        // The status bar is recoloured each time the view is created, before any Compose content
        // exists.
        setStatusBarColor()
        composeView {
            val viewModel: SearchViewModel = viewModel()
            // The call sits directly in the content lambda, so it runs on every composition of
            // that lambda, not just the first.
            viewModel.trackNewSearchScreenOpenEvent()
            val windowSizeClass = this@SearchFragment.rememberWindowSizeClass()
            // Uses the fully qualified name to tell this theme apart from the imported
            // nl.pellatix.ui.compose.AppTheme, which only supplies colours and typography here.
            nl.pellatix.edition.ui.components.system.AppTheme(windowSizeClass.widthSizeClass, brand = brand) {
                SearchScreen(searchViewModel = viewModel)
            }
        }
    }

    @Composable
    @Preview
    fun SearchEmpty() {
        // Shows a centred 40×40 dp icon above a 200 dp wide, centred hint. Both use the same theme
        // colour.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_large),
                contentDescription = null,
                modifier = Modifier.height(40.dp).width(40.dp),
                tint = AppTheme.colors.searchEmptyViewHolderColor,
            )

            Text(
                text = resources.getString(R.string.Search_empty_placeholder),
                modifier = Modifier.width(200.dp).padding(top = Spacing.x200),
                color = AppTheme.colors.searchEmptyViewHolderColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.search.emptyHint
            )
        }
    }

    /**
     * Does nothing when the flag is false or when there is no activity or window.
     */
    private fun setStatusBarColor() {
        if (resources.getBoolean(R.bool.colorized_toolbars)) {
            activity?.window?.let {
                val color = ContextCompat.getColor(requireContext(), R.color.eom_toolbar)
                it.colorizeStatusBar(color)
            }
        }
    }

    /**
     * The null check means repeated onError calls add no snackbars while one is showing.
     * showSnackbar suspends until that snackbar is dismissed or its action is pressed, and
     * Indefinite keeps it on screen until then, so the launched coroutine lives that long.
     */
    fun showSnackBar(
        coroutineScope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        message: String,
        buttonTitle: String,
    ) {
        coroutineScope.launch {
            if (snackbarHostState.currentSnackbarData == null) {
                snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = buttonTitle,
                    withDismissAction = false,
                    duration = SnackbarDuration.Indefinite
                )
            }
        }
    }

    /**
     * Has no effect when no snackbar is showing. Dismissing one resumes the suspended showSnackbar
     * in showSnackBar.
     */
    fun hideSnackBar(coroutineScope: CoroutineScope, snackbarHostState: SnackbarHostState) {
        coroutineScope.launch {
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    }

    @Composable
    fun SearchToolbar() {
        // The background follows the same colorized_toolbars flag as setStatusBarColor, so the
        // toolbar and status bar colours match.
        val toolbarViewData = ToolbarViewData(
            toolbarNavigation = ToolbarNavigation.Back,
            content = ToolbarViewData.Content.Title(text = stringResource(id = R.string.Menu_live_search_title)),
            actions = Actions.Icons(
                ToolbarViewData.ToolbarAction.Profile,
            ),
            decoration = ToolbarViewData.Decoration.Underline(),
            backgroundColor = if (resources.getBoolean(R.bool.colorized_toolbars)) colorResource(id = R.color.eom_toolbar) else AppTheme.colors.toolbarBackgroundColor,
        )

        // Any action click opens Settings without looking at which action was tapped; Profile is
        // the only action configured above.
        Toolbar(
            viewData = toolbarViewData,
            onNavigationClick = { router.navigateTo(requireActivity(), Destination.Back) },
            onActionClick = { router.navigateTo(requireActivity(), Destination.Settings) }
        )
    }

    @Composable
    fun SearchNoResults() {
        // The label uses the text style from BaseSearchScreen, so the no-results text matches the
        // search screen's styling.
        NoResults(label = simpleLabel(R.string.Search_Live_NoResults, style = BaseSearchScreen.getStyle().searchViewTextStyle))
    }
}
