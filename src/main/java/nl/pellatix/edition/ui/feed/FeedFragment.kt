/*
 * Hosts a Compose feed screen inside a fragment, configured only through the argument bundle that
 * newInstance builds. onCreateView reads those arguments and resolves the feed id, letting a
 * runtime-configured path replace the section or list id. It pushes that id into the
 * FeedViewModel, tracks the first screen view and colours the status bar. It then returns a
 * compose view whose FeedScreen callbacks go to the view model or back to this fragment's
 * navigation and paywall handlers. onStart asks the view model to refresh, and onResume re-tracks
 * and bumps the shared ad refresh counter whenever the view model has flagged the feed as resumed.
 */
package nl.pellatix.edition.ui.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.extensions.colorizeStatusBar
import nl.pellatix.edition.R
import nl.pellatix.edition.feed.ui.FeedNavigateEvent
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.feed.ui.view.teasers.FeedAdvertisementRefreshState
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.repositories.FeedType
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.ui.components.screensize.rememberWindowSizeClass
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.compose.composeView
import nl.pellatix.edition.viewmodel.feed.FeedViewModel
import nl.pellatix.network.httpnetwork.ApiHostResolver

@AndroidEntryPoint
open class FeedFragment : Hilt_FeedFragment() {

    @Inject
    lateinit var apiHostResolver: ApiHostResolver

    @Inject
    lateinit var brand: DpgBrand

    @Inject
    lateinit var deeplinkDestinationConverter: DeeplinkDestinationConverter

    @Inject
    lateinit var payWallRouter: PayWallRouter

    @Inject
    lateinit var router: Router

    private val viewModel: FeedViewModel by viewModels()

    /**
     * Falls back to "home" when no tracking name was given, which is always the case for the Today
     * feed because it gets an empty bundle.
     */
    private val trackingName: String
        get() = arguments?.getString(ARG_SCREEN_TRACKING_NAME) ?: "home"

    /**
     * An explicit title string wins over a resource id; Bundle.getInt yields 0 for a missing or
     * null key, so takeIf filters that case and the title becomes null.
     */
    private val screenTitle: String?
        get() = arguments?.getString(ARG_SCREEN_TITLE)
            ?: arguments?.getInt(ARG_SCREEN_TITLE_RESOURCE_ID)
                ?.takeIf { it != 0 }
                ?.let { resourceId ->

                    // Retrieve runtime value for title (as it can be configured)
                    getString(resourceId)
                }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 0 means no path resource was supplied, since getInt returns 0 for a missing key.
        val pathId = arguments?.getInt(PATH_RESOURCE_ID) ?: 0

        // Retrieve string path configured at runtime
        val configuredPath = if (pathId != 0) {
            context?.getString(pathId)
        } else {
            null
        }

        // The configured path replaces the id only when the section key holds a value, so a list
        // feed keeps sectionId null; e.g. a section path "sport" whose path resource resolves to
        // "sport-nl" pushes "sport-nl".
        val sectionId = arguments?.getString(ARG_SECTION_ID)?.let {
            if (configuredPath != null) {
                configuredPath
            } else {
                it
            }
        }
        val listId = arguments?.getString(ARG_LIST_ID)?.let {
            if (configuredPath != null) {
                configuredPath
            } else {
                it
            }
        }

        // newInstance stores only one of the two keys, so normally at most one push happens; for
        // Today both are null and nothing is pushed.
        sectionId?.let { viewModel.pushFeedSegment(it) }
        listId?.let { viewModel.pushListFeed(it) }

        // Tracking here happens only while the view model is still in its Initial state, so a view
        // rebuilt over an already loaded model does not track again; returns are tracked in
        // onResume instead.
        if (viewModel.state.value == FeedState.Initial) {
            viewModel.trackScreenView(trackingName, screenTitle)
        }

        setStatusBarColor()

        return composeView {
            AppTheme(
                widthSizeClass = rememberWindowSizeClass().widthSizeClass,
                brand = brand,
            ) {
                // hasFragmentsInBackStack is also true when the fragment has no activity, because
                // null compared with 0 is unequal.
                FeedScreen(
                    onFeedInteraction = viewModel::onInteraction,
                    onPayWallEvent = ::onPayWallEvent,
                    viewModel = viewModel,
                    title = screenTitle,
                    hasFragmentsInBackStack = activity?.supportFragmentManager?.backStackEntryCount != 0,
                    onToolBarNavigation = viewModel::onToolbarNavigationClick,
                    onFeedPresented = viewModel::planAdRefreshOnReturning,
                    onNavigationEvent = ::onNavigationEvent
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only after the view model raised the flag, and clears it afterwards, so each raise
        // gives exactly one counter increment and one screen view.
        if (viewModel.isFeedResumed) {

            // Change refresh state on resume to enable the ad to refresh
            FeedAdvertisementRefreshState.feedResumeCount += 1

            viewModel.trackScreenView(trackingName, screenTitle)
            viewModel.isFeedResumed = false
        }
    }

    /**
     * Close finishes the activity directly and does nothing when detached; every other branch
     * calls requireActivity, which throws if the fragment has no activity.
     */
    private fun onNavigationEvent(event: FeedNavigateEvent) {
        when (event) {
            FeedNavigateEvent.Back -> router.navigateTo(requireActivity(), Router.Destination.Back)
            FeedNavigateEvent.Close -> activity?.finish()
            FeedNavigateEvent.Search -> router.navigateTo(requireActivity(), Router.Destination.Search)
            FeedNavigateEvent.Settings -> router.navigateTo(requireActivity(), Router.Destination.Settings)
            FeedNavigateEvent.UpdateApp -> router.navigateTo(requireActivity(), Router.Destination.UpdateApp)
            is FeedNavigateEvent.Article -> router.navigateTo(requireActivity(), Router.Destination.Article(articleId = event.id))
            is FeedNavigateEvent.Dossier -> router.navigateTo(requireActivity(), Router.Destination.Dossier(dossierUrl = event.url))
            is FeedNavigateEvent.Game -> router.navigateTo(requireActivity(), Router.Destination.Game(gameOverlay = event.gameOverlay, params = emptyMap()))
            is FeedNavigateEvent.Podcast -> router.navigateTo(requireActivity(), Router.Destination.Podcast(podcastId = event.id))
            is FeedNavigateEvent.Feed -> router.navigateTo(
                requireActivity(),
                Router.Destination.Feed(
                    listId = event.listId, title = event.title, isList = event.isList
                )
            )
            is FeedNavigateEvent.Url -> {
                // An edition deeplink with an id opens the edition screen; any other result,
                // including an edition deeplink without an id, opens the original URL string as a
                // generic Url destination.
                when (val deeplink = deeplinkDestinationConverter.toDeeplink(Uri.parse(event.url))) {
                    is Deeplink.Edition -> {
                        deeplink.editionId?.let { editionId ->
                            router.navigateTo(requireActivity(), Router.Destination.Edition(editionId))
                        } ?: router.navigateTo(requireActivity(), Router.Destination.Url(event.url))
                    }
                    else -> router.navigateTo(requireActivity(), Router.Destination.Url(event.url))
                }
            }
        }
    }

    private fun onPayWallEvent(event: PayWallRouter.Destination) {
        // Runs in lifecycleScope, so the work is cancelled with the fragment, and the activity is
        // checked when the coroutine runs rather than when the event arrives.
        lifecycleScope.launch {
            activity?.let {
                payWallRouter.navigateTo(event = event, activity = it)
            }
        }
    }

    private fun setStatusBarColor() {
        // Colouring is applied only when the boolean resource enables it and a window exists;
        // otherwise the status bar is left unchanged.
        if (resources.getBoolean(R.bool.colorized_toolbars)) {
            activity?.window?.let { window ->
                val statusColor = ContextCompat.getColor(requireContext(), R.color.home_toolbar)
                window.colorizeStatusBar(statusColor)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the visible state, and the view model decides whether a
        // refresh is due.
        viewModel.refreshOnStartIfNeeded()
    }

    companion object {

        private const val ARG_SECTION_ID = "ARG_SECTION_ID"
        private const val ARG_LIST_ID = "ARG_LIST_ID"
        private const val PATH_RESOURCE_ID = "PATH_RESOURCE_ID"
        private const val ARG_SCREEN_TITLE = "ARG_SCREEN_TITLE"
        private const val ARG_SCREEN_TITLE_RESOURCE_ID = "ARG_SCREEN_TITLE_RESOURCE_ID"
        private const val ARG_SCREEN_TRACKING_NAME = "ARG_SCREEN_TRACKING_NAME"

        /**
         * Today gets an empty bundle, so it has no feed id, the title is null and the tracking
         * name is "home". Otherwise isList decides whether the path is stored under the list key
         * or the section key.
         */
        fun newInstance(type: FeedType): FeedFragment = FeedFragment().also { fragment ->
            fragment.arguments = when {
                type == FeedType.Today -> bundleOf()
                type.isList -> createArgsForList(
                    listId = type.path,
                    screenTitle = type.titleString,
                    titleResourceId = type.titleResourceId,
                    pathResourceId = type.pathResourceId,
                    screenTrackingName = type.trackingName,
                )
                else -> createArgsForSection(
                    sectionId = type.path,
                    screenTitle = type.titleString,
                    titleResourceId = type.titleResourceId,
                    pathResourceId = type.pathResourceId,
                    screenTrackingName = type.trackingName,
                )
            }
        }

        /**
         * Null values are stored as they are, and the readers treat a null string or a 0 resource
         * id as absent.
         */
        private fun createArgsForSection(
            sectionId: String?,
            screenTitle: String?,
            titleResourceId: Int?,
            pathResourceId: Int?,
            screenTrackingName: String?,
        ): Bundle {
            return bundleOf(
                ARG_SECTION_ID to sectionId,
                PATH_RESOURCE_ID to pathResourceId,
                ARG_SCREEN_TITLE to screenTitle,
                ARG_SCREEN_TITLE_RESOURCE_ID to titleResourceId,
                ARG_SCREEN_TRACKING_NAME to screenTrackingName
            )
        }

        /**
         * Matches createArgsForSection except that the path goes under ARG_LIST_ID, so
         * onCreateView routes it to pushListFeed.
         */
        private fun createArgsForList(
            listId: String?,
            screenTitle: String?,
            titleResourceId: Int?,
            pathResourceId: Int?,
            screenTrackingName: String?,
        ): Bundle {
            return bundleOf(
                ARG_LIST_ID to listId,
                PATH_RESOURCE_ID to pathResourceId,
                ARG_SCREEN_TITLE to screenTitle,
                ARG_SCREEN_TITLE_RESOURCE_ID to titleResourceId,
                ARG_SCREEN_TRACKING_NAME to screenTrackingName
            )
        }
    }
}
