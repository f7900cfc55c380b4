package nl.garnolin.mcdpg.amalia.audio.playback.util.seekbar.state

/**
 * Defines the state of the audio seekbar.
 *
 * @param isThumbVisible Indicates if the thumb is visible or hidden.
 * @param isSeekEnabled Indicates if the seekbar can be interacted with.
 * @param max The maximum value of the seekbar (total duration).
 * @param progress The current progress of the seekbar.
 * @param secondaryProgress Indicates what amount of the seekbar has been buffered.
 */
/** @suppress */
data class SeekbarViewState(
    val isThumbVisible: Boolean = false,
    val isSeekEnabled: Boolean = false,
    val max: Float = 0f,
    val progress: Float = 0F,
    val secondaryProgress: Float = 0F
)
