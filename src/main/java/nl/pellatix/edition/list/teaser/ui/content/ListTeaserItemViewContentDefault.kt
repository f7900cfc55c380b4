/*
 * Renders the text block of a list teaser item: a single-line label and sublabel row, followed by
 * an optional title that can end with an inline paid-content badge. Top and bottom padding depend
 * on whether the item is numbered and on the current AppTheme.size. The sublabel's colour passes
 * through fixSpecificSubLabelColor, which swaps one exact colour for another in dark mode.
 */
package nl.pellatix.edition.list.teaser.ui.content

import android.graphics.Color as AndroidColor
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as UiAppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

@Composable
fun ListTeaserItemViewContentDefault(
    viewData: ListTeaserItemViewData,
    modifier: Modifier
) {
    // Numbered items use their own pair of top and bottom paddings, and each value is resolved for
    // the current screen size through get.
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
            bottom = paddingBottom
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label row is always composed, so its bottom padding stays even when no label is
        // shown or the title is null.
        LabelAndSubLabelText(viewData)

        viewData.title?.let {
            val typography = UiAppTheme.typography.listTeaser
            val titleTextStyle =
                typography.calculateItemTitleTextStyle(viewData.isNumbered, viewData.isUrgent)

            // Text finds the placeholder by looking up this id in inlineContent, so it must equal
            // the key used in the map from paidInlineContentMap.
            val paidContentInlineId = "paidBadgeId"
            val annotatedString = buildAnnotatedString {
                withStyle(titleTextStyle.toSpanStyle()) {
                    // The trailing space is appended even when no badge follows, and it keeps the
                    // title apart from the badge when one does.
                    append("$it ")
                }
                // The placeholder and the map are both derived from viewData.isPaidContent, which
                // keeps them in step.
                if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(viewData.isPaidContent)) {
                    appendInlineContent(paidContentInlineId)
                }
            }
            val inlineContentMap = PaidContentBadgeInlineTextHelper.paidInlineContentMap(
                viewData.isPaidContent,
                Modifier.padding(start = 4.dp)
            )

            // Colour, weight and size reach the text through the span style, but line height is
            // not a span property, so it is passed to Text separately.
            Text(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = titleTextStyle.lineHeight,
                inlineContent = inlineContentMap
            )
        }
    }
}

@Composable
private fun LabelAndSubLabelText(
    viewData: ListTeaserItemViewData
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = AppTheme.dimensions.listTeaserItemFirstLineBottomPadding.get(AppTheme.size)
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // With both flags false no Text is emitted, but the padded Row still occupies the first
        // line.
        if (viewData.showLabel || viewData.showSubLabel) {
            Text(
                text = buildAnnotatedString {
                    if (viewData.showLabel) {
                        val typography = UiAppTheme.typography.listTeaser
                        withStyle(typography.itemLabel.toSpanStyle()) {
                            // The trailing space separates the label from a following sublabel.
                            append("${viewData.label} ")
                        }
                    }

                    if (viewData.showSubLabel) {
                        val typography = UiAppTheme.typography.listTeaser
                        // Only the colour is replaced, so the rest of the sublabel style stays as
                        // it is.
                        withStyle(
                            typography.itemSublabel
                                .toSpanStyle()
                                .copy(
                                    color = typography.itemSublabel.color.fixSpecificSubLabelColor()
                                )
                        ) {
                            append(viewData.subLabel)
                        }
                    }
                },
                lineHeight = AppTheme.dimensions.listTeaserItemFirstLineLineHeight,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * The check compares ARGB ints, so only an exact match that also has full opacity is replaced;
 * parseColor gives six-digit hex full alpha. In light mode, or for any other colour, the receiver
 * is returned unchanged.
 */
fun Color.fixSpecificSubLabelColor(): Color {
    return if (isDarkModeEnabled() && toArgb() == Color(AndroidColor.parseColor("#005693")).toArgb()) {
        // overwrite color #005693 in dark mode
        Color(AndroidColor.parseColor("#99BBD4"))
    } else {
        this
    }
}
