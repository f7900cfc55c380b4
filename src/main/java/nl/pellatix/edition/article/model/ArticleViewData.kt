package nl.pellatix.edition.article.model

import androidx.compose.runtime.Immutable

import nl.pellatix.edition.article.model.body.BodyViewData
import nl.pellatix.edition.article.model.footer.FooterViewData
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * Class represent the ViewData.
 *
 * Contains all the [BodyViewData] items which are used in the `ContentArticle` and `LuxuryArticle`
 *
 * @property header [HeaderViewData]
 * @property body List of [BodyViewData] items used for either `ContentArticle` and `LuxuryArticle` content.
 * @property footer [FooterViewData]
 * @property backgroundColor [ViewDataColor]
 *
 * @see BodyViewData
 */
@Immutable
public data class ArticleViewData(
    public val header: HeaderViewData,
    public val body: List<BodyViewData>,
    public val footer: FooterViewData,
    public val backgroundColor: ViewDataColor,
)
