/*
 * Renders a teaser title as one Compose Text. Both its style and its text conversion depend on
 * item.fromOtherMedia. Items from other media get the unbranded style and markdown parsing. All
 * other items get the brand title style with the item's typographySet font and the basic title
 * string conversion.
 */
package nl.pellatix.edition.feature.component.teaser.basic

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.edition.feature.component.model.TeaserContentViewData
import nl.pellatix.edition.feature.component.style.markdown
import nl.pellatix.edition.feature.component.teaser.basic.label.BasicTeaserBrandTypography
import nl.pellatix.edition.feature.component.teaser.basic.label.FromOtherMediaTypography
import nl.pellatix.edition.feature.component.teaser.basic.label.overrideFontFamily
import nl.pellatix.edition.feature.component.teaser.generic.toBasicTeaserItemTitleString

@Composable
internal fun BasicTeaserContentTitle(
    modifier: Modifier = Modifier,
    item: TeaserContentViewData.TitleElement,
    contentColor: Color? = null,
    textAlign: TextAlign? = null
) {
    // Text's color argument below always supplies a colour, so only font, size, weight and line
    // height come from this style. This is why the from-other-media style can leave colour unset.
    val typography = if (item.fromOtherMedia) {
        FromOtherMediaTypography.basicTeaserItemTextFontStyle()
    } else {
        BasicTeaserBrandTypography.title.overrideFontFamily(item.typographySet)
    }

    Text(
        modifier = modifier.fillMaxSize(),
        text = if (item.fromOtherMedia) {
            item.titleText.markdown()
        } else {
            item.titleText.toBasicTeaserItemTitleString()
        },
        overflow = TextOverflow.Ellipsis,
        color = contentColor ?: BasicTeaserBrandTypography.title.color,
        style = typography,
        textAlign = textAlign
    )
}
