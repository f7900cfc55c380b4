/*
 * Renders an article paragraph as HTML text in a top-start column, followed by a bottom gap. The
 * text style is picked from the paragraph's styles for the current AppTheme.size, the link colour
 * comes from the paragraph, and link taps are forwarded to the caller. The height of the trailing
 * gap depends on whether the current size counts as large.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.ParagraphViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticleParagraphContent(
    modifier: Modifier,
    paragraph: ParagraphViewData,
    onLinkClicked: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val linkColor = paragraph.linkTextColor()
        // Indexing style with the imported get operator selects the style for the current screen
        // size.
        val textStyle = paragraph.style[AppTheme.size]

        // The tapped link's string is forwarded unchanged through a new wrapping lambda.
        HtmlText(
            paragraph.html,
            Modifier.fillMaxWidth(),
            textStyle,
            linkColor = linkColor,
            onLinkClicked = { onLinkClicked(it) }
        )

        ParagraphBottomSpacer()
    }
}

@Composable
private fun ParagraphBottomSpacer() {
    Spacer(
        Modifier.height(
            if (AppTheme.size.isLarge()) {
                Spacing.x400
            } else {
                Spacing.x300
            }
        )
    )
}
