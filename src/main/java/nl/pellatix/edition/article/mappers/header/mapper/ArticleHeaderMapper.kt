/*
 * Base for the brand-specific header mappers: subclasses supply header, type and hasLiveBlog and
 * implement map(). They share toBylineViewData, which returns null whenever the article has a live
 * blog.
 */
package nl.pellatix.edition.article.mappers.header.mapper

import androidx.compose.runtime.internal.StabilityInferred
import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.mappers.header.toBylineViewData
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderBylineViewData
import nl.pellatix.edition.article.model.header.HeaderViewData

@StabilityInferred(parameters = 0)
abstract class ArticleHeaderMapper {

    abstract val header: Header

    abstract val type: ArticleType

    abstract val hasLiveBlog: Boolean

    /**
     * Both subclasses in this package narrow the result to HeaderViewData.Regular.
     */
    abstract fun map(): HeaderViewData

    fun toBylineViewData(): HeaderBylineViewData? {
        return if (hasLiveBlog) {
            null
        } else {
            // The Header extension imported above, not this method.
            header.toBylineViewData(type)
        }
    }
}
