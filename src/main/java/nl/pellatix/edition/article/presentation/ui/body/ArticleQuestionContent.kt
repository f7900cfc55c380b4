/*
 * Renders a question block as HTML text within the restricted content width, followed by a 4.dp
 * spacer. The text style comes from the current AppTheme.size, the link colour comes from the view
 * data, and link clicks go to the caller's callback.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.article.model.body.QuestionViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke

@Composable
fun ArticleQuestionContent(
    question: QuestionViewData,
    onLinkClicked: (String) -> Unit,
) {
    // The click lambda is remembered with onLinkClicked as its key, so HtmlText keeps the same
    // instance across recompositions until the callback changes.
    HtmlText(
        html = question.html,
        modifier = Modifier.restrictedContentWidth(),
        style = question.style.get(AppTheme.size),
        linkColor = question.linkTextColor(),
        onLinkClicked = remember(onLinkClicked) { { onLinkClicked(it) } },
    )
    QuestionBottomSpacer()
}

@Composable
private fun QuestionBottomSpacer() {
    Spacer(modifier = Modifier.height(4.dp))
}
