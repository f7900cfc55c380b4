/*
 * Defines the serializable record of a cached nullable value and its date text.
 */
package be.pellatix.advertising.userprofile.base.cache

import kotlinx.serialization.Serializable

@Serializable
data class CacheEntry(
    val value: String?,
    val date: String,
)
