/*
 * Renders an article header's sub-label as plain colored text followed by a fixed gap. Unlike the
 * premium label, it has no background, no padding and no font-padding override.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import nl.pellatix.edition.article.model.header.HeaderSubLabelViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleHeaderSubLabelContent(
    modifier: Modifier = Modifier,
    viewData: HeaderSubLabelViewData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Text is resolved from the current resources, and the style is looked up by
        // AppTheme.size, so both follow the active configuration and theme size.
        Text(
            text = viewData.text(resources()),
            color = viewData.foregroundColor(),
            style = viewData.style[AppTheme.size],
        )
        // A Spacing.x100 gap below the text, the same as the premium label uses.
        Spacer(modifier = Modifier.height(Spacing.x100))
    }
}
