/*
 * Hosts the edition screen in a fragment: it builds a ComposeView that renders EditionScreen
 * inside AppTheme, and turns the screen's callbacks into calls on the injected Router or
 * PayWallRouter. Hilt fills the four lateinit fields when the fragment attaches, before
 * onCreateView reads them. newInstance stores the optional edition id in the arguments bundle.
 */
package nl.pellatix.edition.edition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.edition.widget.toRouterClassicEdition
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.ui.components.screensize.rememberWindowSizeClass
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.feature.eom.EomScreenProvider

@AndroidEntryPoint
class EditionFragment : Hilt_EditionFragment() {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var payWallRouter: PayWallRouter

    @Inject
    lateinit var eomScreenProvider: EomScreenProvider

    @Inject
    lateinit var brand: DpgBrand

    /**
     * Scoped to this fragment and created lazily, on first access inside setContent.
     */
    internal val editionViewModel: EditionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition only when the fragment's view lifecycle is destroyed, not when
        // the ComposeView is merely detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme(
                widthSizeClass = rememberWindowSizeClass().widthSizeClass,
                brand = brand,
            ) {
                EditionScreen(
                    eomScreenProvider = eomScreenProvider,
                    editionViewModel = editionViewModel,
                    handleNavigation = { article -> router.navigateTo(requireActivity(), article) },
                    payWallNavigation = ::onPayWallDestinationEvent,
                    onBackClick = { router.navigateTo(requireActivity(), Destination.Home) },
                    onNavigationEvent = ::onNavigationEvent,
                )
            }
        }
    }

    private fun onPayWallDestinationEvent(event: PayWallRouter.Destination) {
        // Runs in lifecycleScope, so the launched navigation is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch { payWallRouter.navigateTo(requireActivity(), event) }
    }

    private fun onNavigationEvent(event: EditionNavigateEvent) {
        // Close finishes the host activity and does nothing once the fragment is detached, while
        // the other branches call requireActivity, which throws in that state.
        when (event) {
            is EditionNavigateEvent.Back -> router.navigateTo(requireActivity(), Destination.Back)
            is EditionNavigateEvent.Settings -> router.navigateTo(requireActivity(), Destination.Settings)
            is EditionNavigateEvent.Search -> router.navigateTo(requireActivity(), Destination.Search)
            is EditionNavigateEvent.Close -> activity?.finish()
            is EditionNavigateEvent.OpenClassicEdition -> router.navigateTo(
                requireActivity(),
                Destination.ClassicNewspaper(event.classicEdition.toRouterClassicEdition()),
            )
        }
    }

    companion object {
        fun newInstance(editionId: String? = null) =
            EditionFragment().apply {
                // A null id is still written under the "edition_id" key as a null value rather
                // than being left out.
                arguments = bundleOf("edition_id" to editionId)
            }
    }
}
