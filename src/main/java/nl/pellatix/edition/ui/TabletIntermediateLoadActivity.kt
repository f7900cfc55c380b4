/*
 * Shows the load layout and reacts to each state of the view model. An Edition opens the edition
 * viewer without animation and finishes this activity. An Error shows the error dialog, whose
 * buttons come back through the ErrorHandlerDialogCallbacks methods to the view model. A cancelled
 * load finishes the activity. The load itself is started on a fresh start only.
 */
package nl.pellatix.edition.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.domain.editionviewer.EditionWithCurrentPage
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity
import nl.pellatix.edition.viewmodel.LoadEditionViewState
import nl.pellatix.edition.viewmodel.TabletIntermediateLoadViewModel

/**
 * The tablet's start: downloads the edition archive and the edition to show (the deep-linked one,
 * else the latest), then opens it in the edition viewer. A failed load offers a retry.
 */
@AndroidEntryPoint
class TabletIntermediateLoadActivity : Hilt_TabletIntermediateLoadActivity(), ErrorHandlerDialogCallbacks {

    private val viewModel: TabletIntermediateLoadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edition_load)
        viewModel.markOnboardingComplete()
        // Observed with this activity as owner, so states arrive only while it is started, and the
        // last state is delivered again after recreation.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is LoadEditionViewState.Edition -> {
                    startActivity(
                        EditionViewerActivity.createIntent(this, EditionWithCurrentPage(editionArchiveItem = state.edition))
                            .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION),
                    )
                    // Finishing takes the loader off the back stack, so back from the viewer does
                    // not return here.
                    finish()
                }
                is LoadEditionViewState.Error -> state.error.showErrorDialogForActivity(0, this, null)
                LoadEditionViewState.LoadCancelled -> finish()
            }
        }
        // The view model survives recreation with its state, so the load is started on a fresh
        // start only.
        if (savedInstanceState == null) viewModel.setupArchiveItem()
    }

    /**
     * The dialog id is ignored; the view model decides what follows either button.
     */
    override fun onDialogPositiveButtonPressed(dialogId: Int) = viewModel.onErrorAlertPositiveButtonClick()

    override fun onDialogNegativeButtonPressed(dialogId: Int, action: Intent?) = viewModel.onErrorAlertNegativeButtonClick()
}
