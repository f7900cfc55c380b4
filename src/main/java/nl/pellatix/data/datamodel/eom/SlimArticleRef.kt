/*
 * Article reference with a required url and optional storagePath, implementing FlexArticleRef.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlimArticleRef(
    override val url: String,
    override val storagePath: String? = null
) : FlexArticleRef
