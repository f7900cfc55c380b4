/*
 * Rewrites star-based emphasis into the marker syntax that StringAnnotator consumes, then builds
 * an AnnotatedString from it. convertToClientFormat scans left to right and prefers the longest
 * star run: a triple star alternates between "**--" and "--**", a double star stays "**", and a
 * single star becomes "--". Finally the soft-hyphen entity is replaced by the real character.
 */
package nl.pellatix.edition.feature.component.style

import androidx.compose.ui.text.AnnotatedString

/** Markdown text conversion into an annotated string. */
fun String.markdown(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    StringAnnotator(builder)
        .replaceTags(this.convertToClientFormat())
    return builder.toAnnotatedString()
}

private fun String.tripleStar(index: Int): Boolean {
    // This guard keeps index+2 inside the string; for example, a length of 5 allows indexes up to
    // 2.
    if (index >= length - 2) return false
    return (this[index] == '*' &&
            this[index + 1] == '*' &&
            this[index + 2] == '*')
}

private fun String.doubleStar(index: Int): Boolean {
    if (index >= length - 1) return false
    return (this[index] == '*' &&
            this[index + 1] == '*')
}

private fun String.singleStar(index: Int): Boolean {
    if (index >= length) return false
    return this[index] == '*'
}

fun String.convertToClientFormat(): String {
    var isInsideFormattedBlock = false
    return buildString {
        var i = 0
        while (i < this@convertToClientFormat.length) {
            when {
                // Checking triple before double before single matters: "***a***" becomes
                // "**--a--**" rather than a run of separate markers.
                this@convertToClientFormat.tripleStar(i) -> {
                    // Special handling for *** prefix and suffix in different iterations
                    val prefix = if (!isInsideFormattedBlock) "**--" else "--**"
                    append(prefix)
                    isInsideFormattedBlock = !isInsideFormattedBlock
                    i += 3
                    continue // Skip appending any *
                }
                this@convertToClientFormat.doubleStar(i) -> {
                    append("**")
                    i += 2
                    continue // Skip appending any *
                }
                this@convertToClientFormat.singleStar(i) -> {
                    append("--")
                }
                else -> {
                    append(this@convertToClientFormat[i])
                }
            }
            i++
        }
    }.replace("&shy;", "\u00AD")
}
