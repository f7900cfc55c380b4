/*
 * Renders an article header label as a row of text, optionally preceded by a circular liveblog
 * dot, inside a column that ends with fixed spacing. The label type decides whether the row is
 * undecorated (PlainText) or gets a 1dp border with inner padding (Boxed). Text, colors and style
 * come from HeaderLabelViewData. The style is looked up per AppTheme.size, and colors are invoked
 * during composition.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.header.HeaderLabelViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleHeaderLabelContent(
    modifier: Modifier = Modifier,
    viewData: HeaderLabelViewData,
) {
    // Border comes before padding, so the border sits on the outer edge and the content is inset
    // 8dp horizontally and 6dp vertically inside it. The when covers both Type values.
    val rowModifier = when (viewData.type) {
        HeaderLabelViewData.Type.PlainText -> Modifier
        HeaderLabelViewData.Type.Boxed -> Modifier
            .border(width = 1.dp, color = viewData.borderColor())
            .padding(horizontal = 8.dp, vertical = 6.dp)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The values are copied to locals so the null checks smart-cast. If either one is
            // null, the dot is skipped and the text is laid out alone.
            val liveblogDotSize = viewData.liveblogDotSize
            val liveblogDotColor = viewData.liveblogDotColor
            if (liveblogDotSize != null && liveblogDotColor != null) {
                // Padding is applied before size, so clip and background fill only the size
                // square, and the paddings add space around the circle. Aligning it vertically
                // overrides the row's Top alignment.
                Box(
                    modifier = Modifier
                        .padding(
                            top = viewData.liveblogDotPaddingTop,
                            end = viewData.liveblogDotPaddingEnd,
                            bottom = viewData.liveblogDotPaddingBottom,
                        )
                        .size(liveblogDotSize)
                        .clip(CircleShape)
                        .background(color = liveblogDotColor())
                        .align(Alignment.CenterVertically),
                )
            }
            // The text is also centered vertically so that it lines up with the dot despite the
            // row's Top alignment.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = viewData.text(resources()),
                color = viewData.foregroundColor(),
                style = viewData.style[AppTheme.size],
            )
        }
        // This fixed spacing follows the row for both label types.
        Spacer(Modifier.height(Spacing.x100))
    }
}
