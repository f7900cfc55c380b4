/*
 * Declares how the app obtains composable content: one builds the main screen, the other returns
 * the archive view from a view model and callbacks.
 */
package nl.pellatix.feature.eom

import androidx.compose.runtime.Composable
import nl.pellatix.feature.eom.archive.EomArchiveViewData
import nl.pellatix.feature.eom.archive.EomArchiveViewModel

interface EomScreenProvider {

    fun createEomScreen(): @Composable () -> Unit

    /**
     * The caller supplies the click and update-app actions, and the result is a lambda to invoke
     * inside composition.
     */
    fun getEomArchiveView(
        archiveViewModel: EomArchiveViewModel,
        editionArchiveItemClickListener: (EomArchiveViewData) -> Unit,
        onUpdateAppButtonClick: () -> Unit,
    ): @Composable () -> Unit

}
