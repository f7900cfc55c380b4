/*
 * An immutable teaser built from layered flex boxes, where only layers must be given, teaserId
 * defaults to a fresh random UUID and externalUrl defaults to articleRef's url.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class SlimTeaser (
    val teaserId: String = UUID.randomUUID().toString(),
    val articleId: String? = null,
    val articleRef: SlimArticleRef? = null,
    val externalUrl: String? = articleRef?.url,
    val dimensions: TeaserDimension? = null,
    val teaserLink: String? = null,
    val trackingInfo: TeaserTrackingInfo? = null,
    override val layers: List<SlimFlexBox>
) : FlexItem
