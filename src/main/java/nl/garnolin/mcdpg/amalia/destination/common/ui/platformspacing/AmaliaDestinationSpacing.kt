package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

/**
 * Data class to represent the spacing for the bottom bar overlay
 */
public data class AmaliaDestinationSpacing(
    val bottom: Int = 0
)
