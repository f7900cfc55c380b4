/*
 * Renders an article header's premium label as text on a colored background, followed by a fixed
 * gap. The view data supplies the text, colors, paddings and a style table that is indexed by the
 * current AppTheme.size. The text is resolved against the current resources, and the font padding
 * is turned off.
 */
package nl.pellatix.edition.article.presentation.ui.header.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle

import nl.pellatix.edition.article.model.header.HeaderPremiumLabelViewData
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleHeaderPremiumLabelContent(
    modifier: Modifier = Modifier,
    viewData: HeaderPremiumLabelViewData,
) {
    // Start alignment pins the label to the leading edge, and Text keeps its own width, so the
    // background does not stretch across the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .background(color = viewData.backgroundColor())
                .padding(
                    horizontal = viewData.horizontalPadding,
                    vertical = viewData.verticalPadding,
                ),
            text = viewData.text(resources()),
            color = viewData.foregroundColor(),
            style = viewData.style[AppTheme.size]
                .copy(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false,
                    ),
                ),
        )
        // Leaves a Spacing.x100 gap under the label inside the same column.
        Spacer(modifier = Modifier.height(Spacing.x100))
    }
}
