/*
 * Parcelable value pairing an article with its page and that page's number.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CnvArticleDataWithPage(
    val articleDataArticle: ArticleDataArticle,
    val page: ArticleDataPage,
    val pageNr: Int
) : Parcelable
