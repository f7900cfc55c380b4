package nl.garnolin.mcdpg.amalia.overlay.ui.style

/**
 * A subset of [AmaliaOverlayStyle] focused on tablet-specific presentation modes.
 *
 * These are used when running on larger form factors where the default bottom sheet
 * presentation might not be ideal.
 */
enum class AmaliaOverlayTabletStyle {
    /**
     * Each constant maps one-to-one onto an AmaliaOverlayStyle object in the factory, so a new
     * constant needs a matching branch there.
     */
    Modal,
    Fullscreen
}
