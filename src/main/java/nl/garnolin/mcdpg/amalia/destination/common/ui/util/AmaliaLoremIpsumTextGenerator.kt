/*
 * Repeats a fixed 19-word list, separated by single spaces, until the text is long enough, then
 * cuts it.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui.util

/**
 * Filler text for the placeholders that show while a page loads.
 */
object AmaliaLoremIpsumTextGenerator {
    private val words = (
        "lorem ipsum dolor sit amet consectetur adipiscing elit sed do eiusmod tempor incididunt ut labore " +
            "et dolore magna aliqua"
        ).split(' ')

    /**
     * Text of exactly [length] characters, made of whole words where they fit.
     */
    fun generate(length: Int): String {
        val text = StringBuilder()
        var index = 0
        while (text.length < length) {
            if (text.isNotEmpty()) text.append(' ')
            text.append(words[index % words.size])
            index++
        }
        // Cut to the exact length: 8 gives "lorem ip", 0 gives an empty string, and a negative
        // length throws.
        return text.substring(0, length)
    }
}
