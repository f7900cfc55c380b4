/*
 * Renders a teaser's text block as a top-aligned column whose top and bottom padding depend on
 * whether the item is numbered. The first line is either a short thick divider, for urgent items,
 * or a one-line label and sub-label. The title follows, with an inline paid-content badge when the
 * helper reports one is available. Spacing values are resolved for the current screen size through
 * AppTheme.size.
 */
package nl.pellatix.edition.list.teaser.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as UiAppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

/**
 * View displaying the content of a teaser, showing a short divider instead of the label line when urgent.
 */
@Composable
fun ListTeaserItemViewContentShortDividerWhenUrgent(
    viewData: ListTeaserItemViewData,
    modifier: Modifier,
) {
    // Numbered items use their own padding pair; both the top and bottom values switch on the same
    // flag.
    val paddingTop = if (viewData.isNumbered) {
        AppTheme.dimensions.listTeaserItemContentPaddingTopForNumbered.get(AppTheme.size)
    } else {
        AppTheme.dimensions.listTeaserItemContentPaddingTop.get(AppTheme.size)
    }

    val paddingBottom = if (viewData.isNumbered) {
        AppTheme.dimensions.listTeaserItemContentPaddingBottomForNumbered.get(AppTheme.size)
    } else {
        AppTheme.dimensions.listTeaserItemContentPaddingBottom.get(AppTheme.size)
    }

    Column(
        modifier = modifier.padding(
            top = paddingTop,
            bottom = paddingBottom,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        if (viewData.isUrgent) {
            // Width is set before padding, so the bar is 32dp wide and the 8dp sits below it: 5dp
            // thickness plus 8dp gives 13dp of height before the title.
            Divider(
                modifier = Modifier
                    .width(32.dp)
                    .padding(bottom = 8.dp),
                color = AppTheme.colors.textPrimary,
                thickness = 5.dp,
                startIndent = 0.dp
            )
        } else {
            LabelAndSubLabelText(viewData)
        }

        // Without a title, only the divider or label line is shown.
        viewData.title?.let { title ->
            val titleTextStyle = UiAppTheme.typography.listTeaser
                .calculateItemTitleTextStyle(isNumbered = viewData.isNumbered, isUrgent = viewData.isUrgent)

            // Title followed by a space, then the paid badge when available
            val annotatedString = buildAnnotatedString {
                // toSpanStyle keeps only character styling and drops paragraph settings such as
                // line height, which is why lineHeight is passed to Text separately below.
                withStyle(titleTextStyle.toSpanStyle()) {
                    // The trailing space keeps the badge off the last word; it is appended even
                    // when no badge follows.
                    append("$title ")
                }
                if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(viewData.isPaidContent)) {
                    // This id has to match a key in the map from paidInlineContentMap, since the
                    // badge content is looked up by it.
                    appendInlineContent("paidBadgeId")
                }
            }
            val inlineContentMap = PaidContentBadgeInlineTextHelper.paidInlineContentMap(viewData.isPaidContent)

            Text(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = titleTextStyle.lineHeight,
                inlineContent = inlineContentMap,
            )
        }
    }
}

@Composable
private fun LabelAndSubLabelText(data: ListTeaserItemViewData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = AppTheme.dimensions.listTeaserItemFirstLineBottomPadding
                    .get(AppTheme.size)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // When neither flag is set, the Row is still emitted and still adds its bottom padding
        // under an empty line.
        if (data.showLabel || data.showSubLabel) {
            val annotatedString = buildAnnotatedString {
                if (data.showLabel) {
                    withStyle(
                        UiAppTheme.typography.listTeaser.itemLabel.toSpanStyle(),
                        ) {
                        // The trailing space separates the label from the sub-label; it is
                        // appended even when no sub-label follows.
                        append("${data.label} ")
                    }
                }
                if (data.showSubLabel) {
                    withStyle(
                        UiAppTheme.typography.listTeaser.itemSublabel.toSpanStyle(),
                    ) {
                        append(data.subLabel)
                    }
                }
            }
            // Label and sub-label share one line, so a long label pushes the sub-label into the
            // ellipsis.
            Text(
                text = annotatedString,
                lineHeight = AppTheme.dimensions.listTeaserItemFirstLineLineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
