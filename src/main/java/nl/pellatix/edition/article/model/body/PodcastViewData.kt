/*
 * Models podcast blocks in an article body as a closed set of two cases: a single Episode keyed by
 * a podcast id, or a Playlist keyed by a podcast slug and a program slug. Each case supplies its
 * own value-based equals, hashCode and toString over all of its fields. Because the set is sealed,
 * a `when` over PodcastViewData can cover both cases without an else branch.
 */
package nl.pellatix.edition.article.model.body

sealed class PodcastViewData : BodyViewData() {
    class Episode(
        override val blockId: String,
        val podcastId: String
    ) : PodcastViewData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Checks against Episode rather than PodcastViewData, so a Playlist never equals an
            // Episode, even one with the same blockId.
            if (other !is Episode) return false

            if (blockId != other.blockId) return false
            if (podcastId != other.podcastId) return false

            return true
        }

        /**
         * Combines blockId and podcastId with the 31 multiplier, matching the fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = blockId.hashCode()
            result = 31 * result + podcastId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Episode(blockId=$blockId, podcastId=$podcastId)"
        }
    }

    class Playlist(
        override val blockId: String,
        val podcastSlug: String,
        val programSlug: String
    ) : PodcastViewData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact Playlist case; all three fields must then match.
            if (other !is Playlist) return false

            if (blockId != other.blockId) return false
            if (podcastSlug != other.podcastSlug) return false
            if (programSlug != other.programSlug) return false

            return true
        }

        override fun hashCode(): Int {
            // The fields are weighted by position, so swapping podcastSlug and programSlug usually
            // changes the hash, though collisions remain possible.
            var result = blockId.hashCode()
            result = 31 * result + podcastSlug.hashCode()
            result = 31 * result + programSlug.hashCode()
            return result
        }

        override fun toString(): String {
            return "Playlist(blockId=$blockId, podcastSlug=$podcastSlug, programSlug=$programSlug)"
        }
    }
}
