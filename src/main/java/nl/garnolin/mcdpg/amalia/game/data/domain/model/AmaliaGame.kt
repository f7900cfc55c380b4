/*
 * Immutable description of one game, with two nested value types and two enums for its kind and
 * publication state. Hand-written equals, hashCode and toString give it data-class behaviour: each
 * covers every constructor property, including the private genre and type, in the same order. The
 * nested SocialData and CompletedSuccess follow the same pattern, so comparing two games compares
 * their nested values field by field. completedSuccess is the only nullable property, and each
 * method handles its null case.
 */
package nl.garnolin.mcdpg.amalia.game.data.domain.model

import kotlinx.serialization.json.JsonObject

public class AmaliaGame(
    public val id: String,
    public val title: String,
    private val genre: String,
    public val descriptionUrl: String,
    public val origin: String,
    public val startParams: JsonObject,
    public val url: String,
    public val isAdsEnabled: Boolean,
    public val socialData: SocialData,
    private val type: Type,
    public val status: Status,
    public val thumbnailUrl: String,
    public val isLandscape: Boolean,
    public val completedSuccess: CompletedSuccess?
) {

    /**
     * Each constant carries a lowercase string; the value is private, so callers outside the enum
     * see only the constant itself.
     */
    public enum class Type(private val value: String) {
        App("app"),
        Game("game"),
        Puzzle("puzzle"),
        Quiz("quiz"),
    }

    public enum class Status {
        Published,
        Unpublished,
        Expired,
    }

    public class SocialData(
        public val title: String,
        public val url: String
    ) {
        override fun toString(): String {
            return "SocialData(title=$title, url=$url)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SocialData) return false

            if (title != other.title) return false
            if (url != other.url) return false

            return true
        }

        /**
         * Seeds with the hash of title and folds in url with multiplier 31; for title "a" and url
         * "b" that is 31*97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }
    }

    public class CompletedSuccess(
        public val title: String,
        public val subtitle: String,
        public val iconImageUrl: String
    ) {
        override fun toString(): String {
            return "CompletedSuccess(title=$title, subtitle=$subtitle, iconImageUrl=$iconImageUrl)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompletedSuccess) return false

            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (iconImageUrl != other.iconImageUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + iconImageUrl.hashCode()
            return result
        }
    }

    /**
     * Lists every property, including the private genre and type; startParams prints through
     * JsonObject's own toString.
     */
    override fun toString(): String {
        return "AmaliaGame(id=$id, title=$title, genre=$genre, descriptionUrl=$descriptionUrl, origin=$origin, startParams=$startParams, url=$url, isAdsEnabled=$isAdsEnabled, socialData=$socialData, type=$type, status=$status, thumbnailUrl=$thumbnailUrl, isLandscape=$isLandscape, completedSuccess=$completedSuccess)"
    }

    /**
     * Compares all fourteen properties one by one and returns false at the first difference;
     * socialData and completedSuccess use their nested equals, and startParams uses JsonObject
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmaliaGame) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (genre != other.genre) return false
        if (descriptionUrl != other.descriptionUrl) return false
        if (origin != other.origin) return false
        if (startParams != other.startParams) return false
        if (url != other.url) return false
        if (isAdsEnabled != other.isAdsEnabled) return false
        if (socialData != other.socialData) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (isLandscape != other.isLandscape) return false
        if (completedSuccess != other.completedSuccess) return false

        return true
    }

    /**
     * Folds the same fourteen properties as equals, in the same order, multiplying by 31 at each
     * step, so games that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + descriptionUrl.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + startParams.hashCode()
        result = 31 * result + url.hashCode()
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (if (isAdsEnabled) 1 else 0)
        result = 31 * result + socialData.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + (if (isLandscape) 1 else 0)
        // A null completedSuccess adds 0 instead of throwing.
        result = 31 * result + (completedSuccess?.hashCode() ?: 0)
        return result
    }
}
