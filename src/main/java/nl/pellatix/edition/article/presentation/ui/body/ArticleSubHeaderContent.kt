/*
 * Renders an article sub-header as HTML text styled for the current screen size, passing tapped
 * links to the caller, then adds a small vertical gap.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.SubHeaderViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.resources

@Composable
fun ArticleSubHeaderContent(
    subHeader: SubHeaderViewData,
    onLinkClicked: (String) -> Unit
) {
    // The HTML is built from the current resources and the style is chosen by AppTheme.size, so
    // text and sizing follow the device configuration.
    HtmlText(
        html = subHeader.html(resources()),
        style = subHeader.style.get(AppTheme.size),
        linkColor = subHeader.linkTextColor(),
        onLinkClicked = { onLinkClicked(it) },
        modifier = Modifier.restrictedContentWidth()
    )
    // A fixed 4dp gap separates the sub-header from whatever is laid out after it.
    Spacer(Modifier.height(4.dp))
}
