/*
 * Shows the edition archive in a Compose view, using a view model and router supplied by Hilt.
 * When an archive item is clicked, the item goes to the settable listener first, and then the view
 * model selects that mobile edition. Each resume tracks one screen view.
 */
package nl.pellatix.edition.ui.editionarchive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.pellatix.common.annotation.TabletUsage
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.compose.setThemedContent
import nl.pellatix.feature.eom.archive.EomArchiveViewData
import nl.pellatix.feature.eom.archive.EomArchiveViewModel

@TabletUsage
@AndroidEntryPoint
class ComposeEditionArchiveFragment : Hilt_ComposeEditionArchiveFragment() {

    @Inject
    lateinit var router: Router

    private val viewModel: EomArchiveViewModel by viewModels()

    /**
     * Defaults to a no-op. The click lambda reads this property at click time, so reassigning it
     * after the view is created still takes effect.
     */
    var editionArchiveItemClickListener: (EomArchiveViewData) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setThemedContent {
                // The update button navigates only while an activity is attached; otherwise the
                // click is ignored.
                EditionArchiveScreens.MainScreen(
                    viewModel,
                    editionArchiveItemClickListener = { item ->
                        editionArchiveItemClickListener(item)
                        viewModel.selectMobileEdition(item.id)
                    },
                    onUpdateAppButtonClick = { activity?.let { router.navigateTo(it, Router.Destination.UpdateApp) } },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen tracks another view.
        viewModel.trackArchiveScreenViewEvent()
    }
}
