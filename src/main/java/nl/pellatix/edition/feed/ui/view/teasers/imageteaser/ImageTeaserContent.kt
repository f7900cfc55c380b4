/*
 * Lays out the text block of an image teaser as a row that can have a gradient background. A left
 * spacer, a content column and a right spacer share the row by weight, which sets the column's
 * horizontal position. ImageTeaserContent reads the teaser's text settings and gets the two spacer
 * weights from calculateSpacersWeights, using the title width fraction and the position. The
 * column draws LabelAndSublabelText above the title. Colours arrive as strings parsed by
 * android.graphics.Color.parseColor, and the title's font family is swapped according to its
 * typography set name.
 */
package nl.pellatix.edition.feed.ui.view.teasers.imageteaser

import androidx.compose.foundation.background
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import kotlin.Pair

import nl.pellatix.edition.feature.component.teaser.basic.label.overrideFontFamily
import nl.pellatix.edition.feature.component.utils.backgroundGradient
import nl.pellatix.edition.feature.component.utils.horizontalAlignment
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feed.domain.model.teaser.extra.ContentAlignment
import nl.pellatix.edition.feed.domain.model.teaser.single.ImageTeaser
import nl.pellatix.edition.feed.ui.view.toImageTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toImageTeaserSublabelString
import nl.pellatix.edition.feed.ui.view.toImageTeaserTitleString
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme as SystemAppTheme
import nl.pellatix.ui.compose.AppTheme
import nl.pellatix.ui.utils.PaidContentBadgeInlineTextHelper

@Composable
fun ImageTeaserContent(
    modifier: Modifier = Modifier,
    item: ImageTeaser,
    verticalAlignment: Alignment.Vertical,
) {
    val itemText = item.text
    val title = itemText?.title
    // The title width is a fraction of the row; when the text or the title is missing it falls
    // back to 1, meaning full width with no spare space for spacers.
    val contentWidth = (title?.width ?: 1f).toFloat()

    // A width of zero or below draws nothing at all, not even the gradient background.
    if (contentWidth > 0) {
        val textAlignment = itemText?.alignment.toTextAlign()
        val horizontalAlignment = itemText?.position.horizontalAlignment
        // For example, a width of 0.6 with StartOrTop position gives weights 0 and 0.4, so the
        // column sits left and the right spacer fills the rest.
        val (leftSpacerWeight, rightSpacerWeight) = calculateSpacersWeights(
            contentWidth = contentWidth,
            horizontalContentAlignment = horizontalAlignment
        )

        val gradient = itemText?.backgroundGradient

        Row(
            modifier = modifier
                .fillMaxSize()
                .conditional(gradient != null) {
                    // The gradient's colour stops are spread into linearGradient's vararg, with
                    // the start and end offsets taken from the same gradient object.
                    background(brush = Brush.linearGradient(
                        colorStops = *gradient!!.colorStops,
                        start = gradient.startOffset,
                        end = gradient.endOffset)
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = verticalAlignment,
        ) {
            // Compose's weight modifier rejects a weight that is not positive, so a zero or
            // negative spacer weight is skipped rather than drawn.
            if (leftSpacerWeight > 0) {
                Spacer(
                    modifier = Modifier
                        .weight(leftSpacerWeight)
                )
            }

            // The column's weight is the width fraction itself, so for widths up to 1 it and the
            // spacer weights add up to 1 and each weight is its plain share of the row.
            Column(
                modifier = Modifier
                    .weight(contentWidth)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LabelAndSublabelText(
                    teaser = item,
                    alignment = textAlignment,
                    modifier = Modifier
                )
                // These shadow the outer values inside the column scope and read the same fields
                // again.
                val itemText = item.text
                val title = itemText?.title

                val titleString = title?.value
                if(!titleString.isNullOrEmpty()) {
                    // valueOf needs typographySet to match an enum constant name exactly, or it
                    // throws; a title text colour, when present, replaces the style's colour.
                    val titleTypography = AppTheme.typography.imageTeaser.title.overrideFontFamily(TeaserTypographySet.valueOf(title.typographySet)).let { style ->
                        title.textColor?.let {
                            // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on
                            // a string it cannot parse.
                            style.copy(color = Color(android.graphics.Color.parseColor(it)))
                        } ?: style
                    }
                    Text(
                        text = titleString.toImageTeaserTitleString(),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = textAlignment,
                        style = titleTypography
                    )
                }
            }
            if(rightSpacerWeight > 0){
                Spacer(Modifier.weight(rightSpacerWeight))
            }
        }
    }
}

/**
 * Builds one annotated string from an optional paid badge placeholder, the styled label and the
 * styled sublabel. It draws nothing when labels is null or both strings are empty.
 */
@Composable
private fun LabelAndSublabelText(
    teaser: ImageTeaser,
    alignment: TextAlign,
    modifier: Modifier
) {
    val itemText = teaser.text
    val labels = itemText?.labels
    if(labels != null) {
        val paidContent = teaser.paidContent
        val label = labels.label?.toImageTeaserLabelString()
        val labelColor = labels.labelColor?.let { Color(android.graphics.Color.parseColor(it)) }
        val sublabel = labels.subLabel?.toImageTeaserSublabelString()
        val sublabelColor = labels.subLabelColor?.let { Color(android.graphics.Color.parseColor(it)) }
        val subLabelOnNewline = labels.subLabelOnNewLine

        if (!label.isNullOrEmpty() || !sublabel.isNullOrEmpty()) {
            val textWithBadge: AnnotatedString = buildAnnotatedString {
                // The placeholder id is resolved against the inlineContent map passed to Text
                // below, and it is drawn only if that map holds this key.
                if (PaidContentBadgeInlineTextHelper.isPaidContentBadgeAvailable(paidContent)) {
                    appendInlineContent("paidBadgeId")
                }
                if(!label.isNullOrEmpty()) {
                    val labelStyle = AppTheme.typography.imageTeaser.label
                    withStyle(
                        style = labelStyle.toSpanStyle().copy(
                            color = labelColor ?: labelStyle.color
                        )
                    ) {
                        // The trailing space keeps the label apart from a sublabel on the same
                        // line; the optional newline is added inside the label style, before the
                        // sublabel starts.
                        append("$label ")
                        if (subLabelOnNewline && !sublabel.isNullOrEmpty()) {
                            append("\n")
                        }
                    }
                }
                // Each part falls back to its theme colour when no colour string is given, so a
                // label or sublabel can be shown alone.
                if (!sublabel.isNullOrEmpty()) {
                    val sublabelStyle = AppTheme.typography.imageTeaser.sublabel
                    withStyle(
                        style = sublabelStyle.toSpanStyle().copy(
                            color = sublabelColor ?: sublabelStyle.color
                        )
                    ) {
                        append(sublabel)
                    }
                }
            }

            val inlineContent =
                PaidContentBadgeInlineTextHelper.paidInlineContentMap(
                    paidContent,
                    Modifier.padding(end = 4.dp)
                )
            // Top and bottom padding come from dimension values resolved for the current screen
            // size.
            Text(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        top = SystemAppTheme.dimensions.imageTeaserLabelTopPadding.get(SystemAppTheme.size),
                        bottom = SystemAppTheme.dimensions.firstLineAndTitlePadding.get(SystemAppTheme.size)
                    ),
                text = textWithBadge,
                textAlign = alignment,
                inlineContent = inlineContent
            )
        }
    }
}

/**
 * Splits the spare space (1 minus width) between the left and right spacers by alignment. A width
 * above 1 makes the spare space negative, and the caller then skips that spacer.
 */
private fun calculateSpacersWeights(
    contentWidth: Float,
    horizontalContentAlignment: ContentAlignment
): Pair<Float, Float> {
    val totalUnusedSpace = 1f - contentWidth
    return when (horizontalContentAlignment) {
        ContentAlignment.StartOrTop -> 0f to totalUnusedSpace
        ContentAlignment.EndOrBottom -> totalUnusedSpace to 0f
        ContentAlignment.Center -> {
            // Left gap is half the unused space, truncated to two decimals; the right gap takes the rest
            val gapWidth = (((totalUnusedSpace * 100f).toInt() / 2) / 100f)
            // For example, a width of 0.55 leaves 0.45; the product 45 (or 44.99…) truncates to 44
            // or 45, and halving either gives 22, so the left gap is 0.22 and the right gap 0.23.
            val rightGapSize = totalUnusedSpace - gapWidth
            gapWidth to rightGapSize
        }
    }
}
