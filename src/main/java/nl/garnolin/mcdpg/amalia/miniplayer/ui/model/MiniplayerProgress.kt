package nl.garnolin.mcdpg.amalia.miniplayer.ui.model

/**
 * Progress shown by the miniplayer, either unknown or a known fraction.
 */
sealed interface MiniplayerProgress {

    /**
     * Indicates an undetermined progress.
     */
    object Infinite : MiniplayerProgress

    /**
     * Indicates a determined progress.
     *
     * @property fraction The fraction of the progress.
     */
    data class Finite(val fraction: Float) : MiniplayerProgress
}
