package nl.garnolin.mcdpg.amalia.overlay.ui.style

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A sealed interface representing the different styles of an Amalia Overlay.
 *
 * Each style describes the presentation mode (e.g. modal, bottom sheet, fullscreen)
 * and includes any configurable properties specific to that style.
 *
 * Implementations are [Parcelable] for saving and restoring.
 */
sealed interface AmaliaOverlayStyle : Parcelable {
    /**
     * A modal overlay style.
     */
    @Parcelize
    object Modal : AmaliaOverlayStyle

    /**
     * A bottom sheet overlay style.
     *
     * Slides up from the bottom of the screen. Can optionally be draggable.
     *
     * @property isDraggable Whether the bottom sheet can be dragged.
     */
    @Parcelize
    data class BottomSheet(
        val isDraggable: Boolean,
    ) : AmaliaOverlayStyle

    /**
     * A fullscreen overlay style.
     */
    @Parcelize
    object Fullscreen : AmaliaOverlayStyle
}
