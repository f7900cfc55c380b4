/*
 * An injectable entry point that builds the new-moments live blog button. It always resolves the
 * article type from ArticleStyle.Basic through ArticleTypeMapper and then delegates to the
 * top-level toViewData. The article's own style therefore never reaches the button, and the brand
 * comes only from what the mapper returns.
 */
package nl.pellatix.edition.article.mappers.button

import javax.inject.Inject

import nl.pellatix.edition.article.domain.model.ArticleStyle
import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.mappers.ArticleTypeMapper
import nl.pellatix.edition.article.model.button.LiveBlogButtonViewData

internal class LiveBlogNewMomentsButtonMapper @Inject constructor(
    private val articleTypeMapper: ArticleTypeMapper,
    ) {
        operator fun invoke(
            isLoading: Boolean,
            momentsCount: LiveBlogNewMomentsCount,
        ): LiveBlogButtonViewData = toViewData(
            type = articleTypeMapper(style = ArticleStyle.Basic),
            isLoading = isLoading,
            momentsCount = momentsCount,
        )
    }
