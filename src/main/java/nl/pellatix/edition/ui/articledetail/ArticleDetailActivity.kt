/*
 * A fresh start opens a new advertising page view and puts an ArticleDetailFragment for the
 * intent's route arguments into the fragment container; after recreation, the fragment manager
 * restores that fragment. Every create sets the orientation from the app's configuration, draws
 * the toolbar onboarding screen, builds the bookmark onboarding overlay, and starts collecting the
 * view model's share and bookmark onboarding events in lifecycleScope. finish() swaps in the exit
 * animation from the same configuration.
 */
package nl.pellatix.edition.ui.articledetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.bookmark.onboarding.BookmarkOnboardingScreen
import nl.pellatix.edition.component.toolbar.ui.ArticleToolbarOnboardingScreen
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.articledetail.deeplink.ArticleDetailActivityConfiguration
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.edition.ui.components.screensize.rememberWindowSizeClass
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.viewmodel.ArticleDetailViewModel
import nl.pellatix.ui.AppFeatureProvider

/**
 * One article of the React Native article detail ("ArticleDetail" component) with the article
 * toolbar and the bookmarking onboarding; the Live and Edition apps each have their subclass.
 */
@AndroidEntryPoint
abstract class ArticleDetailActivity : Hilt_ArticleDetailActivity() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var brand: DpgBrand

    @Inject
    lateinit var generateAdvertisementPageViewIdUseCase: GenerateAdvertisementPageViewIdUseCase

    @Inject
    lateinit var getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase

    internal val viewModel: ArticleDetailViewModel by viewModels()

    /**
     * Lazy, so AppFeatureProvider.resolve runs on first use in onCreate, once the activity can
     * serve as its context.
     */
    private val configuration by lazy { ArticleDetailActivityConfiguration.getInstance(AppFeatureProvider.resolve(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = configuration.getOrientation
        setContentView(R.layout.activity_article_detail)
        if (savedInstanceState == null) {
            // Each opened article is a new page view for the ads on it.
            generateAdvertisementPageViewIdUseCase(PageViewType.Article)
            // A missing route argument throws IllegalArgumentException; createIntent always puts
            // it.
            val arguments = requireNotNull(intent.getParcelableExtra<ArticleDetailRouteArguments>(EXTRA_ROUTE_ARGUMENTS))
            supportFragmentManager.commit {
                replace(
                    R.id.fragment_container,
                    ArticleDetailFragment.newInstance(ArticleDetailData("", 0, arguments, 0, 0)),
                )
            }
        }
        // Set on every create, since the toolbar's content is not restored with the fragment. The
        // toolbar gets the view model's close and action handlers.
        findViewById<ComposeView>(R.id.compose_view)!!.setThemedContent {
            ArticleToolbarOnboardingScreen(viewModel, viewModel::onCloseClicked, viewModel::onToolbarActionClicked)
        }
        // Runs on every create, because its state holders are local to the call and must be
        // rebuilt with the new views.
        showBookmarkingOnboarding()
        lifecycleScope.launch {
            // Collected until the activity is destroyed; each share event goes to the router as a
            // Share destination.
            viewModel.toolbarShareEvent.asFlow().collect { router.navigateTo(this@ArticleDetailActivity, Router.Destination.Share(it)) }
        }
    }

    private fun showBookmarkingOnboarding() {
        val container = findViewById<ComposeView>(R.id.bookmark_onboarding)!!
        // Both states exist only in this method's closures: the event collector writes them and
        // the Compose screen reads them, so each change recomposes the overlay.
        val isUserLoggedIn = mutableStateOf(false)
        val isVisible = mutableStateOf(false)
        // The article's container view is handed to BookmarkingOnboardingContent as the view to
        // draw behind the blur.
        val articleView = findViewById<View>(R.id.fragment_container)!!
        // The onboarding screen is themed with the injected brand and the current window width
        // class.
        container.setThemedContent {
            AppTheme(widthSizeClass = rememberWindowSizeClass().widthSizeClass, brand = brand) {
                BookmarkOnboardingScreen(
                    visible = isVisible.value,
                    isUserLogin = isUserLoggedIn.value,
                    backgroundBlurView = { BookmarkingOnboardingContent(isVisible, this, articleView) },
                    onLoginClick = { router.navigateTo(this, Router.Destination.Login(false, isUserLoggedIn.value)) },
                    onCloseClick = { isVisible.value = false },
                )
            }
        }
        lifecycleScope.launch {
            // Each bookmark onboarding event updates the login and visibility states through
            // BookmarkingOnboardingEventCollector.
            viewModel.bookmarkOnboardingRequiredEvent.collect(BookmarkingOnboardingEventCollector(isUserLoggedIn, isVisible))
        }
        lifecycleScope.launch {
            // snapshotFlow emits the initial false, then every distinct new value, so the
            // container is animated once at start and again on each show or hide.
            snapshotFlow { isVisible.value }.collect { animateBookmarkingOnboardingContainer(container, isVisible) }
        }
    }

    override fun finish() {
        super.finish()
        // Comes after super.finish(). An enter animation of 0 means no animation for the screen
        // that appears next.
        overridePendingTransition(0, configuration.finishAnimationResource)
    }

    companion object {
        /**
         * Read back in onCreate; without it onCreate throws when the activity is first created.
         */
        private const val EXTRA_ROUTE_ARGUMENTS = "article_route_arguments"
        private const val EXTRA_PARENT_EDITION_ID = "parent_edition_id"

        /** The article was opened from an edition: its pages read the edition's id. */
        fun addParentEditionIdToIntent(intent: Intent, editionId: String?): Intent =
            intent.putExtra(EXTRA_PARENT_EDITION_ID, editionId)

        internal fun createIntent(context: Context, activityClass: Class<out ArticleDetailActivity>, arguments: ArticleDetailRouteArguments): Intent =
            Intent(context, activityClass).putExtra(EXTRA_ROUTE_ARGUMENTS, arguments as Parcelable)
    }
}
