/*
 * Attaches two callbacks to a ConsentClient that swap the progress bar and the platform's view
 * inside the privacy layout. requireViewById throws if the root lacks either id, so any layout
 * used here must contain both.
 */
package nl.pellatix.edition.ui.privacywall

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.isVisible
import nl.pellatix.edition.R

/**
 * Shows the consent platform's UI inside a privacy-wall layout (fragment_privacy): the progress
 * shows until the platform hands out its view, which then takes the container until it finishes.
 */
internal fun ConsentClient.showIn(root: View) {
    val container = root.requireViewById<ViewGroup>(R.id.frm_sourcepoint_container)
    val progress = root.requireViewById<ProgressBar>(R.id.progress)
    // The view is removed from any earlier parent first, because addView throws for a view that
    // already has a parent.
    onConsentUiReadyCallback = { view ->
        progress.isVisible = false
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }
    onConsentUiFinishedCallback = { view ->
        container.removeView(view)
        progress.isVisible = true
    }
}
