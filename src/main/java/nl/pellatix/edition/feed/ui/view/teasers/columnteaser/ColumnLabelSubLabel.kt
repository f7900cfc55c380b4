/*
 * Draws a column teaser's label and sub-label as one styled text in a full-width row. A
 * paid-content badge can come first in the text. Nothing is drawn inside the row when both the
 * label and the sub-label are null or blank. The label's colour follows a theme flag. The
 * separator before the sub-label depends on the alignment flag and the section type. The text is
 * capped at two lines and ends with an ellipsis when it overflows.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.ui.view.toColumnTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toColumnTeaserSublabelString
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper
import nl.pellatix.edition.ui.components.system.AppTheme as EditionAppTheme

@Composable
fun ColumnLabelSubLabel(
    item: TeaserLabelElement?,
    sectionType: SectionType,
    contentColor: Color?,
    isLabelSubLabelVerticalAligned: Boolean,
    isPaidContent: Boolean,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        val label = item?.label
        val subLabel = item?.subLabel

        if (!label.isNullOrBlank() || !subLabel.isNullOrBlank()) {
            val text = buildAnnotatedString {
                if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(isPaidContent)) {
                    // Compose replaces this placeholder id with the entry under the same key in
                    // the inlineContent map passed to Text below.
                    appendInlineContent("paidBadgeId")
                }
                if (!label.isNullOrBlank()) {
                    val style = AppTheme.typography.columnTeaser.label
                        .toSpanStyle()
                        .let {
                            // When the theme marks label colours as static, the theme colour is
                            // kept. Otherwise contentColor overrides it, and a null contentColor
                            // falls back to the theme colour.
                            if (AppTheme.decorations.isTeaserLabelColorStatic) {
                                it
                            } else {
                                it.copy(color = contentColor ?: it.color)
                            }
                        }
                    withStyle(style = style) {
                        append(label.toColumnTeaserLabelString())
                    }
                }

                if (!subLabel.isNullOrBlank()) {
                    // Unlike the label, the sub-label always takes contentColor when one is given,
                    // whatever the static-colour flag says.
                    withStyle(
                        style = AppTheme.typography.columnTeaser.sublabel.toSpanStyle().copy(
                            color = contentColor ?: AppTheme.typography.columnTeaser.sublabel.color,
                        ),
                    ) {
                        // For label "Opinion", no vertical alignment and a section that is not a
                        // swim-lane rectangle, the result is "Opinion Sub". With vertical
                        // alignment or a swim-lane rectangle it becomes "Opinion" and "Sub" on
                        // separate lines. With no label, the sub-label starts the text with no
                        // separator.
                        val spacing = when {
                            label.isNullOrEmpty() -> ""
                            isLabelSubLabelVerticalAligned || sectionType == SectionType.SWIM_LANE_RECTANGLE -> "\n"
                            else -> " "
                        }
                        append(spacing + subLabel.toColumnTeaserSublabelString())
                    }
                }
            }

            // With a two-line cap, the vertical layout leaves one line each for the label and the
            // sub-label.
            Text(
                text = text,
                modifier = Modifier.padding(
                    top = EditionAppTheme.dimensions.columnTeaserTopPadding.get(EditionAppTheme.size),
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                lineHeight = 16.sp,
                inlineContent = PaidContentBadgeInlineTextHelper.paidInlineContentMap(
                    isPaidContent,
                    Modifier.padding(end = 4.dp),
                ),
            )
        }
    }
}
