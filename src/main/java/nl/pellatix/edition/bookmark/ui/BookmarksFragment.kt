/*
 * Hosts the bookmarks screen as Compose content inside a Hilt-injected fragment and turns the
 * screen's navigation events into router calls or back-stack pops. onCreateView builds a
 * ComposeView themed with the injected brand and passes onNavigateEvent down to BookmarksScreen.
 * onNavigateEvent handles Close and Login itself and hands list taps to onListNavigation, which
 * maps each teaser destination to a router destination. The injected fields are read only inside
 * these callbacks, after injection has run, and the view model supplies the login state.
 */
package nl.pellatix.edition.bookmark.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.bookmark.BookmarksNavigateEvent
import nl.pellatix.edition.bookmark.BookmarksViewModel
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.ui.components.system.AppTheme

@AndroidEntryPoint
public class BookmarksFragment : Hilt_BookmarksFragment() {

    @Inject
    internal lateinit var brand: DpgBrand

    @Inject
    internal lateinit var router: Router

    private val viewModel: BookmarksViewModel by viewModels()

    /**
     * Articles are routed by short id, while dossiers and URLs are routed by external URL. Game
     * and Unknown teasers are only logged, so tapping one on this page shows nothing to the user.
     */
    private fun onListNavigation(listNavigation: TeaserDestination) = when (listNavigation) {
        is TeaserDestination.Article -> {
            router.navigateTo(requireActivity(), Destination.Article(listNavigation.shortId))
        }
        is TeaserDestination.Dossier -> {
            router.navigateTo(requireActivity(), Destination.Dossier(listNavigation.externalUrl))
        }
        is TeaserDestination.Url -> {
            router.navigateTo(requireActivity(), Destination.Url(listNavigation.externalUrl))
        }
        is TeaserDestination.Game, TeaserDestination.Unknown -> {
            Tolbaaken.logError(
                message = "Unsupported list navigation: $listNavigation on bookmarks page.",
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle is destroyed, not the
            // fragment's, so it is rebuilt whenever the view is recreated, for example after
            // returning from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(brand = brand) {
                    BookmarksScreen(
                        onNavigateEvent = ::onNavigateEvent
                    )
                }
            }
        }
    }

    private fun onNavigateEvent(event: BookmarksNavigateEvent) {
        when (event) {
            BookmarksNavigateEvent.Close -> {
                // Close pops the top entry of the activity's fragment back stack and does not
                // finish the hosting activity.
                requireActivity().supportFragmentManager.popBackStack()
            }

            BookmarksNavigateEvent.Login -> {
                // isLoggedIn is read from the view model at click time, so the login destination
                // gets the state current at that moment.
                router.navigateTo(
                    activity = requireActivity(),
                    destination = Destination.Login(
                        onboardingFlow = false,
                        isLoggedIn = viewModel.isLoggedIn(),
                    ),
                )
            }

            is BookmarksNavigateEvent.Default -> onListNavigation(event.listNavigation)
        }
    }
}
