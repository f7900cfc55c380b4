/*
 * Renders a teaser's label line as a Row holding an optional icon image and a single styled text
 * of at most two lines. The text is built as one AnnotatedString: an optional paid-content inline
 * badge, then the label span, then the sub-label span, each pushed with its own style and colour.
 * Items from other media get fixed top padding and their own typography with text kept as given.
 * Other items take the caller's modifier, an optional padded background, and brand-dependent
 * casing.
 */
package nl.pellatix.edition.feature.component.teaser.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.teaser.basic.label.BasicTeaserBrandTypography
import nl.pellatix.edition.feature.component.teaser.basic.label.FromOtherMediaTypography
import nl.pellatix.edition.feature.component.utils.toHorizontalArrangement
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feed.domain.model.teaser.extra.PositionAlignment
import nl.pellatix.edition.ui.components.image.ImagePresenter
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

@Composable
@Suppress("CyclomaticComplexMethod")
fun BasicTeaserContentLabelAndSubLabel(
    modifier: Modifier = Modifier,
    item: TeaserContentViewData.LabelElement,
    labelColor: Color?,
    subLabelColor: Color?,
    backgroundColor: Color? = null,
    isPaidContent: Boolean,
    alignment: PositionAlignment?,
) {
    // Items from other media get only a top padding and ignore the passed modifier and background.
    // Other items fill the width when there is no background colour, or else are wrapped in the
    // background with size-dependent padding instead of filling the width.
    val labelModifier = when {
        item.fromOtherMedia -> Modifier.padding(top = Spacing.x100)
        else -> modifier
            .conditional(backgroundColor == null) { fillMaxWidth() }
            .conditional(backgroundColor != null) {
                background(color = backgroundColor!!)
                    .padding(
                        horizontal = AppTheme.dimensions.labelWithBorderHorizontalPadding.get(AppTheme.size),
                        vertical = AppTheme.dimensions.labelWithBorderVerticalPadding.get(AppTheme.size),
                    )
            }
    }

    Row(
        modifier = labelModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = alignment.toHorizontalArrangement(),
    ) {
        // Built inside the Row because building it reads composable theme values.
        val labelAnnotatedString = buildLabelString(
            isPaidContent = isPaidContent,
            isFromOtherMedia = item.fromOtherMedia,
            labelText = item.labelText,
            labelColor = labelColor,
            subLabel = item.subLabel,
            subLabelColor = subLabelColor,
        )
        val labelIconUrl = item.labelIconUrl
        // When an icon URL is present, the icon is drawn before the text with a trailing gap, so
        // text alignment applies only to the space left after it.
        labelIconUrl?.let { url ->
            ImagePresenter(
                image = url,
                modifier = Modifier
                    .padding(end = Spacing.x050)
                    .size(Size.x300),
            )
        }
        val inlineContent = PaidContentBadgeInlineTextHelper.paidInlineContentMap(
            isPaidFlowEnabled = isPaidContent,
            iconModifier = Modifier.padding(end = Spacing.x050),
        )
        // Long labels wrap to a second line and are then cut with an ellipsis.
        Text(
            labelAnnotatedString,
            textAlign = alignment.toTextAlign(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            inlineContent = inlineContent,
        )
    }
}

@Composable
private fun buildLabelString(
    isPaidContent: Boolean,
    isFromOtherMedia: Boolean,
    labelText: String,
    labelColor: Color?,
    subLabel: String?,
    subLabelColor: Color?,
): AnnotatedString {
    return buildAnnotatedString {
        // The badge placeholder goes first so it comes before the label. Compose draws it only if
        // the inlineContent map passed to Text has an entry under this same id; otherwise the spot
        // stays empty.
        if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(isPaidContent)) {
            appendInlineContent("paidBadgeId")
        }

        // A blank label adds no span, so a blank label with a sub-label gives just the sub-label.
        if (labelText.isNotBlank()) {
            pushStyle(
                labelTextStyle(isFromOtherMedia).toSpanStyle().let {
                    when {
                        // When the theme marks label colour as static, the typography colour wins
                        // and labelColor is ignored. Otherwise a null labelColor falls back to the
                        // style's own colour.
                        nl.pellatix.ui.compose.AppTheme.decorations.isTeaserLabelColorStatic -> it
                        else -> it.copy(color = labelColor ?: it.color)
                    }
                }
            )
            val text = if (isFromOtherMedia) labelText
            else labelText.toBasicTeaserLabelString()
            // The trailing space separates label and sub-label only when a sub-label will follow.
            // For example, label "Sport" with sub-label "Live" becomes "Sport Live", or its
            // upper-case form for brands that use it.
            append(if (!subLabel.isNullOrBlank()) "$text " else text)
            pop()
        }
        if (!subLabel.isNullOrBlank()) {
            pushStyle(
                subLabelTextStyle(isFromOtherMedia).toSpanStyle().let {
                    // Unlike the label, the sub-label colour has no static-theme check; a null
                    // subLabelColor keeps the style's colour.
                    it.copy(color = subLabelColor ?: it.color)
                }
            )
            val text = if (isFromOtherMedia) subLabel
            else subLabel.toBasicTeaserLabelString()
            append(text)
            pop()
        }
    }
}

@Composable
private fun labelTextStyle(isFromOtherMedia: Boolean): TextStyle {
    // Other-media items use one style for both label and sub-label, so they differ only by the
    // colour passed in.
    return when {
        isFromOtherMedia -> FromOtherMediaTypography.basicTeaserItemLabelFontStyle()
        else -> BasicTeaserBrandTypography.label
    }
}

@Composable
private fun subLabelTextStyle(isFromOtherMedia: Boolean): TextStyle {
    return when {
        isFromOtherMedia -> FromOtherMediaTypography.basicTeaserItemLabelFontStyle()
        else -> BasicTeaserBrandTypography.subLabel
    }
}

// Some brands show their teaser labels in upper case.
@Composable
fun String.toBasicTeaserLabelString(): String {
    // Because this when is the returned value, it must cover every brand, so a new brand will not
    // compile until it is put in one of the two groups.
    return when (AppTheme.brand) {
        DpgBrand.Volkskrant,
        DpgBrand.Humo,
        DpgBrand.Libelle,
        DpgBrand.Margriet,
        -> uppercase()
        DpgBrand.Parool,
        DpgBrand.DeMorgen,
        DpgBrand.Trouw,
        -> this
    }
}
