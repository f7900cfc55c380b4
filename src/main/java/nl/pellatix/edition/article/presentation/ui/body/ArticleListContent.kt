/*
 * Renders an article list as a column of rows, each pairing a prefix with the item's HTML text.
 * Ordered lists use a number as the prefix and unordered lists use an icon. Each number reports
 * its measured width upward through onWidthCalculated. ArticleListContent keeps the largest width
 * it has seen and passes it back down, so every number box gets that same width. The numbers are
 * end-aligned, so they line up in one column. Link taps in the item text go straight to
 * onLinkClicked.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.ListViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
internal fun ArticleListContent(
    list: ListViewData,
    onLinkClicked: (String) -> Unit
) {
    // Widest number prefix seen so far, so all ordered items line up
    var orderedNumberWidth by remember { mutableStateOf(0.dp) }

    Column(
        modifier = Modifier.restrictedContentWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each item's callback is remembered by its call position, so it keeps its identity across
        // recompositions while still reading and writing the shared state.
        list.content.forEachIndexed { index, content ->
            val onWidthCalculated = remember {
                { width: Dp ->
                    if (width > orderedNumberWidth) {
                        // The state can only grow. For example, if "9." reports 10dp and "10."
                        // reports 16dp, the shared width settles at 16dp. The writes stop once no
                        // item reports a wider value.
                        orderedNumberWidth = width
                    }
                }
            }

            ArticleListItem(
                index = index,
                content = content,
                type = list.type,
                orderedNumberWidth = orderedNumberWidth,
                onWidthCalculated = onWidthCalculated,
                onLinkClicked = onLinkClicked,
            )

            // This gap follows every item, the last one included.
            Spacer(modifier = Modifier.height(list.verticalSpacing))
        }

        // The list ends with a bottom gap, which is wider on large screens.
        Spacer(modifier = Modifier.height(if (AppTheme.size.isLarge()) Spacing.x250 else Spacing.x150))
    }
}

@Composable
private fun ArticleOrderedListNumberPrefix(
    modifier: Modifier,
    index: Int,
    style: ResponsiveTextStyle,
    tint: Color,
    onWidthCalculated: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    val sText = style[AppTheme.size].copy(color = tint)
    // Keyed on density and the callback, so the lambda is rebuilt only when one of them changes.
    // The layout width is converted from pixels to dp before it is reported.
    val onTextLayout = remember(density, onWidthCalculated) {
        { layoutResult: TextLayoutResult ->
            val width = with(density) { layoutResult.size.width.toDp() }
            onWidthCalculated(width)
        }
    }
    // The label is 1-based, so index 0 shows "1.". End alignment pushes shorter numbers to the
    // right edge once their box is widened to the shared width.
    Text(
        text = "${index + 1}.",
        modifier = modifier,
        style = sText,
        textAlign = TextAlign.End,
        onTextLayout = onTextLayout
    )
}

@Composable
private fun ArticleListItem(
    index: Int,
    content: ListViewData.Content,
    type: ListViewData.Type,
    orderedNumberWidth: Dp,
    onWidthCalculated: (Dp) -> Unit,
    onLinkClicked: (String) -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
) {
    // One colour is used for the prefix whether it is a number or an icon.
    val color = content.prefixColor()

    when (type) {
        is ListViewData.Type.Ordered -> {
            ArticleOrderedListNumberPrefix(
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .conditional(orderedNumberWidth > 0.dp) {
                        width(orderedNumberWidth)
                    },
                index = index,
                style = type.style,
                tint = color,
                onWidthCalculated = onWidthCalculated
            )
        }
        is ListViewData.Type.Unordered -> {
            val icon = type.icon
            val style = type.style[AppTheme.size]
            Text(
                text = icon,
                modifier = Modifier
                    .conditional(icon == "■") {
                        // The "■" icon is offset with top padding and is not baseline-aligned;
                        // every other icon aligns on its first baseline with the item text.
                        this.padding(top = Spacing.x050)
                    }
                    .conditional(icon != "■") {
                        this.alignBy(FirstBaseline)
                    },
                color = color,
                style = style
            )
        }
    }

    // The text aligns on its first baseline so its first line matches the baseline-aligned prefix
    // next to it.
    HtmlText(
        html = content.html,
        modifier = Modifier
            .fillMaxWidth()
            .alignBy(FirstBaseline),
        style = content.style[AppTheme.size],
        linkColor = content.linkTextColor(),
        onLinkClicked = remember(onLinkClicked) { { onLinkClicked(it) } }
    )
}
