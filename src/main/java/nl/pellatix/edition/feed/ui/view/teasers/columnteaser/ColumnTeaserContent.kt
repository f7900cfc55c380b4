/*
 * Renders a column teaser's text block as a top- and start-aligned column with a label area first
 * and an optional title below it. The label area's form depends on the theme's notch divider
 * thickness for the current screen size and on the vertical-alignment flag. The title uses the
 * theme's column teaser title style.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled.ColumnTeaserLabelSublabelHorizontal
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled.ColumnTeaserLabelSublabelVertical
import nl.pellatix.edition.feed.ui.view.toColumnTeaserTitleString
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * A null label is passed unchanged to whichever label composable is chosen. A null title, or a
 * title with a null value, leaves the title out.
 */
@Composable
fun ColumnTeaserContent(
    modifier: Modifier = Modifier,
    labelElement: TeaserLabelElement? = null,
    titleElement: TeaserTitleElement? = null,
    introElement: TeaserIntroElement? = null,
    contentColor: Color? = null,
    isLabelSublabelVerticalAligned: Boolean,
    sectionType: SectionType,
    isPaidContent: Boolean,
    textAlign: TextAlign,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The thickness is resolved against the current screen size, so the branch below can
        // differ between size classes of the same theme.
        val dividerThickness = AppTheme.dimensions.columnTeaserNotchDivider.get(AppTheme.size)

        // The styled label variants are used only when the theme defines a notch divider.
        if (dividerThickness > 0.dp) {
            // textAlign reaches only the horizontal styled variant. The vertical one gets just the
            // label and the color.
            if (isLabelSublabelVerticalAligned) {
                ColumnTeaserLabelSublabelVertical(labelElement, contentColor = contentColor)
            } else {
                ColumnTeaserLabelSublabelHorizontal(labelElement, contentColor = contentColor, textAlign = textAlign)
            }
        } else {
            // Without a divider, this variant takes sectionType and isPaidContent instead of
            // textAlign, so those two parameters matter only in this branch.
            ColumnLabelSubLabel(
                item = labelElement,
                sectionType = sectionType,
                contentColor = contentColor,
                isLabelSubLabelVerticalAligned = isLabelSublabelVerticalAligned,
                isPaidContent = isPaidContent,
            )
        }

        // Both the element and its value must be non-null. Otherwise the column holds only the
        // label area.
        titleElement?.value?.let {
            // The theme's top padding spaces the title from the label. A non-null contentColor
            // overrides the style's own title color.
            Text(
                text = it.toColumnTeaserTitleString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.dimensions.firstLineAndTitlePadding.get(AppTheme.size)
                    ),
                color = contentColor
                    ?: nl.pellatix.ui.compose.AppTheme.typography.columnTeaser.title.color,
                style = nl.pellatix.ui.compose.AppTheme.typography.columnTeaser.title,
            )
        }
    }
}
