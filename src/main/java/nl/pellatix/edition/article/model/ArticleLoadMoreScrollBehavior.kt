package nl.pellatix.edition.article.model

import androidx.compose.runtime.Immutable

/**
 * Defines the scroll behavior after loading more live blog moments within an article.
 *
 * @property ScrollToFirstLiveBlogMoment Scrolls to the first moment loaded in the current pagination.
 *
 * @property None Disables any automatic scrolling behavior.
 *
 */
@Immutable
public enum class ArticleLoadMoreScrollBehavior {
    /**
     * Scrolls to the first moment loaded in the current pagination.
     */
    ScrollToFirstLiveBlogMoment,

    /**
     * Does not scroll the view.
     */
    None
}
