/*
 * Renders the footer of a live-blog moment as a column holding one 1dp divider. The divider takes
 * its colour from the view data and has Spacing.x400 of space below it.
 */
package nl.pellatix.edition.article.presentation.ui.body.liveblog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun LiveBlockMomentFooterContent(
    viewData: LiveBlogViewData.LiveBlogMomentFooterViewData,
    modifier: Modifier = Modifier.restrictedContentWidth(),
) {
    // By default the width is restricted. A caller passing its own modifier replaces that default
    // and loses the restriction unless it adds restrictedContentWidth itself.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before height in the chain, so the bottom spacing is added outside the 1dp
        // line instead of squeezing it.
        Divider(
            modifier = Modifier
                .padding(bottom = Spacing.x400)
                .height(1.dp),
            color = viewData.bottomDividerColor(),
        )
    }
}
