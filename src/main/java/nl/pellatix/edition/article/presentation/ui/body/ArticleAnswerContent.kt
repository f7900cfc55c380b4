/*
 * Renders an answer block in an article body. The answer's HTML is drawn at restricted content
 * width, using the answer's link color and a text style picked for the current width size class. A
 * bottom spacer sized by that same class follows it, and link taps are handed to the caller's
 * callback.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.AnswerViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ArticleAnswerContent(
    answer: AnswerViewData,
    onLinkClicked: (String) -> Unit
) {
    val modifier = Modifier.restrictedContentWidth()

    HtmlText(
        html = answer.html,
        modifier = modifier,
        linkColor = answer.linkTextColor(),
        style = answer.style[AppTheme.size],
        onLinkClicked = { onLinkClicked(it) }
    )
    AnswerBottomSpacer(sizeClass = AppTheme.size)
}

@Composable
private fun AnswerBottomSpacer(sizeClass: WindowWidthSizeClass) {
    // When isLarge() holds for the size class the gap is Spacing.x500; any other class gets
    // Spacing.x400.
    val height = if (sizeClass.isLarge()) Spacing.x500 else Spacing.x400
    Spacer(Modifier.height(height))
}
