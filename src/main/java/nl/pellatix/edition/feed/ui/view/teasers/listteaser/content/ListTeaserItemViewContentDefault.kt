/*
 * Renders the text block of a list teaser item in Compose: a one-line label and sublabel row above
 * an optional title that can end in an inline paid-content badge. The public composable picks its
 * vertical padding by whether the item is numbered, draws the label row, then builds the title as
 * an annotated string whose trailing placeholder is filled from an inline content map. Paddings
 * and line heights come from theme dimensions resolved for the current screen size.
 */
package nl.pellatix.edition.feed.ui.view.teasers.listteaser.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.list.teaser.ui.content.fixSpecificSubLabelColor
import nl.pellatix.edition.feed.ui.view.toListTeaserItemLabelString
import nl.pellatix.edition.feed.ui.view.toListTeaserItemSublabelString
import nl.pellatix.edition.feed.ui.view.toListTeaserItemTitleString
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as UiAppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

@Composable
fun ListTeaserItemViewContentDefault(
    item: ListTeaserItem,
    modifier: Modifier,
    isNumbered: Boolean = false,
    isUrgent: Boolean = false,
) {
    // Numbered items use their own top and bottom padding pair; both values are resolved against
    // AppTheme.size.
    val topPadding = if (isNumbered) {
        AppTheme.dimensions.listTeaserItemContentPaddingTopForNumbered.get(AppTheme.size)
    } else {
        AppTheme.dimensions.listTeaserItemContentPaddingTop.get(AppTheme.size)
    }
    val bottomPadding = if (isNumbered) {
        AppTheme.dimensions.listTeaserItemContentPaddingBottomForNumbered.get(AppTheme.size)
    } else {
        AppTheme.dimensions.listTeaserItemContentPaddingBottom.get(AppTheme.size)
    }
    Column(
        modifier = modifier.padding(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is composed even with no label text, so its bottom padding still applies above
        // the title.
        LabelAndSublabelText(item = item)
        // Without a title nothing is drawn below the label row.
        item.title?.let { feedTitle ->
            val paidContent = item.paidContent
            val textStyle = UiAppTheme.typography.listTeaser.calculateItemTitleTextStyle(isNumbered, isUrgent)
            val paidContentAvailable = PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(paidContent)
            val text = buildAnnotatedString {
                withStyle(textStyle.toSpanStyle()) {
                    // The trailing space separates the title from the badge and is appended even
                    // when no badge follows.
                    append(feedTitle.toListTeaserItemTitleString() + " ")
                }
                if (paidContentAvailable) {
                    // This placeholder is drawn only if the inline content map passed to Text
                    // holds an entry under the same id.
                    appendInlineContent("paidBadgeId")
                }
            }
            // The start padding on the icon adds a gap after the title's trailing space.
            val paidBadge = PaidContentBadgeInlineTextHelper.paidInlineContentMap(
                isPaidFlowEnabled = paidContent,
                iconModifier = Modifier.padding(start = 4.dp),
            )

            // lineHeight is passed separately because toSpanStyle keeps only character styling and
            // drops the paragraph-level line height of the title style.
            Text(
                modifier = Modifier.fillMaxWidth(),
                lineHeight = textStyle.lineHeight,
                inlineContent = paidBadge,
                text = text,
            )
        }
    }
}

@Composable
private fun LabelAndSublabelText(
    item: ListTeaserItem,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = AppTheme.dimensions.listTeaserItemFirstLineBottomPadding.get(AppTheme.size),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val label = item.label?.toListTeaserItemLabelString()
        val sublabel = item.subLabel?.toListTeaserItemSublabelString()
        // Either part alone is enough; for example a null label with sublabel "Live" yields only
        // the styled sublabel span.
        val hasLabelOrAlternativeLabel = !label.isNullOrBlank() || !sublabel.isNullOrBlank()
        if (hasLabelOrAlternativeLabel) {
            val text = buildAnnotatedString {
                if (!label.isNullOrBlank()) {
                    withStyle(UiAppTheme.typography.listTeaser.itemLabel.toSpanStyle()) {
                        // The separating space is added even when the sublabel is blank and is not
                        // appended.
                        val labelWithSeparatingSpace = "$label "
                        append(labelWithSeparatingSpace)
                    }
                }
                if (!sublabel.isNullOrBlank()) {
                    val style = UiAppTheme.typography.listTeaser.itemSublabel
                    // Only the color is replaced, through fixSpecificSubLabelColor; the rest of
                    // the sublabel style is kept.
                    withStyle(style.toSpanStyle().copy(color = style.color.fixSpecificSubLabelColor())) {
                        append(sublabel)
                    }
                }
            }
            // Label and sublabel share a single line, so a long pair is cut with an ellipsis
            // instead of wrapping.
            Text(
                text = text,
                lineHeight = AppTheme.dimensions.listTeaserItemFirstLineLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
