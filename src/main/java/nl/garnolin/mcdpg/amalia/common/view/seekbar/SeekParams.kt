package nl.garnolin.mcdpg.amalia.common.view.seekbar

/**
 * A change of an [MCDPGSeekbar]'s progress; [fromUser] tells a drag apart from a change set in code.
 */
data class SeekParams(
    val seekBar: MCDPGSeekbar,
    val progress: Long,
    val fromUser: Boolean,
)
