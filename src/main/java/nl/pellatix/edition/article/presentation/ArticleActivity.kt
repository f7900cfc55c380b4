/*
 * Hosts the article screen. onCreate composes the screen under the brand theme and, while the
 * activity is started, turns the view model's one-off events into Router and share navigation.
 * ArticleScreen collects the view model's state flows and sends every reader action back as an
 * ArticleInteraction. ArticleContent lays the header, body and footer out in one LazyColumn, and
 * scrolls to the first live blog moment when the content asks for it. Two Compose states created
 * in onCreate link the bookmark event collector to BookmarkOnboardingScreen.
 */
package nl.pellatix.edition.article.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.model.ArticleLoadMoreScrollBehavior
import nl.pellatix.edition.article.model.ArticleViewData
import nl.pellatix.edition.article.model.ArticleViewState
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.model.button.LiveBlogButtonState
import nl.pellatix.edition.article.model.footer.FooterViewData
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.article.presentation.interaction.ArticleNavigateEvent
import nl.pellatix.edition.article.presentation.interaction.BottomInfoViewState
import nl.pellatix.edition.article.presentation.ui.analytics.ArticleLastVisibleElementListener
import nl.pellatix.edition.article.presentation.ui.body.ArticlePodcastMiniPlayerHost
import nl.pellatix.edition.article.presentation.ui.body.articleElementContent
import nl.pellatix.edition.article.presentation.ui.button.ArticleLiveBlogNewMomentsCountButtonContent
import nl.pellatix.edition.article.presentation.ui.header.ArticleHeaderRow
import nl.pellatix.edition.article.presentation.ui.header.articleHeaderOverlayContent
import nl.pellatix.edition.bookmark.onboarding.BookmarkOnboardingScreen
import nl.pellatix.edition.component.toolbar.ToolbarViewState
import nl.pellatix.edition.component.toolbar.ui.ArticleToolbarOnboardingScreen
import nl.pellatix.edition.component.toolbar.ui.ArticleToolbarScreen
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.image.gallery.presentation.ImageGallery
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.temptation.presentation.ui.PayWallPresenter
import nl.pellatix.edition.ui.articledetail.BookmarkingOnboardingEventCollector
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.rememberWindowSizeClass
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.resources
import nl.pellatix.ui.widget.genericviews.GenericViews

/**
 * The native article screen: toolbar, header, body blocks, footer, the live blog's new-moments
 * button, paywalls, the image gallery, the information panel and the bookmark onboarding, all driven
 * by [ArticleViewModel].
 */
@AndroidEntryPoint
class ArticleActivity : Hilt_ArticleActivity() {

    /**
     * Router, brand and payWallRouter are filled in by Hilt's injection before this class's
     * onCreate body runs, so onCreate and the click handlers can use them.
     */
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var brand: DpgBrand

    @Inject
    lateinit var payWallRouter: PayWallRouter

    /**
     * Scoped to this activity, so it outlives configuration changes while the states below do not.
     */
    private val viewModel: ArticleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created outside composition so that the event collector below can write them and the
        // onboarding screen can read them. Writes trigger recomposition. Both start as false again
        // every time onCreate runs.
        val isUserLoggedIn = mutableStateOf(false)
        val isBookmarkingOnboardingVisible = mutableStateOf(false)
        setContent {
            AppTheme(widthSizeClass = rememberWindowSizeClass().widthSizeClass, brand = brand) {
                // The function reference sends paywall navigation through lifecycleScope, which
                // Compose code cannot reach directly.
                ArticleScreen(viewModel = viewModel, onPayWallEvent = ::onPayWallEvent)
                // Only isBookmarkingOnboardingVisible controls whether the screen shows. The close
                // button sets it back to false, while a login tap leaves it as it is.
                BookmarkOnboardingScreen(
                    visible = isBookmarkingOnboardingVisible.value,
                    isUserLogin = isUserLoggedIn.value,
                    backgroundBlurView = {},
                    onLoginClick = { router.navigateTo(this@ArticleActivity, Router.Destination.Login(false, isUserLoggedIn.value)) },
                    onCloseClick = { isBookmarkingOnboardingVisible.value = false },
                )
            }
        }
        // repeatOnLifecycle cancels these collectors on stop and starts them again on start, so
        // navigation only runs while the screen is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collector runs in its own child coroutine, so a slow one does not hold up
                // the others.
                launch { viewModel.navigateEvent.collect(::onNavigateEvent) }
                launch {
                    // Every share event opens the share destination with the event's value.
                    viewModel.toolbarShareEvent.asFlow().collect {
                        router.navigateTo(this@ArticleActivity, Router.Destination.Share(it))
                    }
                }
                launch {
                    // onEach runs before the collector for each event, so the view model learns
                    // the onboarding was shown before the collector updates the visible and
                    // logged-in states.
                    viewModel.bookmarkOnboardingRequiredEvent.onEach { viewModel.onBookmarkOnboardingShown() }
                        .collect(BookmarkingOnboardingEventCollector(isUserLoggedIn, isBookmarkingOnboardingVisible))
                }
            }
        }
    }

    /**
     * The when is exhaustive over the sealed class, so a new ArticleNavigateEvent subtype will not
     * compile until it is handled here.
     */
    private fun onNavigateEvent(event: ArticleNavigateEvent) = when (event) {
        ArticleNavigateEvent.Close -> finish()
        // Close ends this activity. Every other event opens a destination on top of it.
        ArticleNavigateEvent.UpdateApp -> router.navigateTo(this, Router.Destination.UpdateApp)
        is ArticleNavigateEvent.OpenArticle -> router.navigateTo(this, Router.Destination.Article(event.shortId))
        is ArticleNavigateEvent.OpenLink -> router.navigateTo(this, Router.Destination.Url(event.url))
    }

    private fun onPayWallEvent(event: PayWallRouter.Destination) {
        // The coroutine runs in lifecycleScope, so a paywall navigation still in progress is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch { payWallRouter.navigateTo(this@ArticleActivity, event) }
    }

    companion object {
        /** The key [ArticleViewModel] reads the article id under. */
        internal const val ARTICLE_ID_EXTRA = "ARTICLE_ID_EXTRA"

        /**
         * Intents built here carry the article id under ARTICLE_ID_EXTRA.
         */
        fun createIntent(context: Context, articleId: String): Intent =
            Intent(context, ArticleActivity::class.java).putExtra(ARTICLE_ID_EXTRA, articleId)
    }
}

@Composable
private fun ArticleScreen(
    viewModel: ArticleViewModel,
    onPayWallEvent: (PayWallRouter.Destination) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting below STARTED. Each of these values then keeps
    // its last state until collection resumes.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val toolbarState by viewModel.toolbarState.collectAsStateWithLifecycle()
    val liveBlogButtonState by viewModel.liveBlogButtonState.collectAsStateWithLifecycle()
    val galleryState by viewModel.imageGalleryViewState.collectAsStateWithLifecycle()
    val bottomInfoState by viewModel.bottomInfoViewState.collectAsStateWithLifecycle()
    val onInteraction: (ArticleInteraction) -> Unit = viewModel::onInteraction
    // The toolbar's navigation item is ignored: every navigation tap becomes OnBackClicked.
    val onNavigationClick: (ToolbarViewData.ToolbarNavigation) -> Unit = { onInteraction(ArticleInteraction.OnBackClicked) }

    Box(Modifier.fillMaxSize().background(AppTheme.colors.backgroundPrimary)) {
        Column(Modifier.fillMaxSize()) {
            // For the paywall state the plain toolbar gets that state. Any other state gets the
            // onboarding variant, which reads the view model itself.
            if (toolbarState == ToolbarViewState.PayWall) {
                ArticleToolbarScreen(toolbarState, onNavigationClick, viewModel::onToolbarInteraction)
            } else {
                ArticleToolbarOnboardingScreen(viewModel, onNavigationClick, viewModel::onToolbarInteraction)
            }
            // weight(1f) gives this box the height left over after the toolbar and the mini
            // player, so the player stays pinned at the bottom.
            Box(Modifier.weight(1f)) {
                // Copying the value into a local is what allows the smart casts below, because a
                // delegated property cannot be smart cast.
                when (val current = state) {
                    ArticleViewState.Loading -> GenericViews.LoadingStateArticle()
                    is ArticleViewState.Error -> if (current.error.isUpdateRequired) {
                        GenericViews.AppUpdateRequiredState { onInteraction(ArticleInteraction.OnUpdateAppButtonClicked) }
                    } else {
                        GenericViews.ErrorState(retryClicked = { onInteraction(ArticleInteraction.OnRetryClicked) })
                    }
                    is ArticleViewState.Content -> {
                        ArticleContent(current, onInteraction)
                        // Paywalls come after the article in the same Box, so they are drawn on
                        // top of it.
                        current.payWalls.forEach { payWall ->
                            PayWallPresenter(payWall = payWall, onPayWallEvent = onPayWallEvent)
                        }
                    }
                    is ArticleViewState.BlockedContent -> current.payWalls.forEach { payWall ->
                        PayWallPresenter(payWall = payWall, onPayWallEvent = onPayWallEvent)
                    }
                }
                (liveBlogButtonState as? LiveBlogButtonState.Shown)?.let { shown ->
                    Box(Modifier.align(Alignment.TopCenter).padding(top = 16.dp)) {
                        // The button passes back its title, which goes with the view data into
                        // OnNewMomentsClicked.
                        ArticleLiveBlogNewMomentsCountButtonContent(shown.viewData) { title ->
                            onInteraction(ArticleInteraction.OnNewMomentsClicked(shown.viewData, title))
                        }
                    }
                }
            }
            // Sits below the content box, inside the column, so it never covers the article.
            ArticlePodcastMiniPlayerHost()
        }
        (bottomInfoState as? BottomInfoViewState.Visible)?.let { info ->
            BackHandler { onInteraction(ArticleInteraction.OnInfoPanelDismiss) }
            InformationPanel(info, onInteraction)
        }
        // Composed last, so the gallery is drawn above the panel and the rest of the screen.
        ImageGallery(state = galleryState, onCloseClicked = { onInteraction(ArticleInteraction.OnCloseImageGalleryClicked) })
    }
}

@Composable
private fun ArticleContent(content: ArticleViewState.Content, onInteraction: (ArticleInteraction) -> Unit) {
    val article = content.article
    val listState = rememberLazyListState()
    val density = LocalDensity.current
    // Both heights survive recomposition and start at 0.dp. They are passed as mutable state to
    // articleHeaderOverlayContent, which can update them.
    val imageContainerHeight = remember { mutableStateOf(0.dp) }
    val imageHeight = remember { mutableStateOf(0.dp) }

    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().background(article.backgroundColor())) {
        // A Regular header is exactly one list item holding all its rows.
        // scrollToFirstLiveBlogMoment relies on that count of 1.
        when (val header = article.header) {
            is HeaderViewData.Regular -> item {
                Column { header.content.forEach { ArticleHeaderRow(it, onInteraction) } }
            }
            is HeaderViewData.Overlay ->
                articleHeaderOverlayContent(header, imageContainerHeight, imageHeight, density, onInteraction)
        }
        // Body items come straight after the header items. The scroll index counts one list item
        // per body element.
        articleElementContent(article.body, onInteraction)
        // Added last, so the footer never shifts the index of a body element.
        footerContent(article.footer)
    }
    ArticleLastVisibleElementListener(article, listState)
    // Keyed on content: a new, unequal Content starts the effect again and can scroll again, while
    // an equal one does not.
    LaunchedEffect(content) {
        if (content.loadMoreScrollBehavior == ArticleLoadMoreScrollBehavior.ScrollToFirstLiveBlogMoment) {
            listState.scrollToFirstLiveBlogMoment(article)
        }
    }
}

private suspend fun LazyListState.scrollToFirstLiveBlogMoment(article: ArticleViewData) {
    // indexOfFirst gives -1 when the body holds no moment header; the next line stops the scroll
    // in that case.
    val moment = article.body.indexOfFirst { it is LiveBlogViewData.LiveBlogMomentHeaderViewData }
    if (moment < 0) return
    // For example, a Regular header and a first moment at body index 3 scroll to item 1 + 3 = 4.
    // An Overlay with two otherItems and the same moment scroll to 1 + 2 + 3 = 6.
    val headerItems = when (val header = article.header) {
        is HeaderViewData.Regular -> 1
        is HeaderViewData.Overlay -> 1 + header.otherItems.size
    }
    animateScrollToItem(headerItems + moment)
}

private fun LazyListScope.footerContent(footer: FooterViewData) {
    // Only an Advertorial footer adds an item; every other footer type adds nothing to the list.
    if (footer !is FooterViewData.Advertorial) return
    item {
        val message = footer.infoBanner.message
        // The banner style is chosen for the current AppTheme size class.
        Text(
            text = message.text(resources()),
            style = message.style.get(AppTheme.size),
            modifier = Modifier
                .fillMaxWidth()
                .background(footer.infoBanner.backgroundColor())
                .padding(16.dp),
        )
    }
}

@Composable
private fun InformationPanel(info: BottomInfoViewState.Visible, onInteraction: (ArticleInteraction) -> Unit) {
    // The full-screen box dismisses the panel when tapped and pushes its content to the bottom
    // edge.
    Box(
        Modifier.fillMaxSize().clickable { onInteraction(ArticleInteraction.OnInfoPanelDismiss) },
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundSecondary)
                .padding(16.dp),
        ) {
            Text(info.informationViewData.description, color = AppTheme.colors.textPrimary)
            // A link appears only when the data has an action. Tapping it reports the url, and the
            // view model decides what happens next.
            info.informationViewData.action?.let { action ->
                Text(
                    text = action.label,
                    color = AppTheme.colors.primary,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable { onInteraction(ArticleInteraction.OnLinkClicked(action.url)) },
                )
            }
        }
    }
}
