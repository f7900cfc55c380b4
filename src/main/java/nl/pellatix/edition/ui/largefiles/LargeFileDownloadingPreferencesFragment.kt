/*
 * Renders the large-file download preference as a Compose screen fed by the view model's UI model.
 * Each new uiModel value recomposes the screen, a switch change is passed to warnUser, and every
 * resume reports a screen view.
 */
package nl.pellatix.edition.ui.largefiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.ui.compose.composeView
import nl.pellatix.edition.ui.compose.WhiteLabelTheme

/**
 * The large-file download preference: a switch that stores the reader's consent.
 */
@AndroidEntryPoint
class LargeFileDownloadingPreferencesFragment : Hilt_LargeFileDownloadingPreferencesFragment() {

    /**
     * Scoped to this fragment and created through the Hilt factory from the base class.
     */
    private val viewModel: LargeFileDownloadingPreferencesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            WhiteLabelTheme.ApplyTheme {
                // collectAsState without an initial value works only on a StateFlow, so the first
                // composition already has a state to show.
                val viewState by viewModel.uiModel.collectAsState()
                LargeFileDownloadingPreferencesScreen(viewState = viewState, onChange = viewModel::warnUser)
            }
        }

    override fun onResume() {
        super.onResume()
        // Called in onResume, not onCreate, so coming back from another screen is tracked as a new
        // view.
        viewModel.trackScreenViewEvent()
    }
}
