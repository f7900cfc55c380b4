/*
 * Draws the edition archive screen by mapping each EomArchiveScreenState to one composable: a
 * loading indicator, an error view with retry, the header plus edition list, an update-required
 * dialog, or nothing. An instance is passed wherever a composable taking the state is expected,
 * and it holds the view model and callbacks that those branches need. When an edition is tapped, a
 * coroutine in the supplied scope first asks the view model to select that edition, waits, and
 * only then hands the item to the outer listener.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.pellatix.feature.eom.archive.EomArchiveScreenState
import nl.pellatix.feature.eom.archive.EomArchiveViewData
import nl.pellatix.feature.eom.archive.EomArchiveViewModel
import nl.pellatix.ui.widget.UpdateRequiredDialog
import nl.pellatix.ui.widget.eom.LoadingStateEomArchive

/**
 * Implements the composable function type, so the instance itself can be passed as the screen's
 * content lambda. All state comes from the argument; the fields only provide actions.
 */
internal class EditionArchiveMainScreenContent(
    private val archiveViewModel: EomArchiveViewModel,
    private val onUpdateAppButtonClick: () -> Unit,
    private val coco: CoroutineScope,
    private val editionArchiveItemClickListener: (EomArchiveViewData) -> Unit
) : @Composable (EomArchiveScreenState) -> Unit {

    @Composable
    override fun invoke(it: EomArchiveScreenState) {
        when (it) {
            is EomArchiveScreenState.Loading -> {
                LoadingStateEomArchive(
                    modifier = Modifier.padding(all = 16.dp)
                )
            }

            is EomArchiveScreenState.Error -> {
                // Retry is a method reference, so each tap calls fetchArchive again on the same
                // view model.
                EditionArchiveScreens.ErrorState(retryAction = archiveViewModel::fetchArchive)
            }

            is EomArchiveScreenState.Success -> {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 20.dp)
                ) {
                    EditionArchiveScreens.HeaderView()
                    // openEditionId comes from the Success state, so the list can mark the
                    // currently selected edition.
                    EditionArchiveScreens.ItemList(
                        modifier = Modifier.fillMaxSize(),
                        items = it.available,
                        openEditionId = it.selected,
                        editionArchiveItemClickListener = { item ->
                            // Select the edition, wait briefly, then notify the listener
                            coco.launch {
                                // Selection is requested before the listener runs, and the 500 ms
                                // delay holds back the listener. If coco is cancelled during the
                                // delay, the listener is never called.
                                archiveViewModel.selectMobileEdition(item.id)
                                delay(500)
                                editionArchiveItemClickListener(item)
                            }
                        }
                    )
                }
            }

            // UpdateRequired and EmptyArchive are matched without is, by equality with a single
            // object.
            EomArchiveScreenState.UpdateRequired -> {
                UpdateRequiredDialog(
                    context = LocalContext.current,
                    onUpdateAppButtonClick = onUpdateAppButtonClick
                )
            }

            EomArchiveScreenState.EmptyArchive -> {
                // An empty archive draws nothing at all, not even the header.
                Unit
            }
        }
    }
}
