/*
 * Inflates the shared privacy layout and records that the wall was opened. It then builds a
 * consent client for the host activity, hooks that client into the view and asks it for the
 * consent UI.
 */
package nl.pellatix.edition.ui.privacywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.viewmodel.PrivacyConsentViewModel

/**
 * The privacy settings from the menu: shows the consent UI so the reader can change the choice,
 * and closes the screen once it is made (or the consent platform fails).
 */
@AndroidEntryPoint
class MenuPrivacyWallFragment : Hilt_MenuPrivacyWallFragment() {

    /**
     * Fragment-scoped and created through the view-model factory that the Hilt base class
     * supplies.
     */
    private val privacyConsentViewModel: PrivacyConsentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_privacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privacyConsentViewModel.trackPrivacyWallOpen()
        // showIn sets the client's ready and finished callbacks, so it comes before showConsentUi;
        // activity?.finish() does nothing if the fragment is no longer attached when the callback
        // fires.
        privacyConsentViewModel.createClientForActivity(requireActivity()).apply {
            showIn(view)
            showConsentUi { activity?.finish() }
        }
    }
}
