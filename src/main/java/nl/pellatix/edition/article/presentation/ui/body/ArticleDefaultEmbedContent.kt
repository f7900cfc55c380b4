/*
 * Renders a default embed in an article body as a top-start aligned, full-width column. The column
 * holds a web view of the embed's content, followed by a bottom spacer sized by the current width
 * size class. Link taps inside the web view go straight to the caller's onLinkClicked.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.EmbedViewData
import nl.pellatix.edition.embed.webview.ui.EmbedWebView
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticleDefaultEmbedContent(
    modifier: Modifier,
    embed: EmbedViewData.DefaultEmbedViewData,
    onLinkClicked: (String) -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier, so the column fills whatever width the
    // caller's padding or size limits leave.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmbedWebView(
            content = embed.content,
            onLinkClicked = onLinkClicked
        )
        ArticleDefaultEmbedContentBottomSpacer(AppTheme.size)
    }
}

@Composable
private fun ArticleDefaultEmbedContentBottomSpacer(sizeClass: WindowWidthSizeClass) {
    // Spacing.x500 when isLarge() holds for the class, otherwise Spacing.x400.
    val height = if (sizeClass.isLarge()) Spacing.x500 else Spacing.x400
    Spacer(Modifier.height(height))
}
