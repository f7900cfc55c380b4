/*
 * Shows a quote teaser's title as a single Text that fills the space it is given, with its color,
 * line height and font family taken from the quote teaser title typography unless a content color
 * overrides the color.
 */
package nl.pellatix.edition.feed.ui.view.teasers.quote

import androidx.compose.foundation.layout.fillMaxSize
import nl.pellatix.edition.feature.component.model.TeaserTypographySet
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.edition.feature.component.teaser.basic.label.overrideFontFamily
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.ui.view.toQuoteTeaserTitleString
import nl.pellatix.ui.compose.AppTheme

@Composable
fun QuoteTeaserContentTitle(modifier: Modifier, item: TeaserTitleElement, contentColor: Color?, textAlign: TextAlign) {
    // Nothing is shown when the title has no value
    val value = item.value
    if (value != null) {
        // A null contentColor falls back to the theme title color. Enum valueOf on typographySet
        // throws if the string matches no TeaserTypographySet constant, so the element must carry
        // an exact constant name.
        Text(
            text = value.toQuoteTeaserTitleString(),
            modifier = modifier.fillMaxSize(),
            color = contentColor ?: AppTheme.typography.quoteTeaser.title.color,
            textAlign = textAlign,
            lineHeight = AppTheme.typography.quoteTeaser.title.lineHeight,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.quoteTeaser.title.overrideFontFamily(TeaserTypographySet.valueOf(item.typographySet))
        )
    }
}
