package nl.pellatix.edition.domain.repository

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Location of a teaser (page, section and teaser index) together with
 * the route arguments of the article it points to.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDetailData(
    val teaserId: String,
    val pageIndex: Int,
    val articleDetailRouteArguments: ArticleDetailRouteArguments,
    val sectionIndex: Int,
    val teaserIndex: Int,
) : Parcelable
