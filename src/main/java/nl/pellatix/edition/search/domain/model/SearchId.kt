/*
 * Serializable identifier of type, optional subType and value; absent fields take defaults.
 */
package nl.pellatix.edition.search.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchId(
    val type: String = "",
    val subType: String? = null,
    val value: String = ""
)
