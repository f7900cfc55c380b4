/*
 * Parses a dotted version string into a KotlinVersion, dropping any suffix after the first hyphen
 * and defaulting missing parts to zero, so "6.3-beta" becomes 6.3.0.
 */
package be.pellatix.advertising.banner.builder.util

import kotlin.KotlinVersion

internal object VersionComparator {

    fun String.convertToVersion() : KotlinVersion {
        val split = this.substringBefore('-').split(".")
        val versions = split.map { it.toInt() }
        return KotlinVersion(
            major = versions.getOrNull(0) ?: 0,
            minor = versions.getOrNull(1) ?: 0,
            patch = versions.getOrNull(2) ?: 0)

    }
}
