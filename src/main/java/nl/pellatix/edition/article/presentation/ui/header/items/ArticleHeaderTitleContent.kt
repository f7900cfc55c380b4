/*
 * Renders an article header's title as full-width text whose colour, style and alignment come from
 * the view data. A short divider can follow the title, and bottom spacing always ends the block.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderTitleViewData
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleHeaderTitleContent(
    title: HeaderTitleViewData,
    alignment: HeaderItemHorizontalAlignment,
) {
    Column(
        modifier = Modifier.restrictedContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text fills the width, so textAlign from the alignment sets its placement; the
        // Column's centring only affects the narrower divider.
        Text(
            text = title.text.invoke(resources()),
            modifier = Modifier.fillMaxWidth(),
            color = title.foregroundColor.invoke(),
            textAlign = alignment.toTextAlign(),
            style = title.textStyle.get(AppTheme.size)
                .copy(hyphens = Hyphens.Auto),
        )
        // When set, a 75dp divider, centred by the Column, sits Spacing.x250 below the text.
        if (title.bottomDivider) {
            Spacer(modifier = Modifier.height(Spacing.x250))
            Divider(modifier = Modifier.width(75.dp), thickness = 1.dp, color = AppTheme.colors.foregroundPrimary)
        }
        // Bottom spacing is added whether or not the divider is shown, and is also resolved for
        // the current screen size.
        Spacer(modifier = Modifier.height(title.bottomSpacing.get(AppTheme.size)))
    }
}
