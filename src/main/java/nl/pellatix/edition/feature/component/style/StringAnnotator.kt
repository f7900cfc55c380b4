/*
 * Copies text into the shared AnnotatedString builder, dropping paired markers and turning the
 * text between them into bold or italic spans.
 */
package nl.pellatix.edition.feature.component.style

import androidx.compose.ui.text.AnnotatedString
import nl.pellatix.ui.compose.BrandedMarkdownStyles

class StringAnnotator(
    val builder: AnnotatedString.Builder,
) {
    /**
     * Appends [input] to the builder, turning text between `**` pairs into bold
     * and text between `--` pairs into italic.
     */
    fun replaceTags(
        input: String,
        isTitleSpecific: Boolean = false,
    ) {
        val stepper = StringStepper(input)
        // Bold and italic are tracked separately, so their spans may overlap; a marker left
        // unpaired at the end adds no style.
        val boldMarker = TagMarker()
        val italicMarker = TagMarker()
        stepper.walk { string, skipper ->
            val index = builder.length
            if (string.startsWith("**")) {
                boldMarker.mark(index) { start, end ->
                    val style = when (isTitleSpecific) {
                        true -> BrandedMarkdownStyles.boldInTitle
                        false -> BrandedMarkdownStyles.bold
                    }
                    builder.addStyle(style, start, end)
                }
                skipper.invoke(2)
            } else if (string.startsWith("--")) {
                italicMarker.mark(index) { start, end ->
                    builder.addStyle(BrandedMarkdownStyles.italic, start, end)
                }
                skipper.invoke(2)
            } else {
                // A lone asterisk or dash is copied like any other character.
                builder.append(string[0])
                skipper.invoke(1)
            }
        }
    }
}
