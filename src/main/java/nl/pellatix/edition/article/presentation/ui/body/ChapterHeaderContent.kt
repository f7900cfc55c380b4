/*
 * Renders a chapter header as a width-restricted box holding one column: top spacing, HTML text,
 * bottom spacing and, only for the divider variant, a rule followed by its own spacing. Each
 * spacing and the text style are resolved against AppTheme.size, and link taps go straight to the
 * caller's callback.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import nl.pellatix.edition.article.model.body.ChapterHeaderBottomDivider
import nl.pellatix.edition.article.model.body.ChapterHeaderViewData
import nl.pellatix.edition.ui.components.html.HtmlText
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.resources

@Composable
fun ChapterHeaderContent(chapterHeader: ChapterHeaderViewData, onLinkClicked: (String) -> Unit) {
    // The box caps the width and uses the header's alignment to place the whole column inside that
    // width.
    Box(
        modifier = Modifier.restrictedContentWidth(),
        contentAlignment = chapterHeader.alignment
    ) {
        // Only a centered header centers its column content; otherwise it starts at the leading edge
        val horizontalAlignment = if (chapterHeader.alignment == Alignment.Center) {
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment
        ) {
            Spacer(Modifier.height(chapterHeader.topSpacing.get(AppTheme.size)))

            // The text is always start-aligned, so a centered header centers the text block as a
            // whole while its lines still begin at the leading edge.
            HtmlText(
                html = chapterHeader.html(resources()),
                style = chapterHeader.style.get(AppTheme.size),
                linkColor = chapterHeader.linkTextColor.invoke(),
                onLinkClicked = { onLinkClicked(it) },
                textAlign = TextAlign.Start
            )

            Spacer(Modifier.height(chapterHeader.bottomSpacing.get(AppTheme.size)))

            // Any other divider value adds neither the rule nor the spacing after it, so the
            // header ends at the bottom spacer.
            if (chapterHeader.divider is ChapterHeaderBottomDivider.Divider) {
                Divider(
                    modifier = Modifier.width(chapterHeader.divider.width),
                    thickness = chapterHeader.divider.thickness,
                    color = AppTheme.colors.foregroundPrimary
                )
                // The spacing after the rule comes from the divider itself, not from
                // bottomSpacing.
                Spacer(modifier = Modifier.height(chapterHeader.divider.spacing.get(AppTheme.size)))
            }
        }
    }
}
