package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.GroupViewData

/**
 * Sets the height of the given modifier to the paragraph bottom padding of [group].
 */
internal class ArticleGroupParagraphSpacing(private val group: GroupViewData) {

    /**
     * Replaces any height already set on the modifier with the group's paragraph bottom padding,
     * so the caller decides where the spacing applies.
     */
    @Composable
    operator fun invoke(conditional: Modifier): Modifier =
        conditional.height(group.spacings.paragraphBottomPadding)
}
