/*
 * Exposes footer mapping as an ArticleType extension.
 */
package nl.pellatix.edition.article.mappers.footer

import nl.pellatix.edition.article.domain.model.Information
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.footer.FooterViewData

internal fun ArticleType.toFooterViewData(
    information: Information?,
): FooterViewData {
    // All branching, including the null information case, happens inside ArticleFooterMapper.
    return ArticleFooterMapper(information, this).invoke()
}
