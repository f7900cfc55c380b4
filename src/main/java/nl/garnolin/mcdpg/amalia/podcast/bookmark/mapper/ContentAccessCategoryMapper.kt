/*
 * Converts ContentAccessCategory values to fixed string tags for the database and back.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.mapper

import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory

internal class ContentAccessCategoryMapper {
    fun toPersistence(cac: ContentAccessCategory): String = when (cac) {
        ContentAccessCategory.Free -> "FREE"
        ContentAccessCategory.LoginWall -> "LOGINWALL"
        ContentAccessCategory.PayWall -> "PAYWALL"
    }

    /**
     * Comparison is exact and case-sensitive, so a tag like "Free" maps to Default, and only the
     * three tags that toPersistence writes come back unchanged.
     */
    fun toDomain(cac: String): ContentAccessCategory = when {
        cac == "LOGINWALL" -> ContentAccessCategory.LoginWall
        cac == "FREE" -> ContentAccessCategory.Free
        cac == "PAYWALL" -> ContentAccessCategory.PayWall
        else -> ContentAccessCategory.Default // Unknown tags fall back to the default category
    }
}
