/*
 * Every reader action on the article screen, sent by the composables in one place,
 * ArticleViewModel.onInteraction. Objects carry no data. Data classes carry what the handler
 * needs, such as a url, an image id, a teaser's 1-based position, or the live blog id and oldest
 * moment time for loading older moments.
 */
package nl.pellatix.edition.article.presentation.interaction

import nl.pellatix.edition.article.model.button.LiveBlogButtonViewData
import nl.pellatix.edition.article.model.information.InformationViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData

/**
 * What the reader did on the article screen; [nl.pellatix.edition.article.presentation.ArticleViewModel]
 * turns each into navigation, tracking or a state change.
 */
sealed class ArticleInteraction {
    /**
     * Also sent for any toolbar navigation tap, whatever the navigation item is.
     */
    data object OnBackClicked : ArticleInteraction()
    data object OnRetryClicked : ArticleInteraction()
    /**
     * Sent by the update-required error screen.
     */
    data object OnUpdateAppButtonClicked : ArticleInteraction()
    data object OnCloseImageGalleryClicked : ArticleInteraction()
    /**
     * Sent both by the back key while the panel is visible and by a tap on the panel's full-screen
     * box.
     */
    data object OnInfoPanelDismiss : ArticleInteraction()

    /** An author in the byline; [link] is the author's page path. */
    data class OnAuthorClicked(val name: String, val link: String) : ArticleInteraction()

    /**
     * The information panel sends this with its action's url.
     */
    data class OnLinkClicked(val link: String) : ArticleInteraction()

    /** An image in the body; [id] is the image id the gallery opens at. */
    data class OnImageClicked(val id: Int) : ArticleInteraction()

    /**
     * Carries the same description and optional link that BottomInfoViewState.Visible holds.
     */
    data class OnInfoClicked(val informationViewData: InformationViewData) : ArticleInteraction()

    /** An editorial tip under the article, at [position] (from 1) in its list. */
    data class OnTeaserClick(
        val listTeaserItemViewData: ListTeaserItemViewData,
        val position: Int,
    ) : ArticleInteraction()

    /** The button that shows the live blog's new moments. */
    data class OnNewMomentsClicked(
        val viewData: LiveBlogButtonViewData,
        val analyticsButtonTitle: String,
    ) : ArticleInteraction()

    /** The button under the live blog that loads moments older than [oldestMomentDateTime]. */
    data class OnLiveBlogGetOldMomentsButtonClicked(
        val buttonTitle: String,
        val liveBlogId: String,
        val oldestMomentDateTime: String,
    ) : ArticleInteraction()
}
