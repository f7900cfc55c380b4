/*
 * Renders one live-blog list item by matching the concrete type of LiveBlogViewData and handing it
 * to the matching header, moment header, moment body, moment footer or load-older-moments
 * composable. Moment body items are width-restricted and draw their inner block through the
 * caller's bodyViewDataContent lambda, so ordinary article body rendering is reused inside a
 * moment. The load-older-moments callback is passed straight through to the button composable.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.BodyViewData
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.presentation.ui.body.liveblog.LiveBlockMomentBodyItemContent
import nl.pellatix.edition.article.presentation.ui.body.liveblog.LiveBlockMomentFooterContent
import nl.pellatix.edition.article.presentation.ui.body.liveblog.LiveBlockMomentHeaderContent
import nl.pellatix.edition.article.presentation.ui.body.liveblog.LiveBlockMoreButtonContent
import nl.pellatix.edition.article.presentation.ui.body.liveblog.LiveBlogHeaderContent
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth

@Composable
fun ArticleLiveBlogContent(
    viewData: LiveBlogViewData,
    onLoadOldMomentsButtonClicked: (buttonTitle: String, liveBlogId: String, oldestMomentDateTime: String) -> Unit,
    bodyViewDataContent: @Composable (bodyViewData: BodyViewData) -> Unit
) {
    // The when is used as a statement, so it produces no value and each branch only emits UI.
    when (viewData) {
        is LiveBlogViewData.LiveBlogHeaderViewData -> {
            LiveBlogHeaderContent(
                viewData = viewData
            )
        }

        is LiveBlogViewData.LiveBlogMomentHeaderViewData -> {
            LiveBlockMomentHeaderContent(
                viewData = viewData
            )
        }

        is LiveBlogViewData.LiveBlogMomentBodyItemViewData -> {
            // Only body items get restrictedContentWidth here; the other branches leave their own
            // width to their composables.
            LiveBlockMomentBodyItemContent(
                modifier = Modifier.restrictedContentWidth(),
                viewData = viewData
            ) {
                // The moment's wrapped item is rendered by the caller-supplied lambda rather than
                // here.
                bodyViewDataContent(viewData.item)
            }
        }

        is LiveBlogViewData.LiveBlogMomentFooterViewData -> {
            LiveBlockMomentFooterContent(
                viewData = viewData
            )
        }

        is LiveBlogViewData.LiveBlogLoadOldMomentsButtonViewData -> {
            // The click callback is forwarded unchanged as the second positional argument; this
            // function never calls it itself.
            LiveBlockMoreButtonContent(
                viewData = viewData,
                onLoadOldMomentsButtonClicked,
            )
        }
    }
}
