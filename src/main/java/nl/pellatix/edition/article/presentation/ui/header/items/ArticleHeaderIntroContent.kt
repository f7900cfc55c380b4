/*
 * Renders an article header intro as HTML text in a width-restricted column. The text can be
 * followed by a divider, drawn either from an image asset or as a plain line, and then by a bottom
 * spacing. Every value comes from HeaderIntroViewData. Text style and bottom spacing are looked up
 * by the current AppTheme.size, and colors are resolved by invoking them during composition. Link
 * clicks inside the HTML are passed straight to onLinkClicked.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.header.HeaderIntroViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleHeaderIntroContent(
    intro: HeaderIntroViewData,
    onLinkClicked: (String) -> Unit,
) {
    // Horizontal alignment is taken from bottomDivider rather than from textAlignment. It
    // therefore places the divider, while the full-width text aligns itself through textAlign.
    Column(
        modifier = Modifier.restrictedContentWidth(),
        horizontalAlignment = intro.bottomDivider.toAlignment(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Hyphens.Auto is layered onto the size-specific style with copy, so every other property
        // of that style is kept.
        HtmlText(
            html = intro.text(resources()),
            style = intro.textStyle[AppTheme.size].copy(hyphens = Hyphens.Auto),
            linkColor = intro.linkTextColor(),
            onLinkClicked = onLinkClicked,
            textAlign = intro.textAlignment.toTextAlign(),
            modifier = Modifier.fillMaxWidth(),
        )

        // Inside this block bottomDivider is smart-cast to Shown, which exposes topPadding, width,
        // asset and thickness.
        if (intro.bottomDivider is HeaderIntroViewData.BottomDivider.Shown) {
            Spacer(modifier = Modifier.height(intro.bottomDivider.topPadding))

            // A width of -1.dp means the divider spans the full width
            val dividerModifier = if (intro.bottomDivider.width == (-1).dp) {
                Modifier.fillMaxWidth()
            } else {
                // Any other width, including 0.dp, is used as a fixed width.
                Modifier.width(intro.bottomDivider.width)
            }

            val bottomDivider = intro.bottomDivider.asset
            // When an asset is present, its height is set through the modifier from thickness and
            // it is tinted with the foreground color. Otherwise a Material Divider takes thickness
            // as its own parameter and uses the same color, so both paths look alike in size and
            // color.
            if (bottomDivider != null) {
                Image(
                    painter = painterResource(bottomDivider),
                    contentDescription = null,
                    modifier = dividerModifier.height(intro.bottomDivider.thickness),
                    contentScale = intro.bottomDivider.assetContentScale,
                    colorFilter = ColorFilter.tint(AppTheme.colors.foregroundPrimary),
                )
            } else {
                Divider(
                    modifier = dividerModifier,
                    thickness = intro.bottomDivider.thickness,
                    color = AppTheme.colors.foregroundPrimary,
                )
            }
        }

        // This spacing is added whether or not a divider is shown.
        Spacer(Modifier.height(intro.bottomSpacing[AppTheme.size]))
    }
}
