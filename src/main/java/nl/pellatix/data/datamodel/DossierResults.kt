/*
 * Dossier page data. When absent from the JSON, title defaults to "Dossier" and shareTitle
 * defaults to whatever title then holds.
 */
package nl.pellatix.data.datamodel

import com.squareup.moshi.JsonClass
import nl.pellatix.data.datamodel.eom.Header
import nl.pellatix.data.datamodel.eom.SlimTeaser

@JsonClass(generateAdapter = true)
data class DossierResults(
    val title: String? = "Dossier",
    val shareTitle: String? = title,
    val shareUrl: String?,
    val header: Header?,
    val teasers: List<SlimTeaser>? = null,
    val readMoreUrl: String? = null
)
