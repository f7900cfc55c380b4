package nl.garnolin.mcdpg.amalia.overlay.ext

import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayCloseListener

/**
 * The overlay this fragment is shown in: the nearest parent fragment that closes overlays, else
 * the activity when it does; null when the fragment is not in an overlay.
 */
fun Fragment.findOverlayCloseListener(): AmaliaOverlayCloseListener? =
    generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<AmaliaOverlayCloseListener>()
        .firstOrNull()
        ?: activity as? AmaliaOverlayCloseListener
