/*
 * Draws a basic teaser's intro and turns a title's markup into an AnnotatedString. The intro is a
 * single Text whose colour falls back to the style's colour. The title helper converts the string
 * with convertToClientFormat and lets StringAnnotator fill a builder.
 */
package nl.pellatix.edition.feature.component.teaser.generic

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.style.StringAnnotator
import nl.pellatix.edition.feature.component.style.convertToClientFormat

/**
 * The intro line of a basic teaser; without a colour of its own it takes the style's colour.
 */
@Composable
fun TeaserContentIntro(
    modifier: Modifier = Modifier,
    element: TeaserContentViewData.IntroElement,
    textColor: Color?,
    textStyle: TextStyle,
    textAlign: TextAlign?,
) {
    // The colour comes from the textColor parameter; null uses the style's colour. Overflow ends
    // in an ellipsis once the caller's constraints cut the text.
    Text(
        modifier = modifier,
        text = element.text,
        color = textColor ?: textStyle.color,
        style = textStyle,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * A teaser title with its markup ("**bold**", "*italic*") turned into the title's bold and italic
 * styles.
 */
fun String.toBasicTeaserItemTitleString(): AnnotatedString {
    val builder = AnnotatedString.Builder()
    // The markup is converted first; replaceTags then receives the result with the title-specific
    // styles.
    StringAnnotator(builder).replaceTags(convertToClientFormat(), isTitleSpecific = true)
    // Building after replaceTags captures what it wrote to the builder.
    return builder.toAnnotatedString()
}
