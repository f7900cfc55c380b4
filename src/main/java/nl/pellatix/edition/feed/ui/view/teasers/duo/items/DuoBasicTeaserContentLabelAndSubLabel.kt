/*
 * Renders a duo teaser's label and sub-label as one annotated text inside a full-width row, which
 * is placed using the given alignment string. An optional paid-content badge is added first as
 * inline content. It is looked up by id in the map passed as inlineContent. The label and
 * sub-label each take their own theme span style. That style is recoloured with contentColor
 * unless the theme marks label colour as static. The text is limited to two non-wrapping lines and
 * ends in an ellipsis.
 */
package nl.pellatix.edition.feed.ui.view.teasers.duo.items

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

import nl.pellatix.edition.feature.component.teaser.basic.toBasicTeaserLabelString
import nl.pellatix.edition.feature.component.utils.toHorizontalArrangement
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper
import nl.pellatix.edition.ui.components.system.AppTheme as EditionAppTheme

/**
 * A null or blank label or sub-label adds no span. If both are skipped and the badge is
 * unavailable, the text is empty but the row is still laid out.
 */
@Composable
internal fun DuoBasicTeaserContentLabelAndSubLabel(
    modifier: Modifier,
    item: TeaserLabelElement,
    contentColor: Color?,
    isPaidContent: Boolean,
    alignment: String?,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = alignment.toHorizontalArrangement(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = buildAnnotatedString {
                // The placeholder comes before any label so the badge leads the text. Compose
                // fills it only if the inlineContent map has an entry with the same id.
                if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(isPaidContent))
                    appendInlineContent("paidBadgeId")

                // takeIf rejects whitespace-only labels, so they add neither a span nor the
                // trailing space.
                item.label?.takeIf { it.isNotBlank() }?.let {

                    var labelStyle = AppTheme.typography.duoBasicTeaser.label.toSpanStyle()
                    // With a static label colour the theme colour stays. Otherwise contentColor
                    // replaces it, and a null contentColor keeps the theme colour.
                    if (!AppTheme.decorations.isTeaserLabelColorStatic) {
                        labelStyle = labelStyle.copy(
                            color = contentColor ?: labelStyle.color
                        )
                    }

                    withStyle(labelStyle) {
                        // The trailing space keeps the label apart from a sub-label that follows
                        // on the same line.
                        append(it.toBasicTeaserLabelString() + " ")
                    }
                }
                item.subLabel?.takeIf { it.isNotBlank() }?.let {

                    var subLabelStyle = AppTheme.typography.duoBasicTeaser.subLabel.toSpanStyle()

                    if (!AppTheme.decorations.isTeaserLabelColorStatic) {
                        subLabelStyle = subLabelStyle.copy(
                            color = contentColor ?: subLabelStyle.color
                        )
                    }

                    // With softWrap off, the newline here is the only way to reach the second
                    // line. It is used only when subLabelOnNewLine is set and a non-blank label
                    // was written. That gives label, space, newline, sub-label; otherwise the
                    // sub-label follows the space directly.
                    withStyle(subLabelStyle) {
                        append(
                            if (item.subLabelOnNewLine && !item.label.isNullOrBlank()) {
                                "\n" + it.toBasicTeaserLabelString()
                            } else {
                                it.toBasicTeaserLabelString()
                            }
                        )
                    }
                }
            },

            textAlign = alignment.toTextAlign(),

            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,

            inlineContent = PaidContentBadgeInlineTextHelper.paidInlineContentMap(
                isPaidFlowEnabled = isPaidContent,
                iconModifier = Modifier.padding(
                    end = EditionAppTheme.dimensions.duoTeaserPlusLabelLabelInnerPadding.get(EditionAppTheme.size)
                ),
            )
        )
    }
}
