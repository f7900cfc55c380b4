/*
 * Shows a teaser's label and sublabel run together in one Text that wraps to at most two lines and
 * ends in an ellipsis. Each part becomes its own styled span only when it has non-blank text. The
 * label span takes contentColor when one is given, and otherwise the label typography colour. The
 * sublabel span always keeps its own typography style.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.ui.view.toColumnTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toColumnTeaserSublabelString
import nl.pellatix.ui.compose.AppTheme

@Composable
fun ColumnTeaserLabelSublabelHorizontal(
    labelElement: TeaserLabelElement? = null,
    contentColor: Color? = null,
    textAlign: TextAlign
) {
    val label = labelElement?.label
    val subLabel = labelElement?.subLabel

    // A null field and a blank field both count as absent, so when neither has visible text
    // nothing is emitted and no empty Text takes up space.
    val shouldInflate = (label?.isNotBlank() == true) || (subLabel?.isNotBlank() == true)

    if (shouldInflate) {
        val labelImpl = if (label != null && label.isNotBlank()) {
            buildAnnotatedString {
                withStyle(
                    style = AppTheme.typography.columnTeaser.label.toSpanStyle().copy(
                        color = contentColor ?: AppTheme.typography.columnTeaser.label.color
                    )
                ) {
                    // The trailing space separates the label from the sublabel. It is appended
                    // even when no sublabel follows.
                    append("${label.toColumnTeaserLabelString()} ")
                }
            }
        } else {
            null
        }

        val sublabelImpl = if (subLabel != null && subLabel.isNotBlank()) {
            buildAnnotatedString {
                // contentColor is not applied here, so the sublabel always uses the colour from
                // its typography style.
                withStyle(style = AppTheme.typography.columnTeaser.sublabel.toSpanStyle()) {
                    append(subLabel.toColumnTeaserSublabelString())
                }
            }
        } else {
            null
        }
        // A label alone gives "label " in one span. Both parts give "label sublabel" in two
        // differently styled spans.
        val text = buildAnnotatedString {
            labelImpl?.let { label -> append(label) }
            sublabelImpl?.let { sublabel -> append(sublabel) }
        }
        Text(
            text = text,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
