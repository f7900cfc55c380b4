/*
 * Converts PlaybackOptions to and from a compact string: one letter per nullable flag (T true, F
 * false, U null), a fixed U in the fourth slot, then an underscore and the brand. Parsing reads
 * only the text before the first underscore, so the brand is not read back.
 */
package nl.garnolin.mcdpg.amalia.player.common.playbackoptions

import nl.garnolin.mcdpg.amalia.model.PlaybackOptions

internal object TufTufConverter {

    /**
     * Example: autoPlay true, autoMute null, singlePlay false, sticky true and brand x give
     * "TUFUT_x".
     */
    fun toTufTuf(option: PlaybackOptions): String =
        "" + when (option.autoPlay) {
            true -> "T"
            false -> "F"
            null -> "U"
        } + when (option.autoMute) {
            true -> "T"
            false -> "F"
            null -> "U"
        } + when (option.singlePlay) {
            true -> "T"
            false -> "F"
            null -> "U"
        } + "U" + when (option.sticky) {
            true -> "T"
            false -> "F"
            null -> "U"
        } + "_" + option.brand

    fun fromTufTuf(configuration: String): PlaybackOptions {

        fun Char.toBoolean() = when (this) {
            'U', 'u' -> null
            'F', 'f' -> false
            'T', 't' -> true
            else -> null
        }

        val playbackOptionsString = configuration.substringBefore("_")

        // A prefix that is not exactly five T, F or U letters, in either case, yields default
        // options.
        if (!playbackOptionsString.isTufTuf()) return PlaybackOptions()

        // Index 3 is skipped because it holds the fixed U that toTufTuf writes.
        return PlaybackOptions(
            playbackOptionsString[0].toBoolean(), // autoplay
            playbackOptionsString[1].toBoolean(), // automute
            playbackOptionsString[2].toBoolean(), // singlePlay
            playbackOptionsString[4].toBoolean() // sticky
        )
    }

    private fun String.isTufTuf() = length == 5 && all { it in listOf('T', 't', 'U', 'u', 'F', 'f') }
}
