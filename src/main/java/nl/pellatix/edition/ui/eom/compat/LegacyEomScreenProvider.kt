/*
 * Supplies the EOM screens as composable lambdas, and Hilt can inject it through the empty
 * constructor. The archive view wraps EditionArchiveScreens.MainScreen in the white-label theme
 * and sets the default text style, passing the view model and both click handlers straight
 * through. The EOM screen inflates a classic view layout through AndroidViewBinding.
 */
package nl.pellatix.edition.ui.eom.compat

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.viewinterop.AndroidViewBinding
import javax.inject.Inject
import nl.pellatix.edition.databinding.FragmentEomContainerBinding
import nl.pellatix.edition.ui.compose.DpgTheme
import nl.pellatix.edition.ui.compose.WhiteLabelTheme
import nl.pellatix.edition.ui.editionarchive.EditionArchiveScreens
import nl.pellatix.feature.eom.EomScreenProvider
import nl.pellatix.feature.eom.archive.EomArchiveViewData
import nl.pellatix.feature.eom.archive.EomArchiveViewModel

class LegacyEomScreenProvider @Inject constructor() : EomScreenProvider  {
    override fun getEomArchiveView(
        archiveViewModel: EomArchiveViewModel,
        editionArchiveItemClickListener: (EomArchiveViewData) -> Unit,
        onUpdateAppButtonClick: () -> Unit,
    ): @Composable () -> Unit = {
        WhiteLabelTheme.ApplyTheme {
            // Text inside the archive screen that reads LocalTextStyle picks up DpgTheme's default
            // font.
            CompositionLocalProvider(LocalTextStyle provides DpgTheme.getStyle().defaultFont) {
                EditionArchiveScreens.MainScreen(
                    model = archiveViewModel,
                    editionArchiveItemClickListener = editionArchiveItemClickListener,
                    onUpdateAppButtonClick = onUpdateAppButtonClick,
                )
            }
        }
    }

    /**
     * Nothing is inflated until the returned lambda is composed.
     */
    override fun createEomScreen(): @Composable () -> Unit = {
        AndroidViewBinding(FragmentEomContainerBinding::inflate)
    }
}
