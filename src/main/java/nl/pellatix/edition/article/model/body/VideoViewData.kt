/*
 * Describes a video body block by a video id and a config id next to its block id, with
 * hand-written equality, hashing and toString covering all three strings.
 */
package nl.pellatix.edition.article.model.body

public class VideoViewData(
    override val blockId: String,
    public val videoId: String,
    public val configId: String,
) : BodyViewData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoViewData) return false

        if (blockId != other.blockId) return false
        if (videoId != other.videoId) return false
        if (configId != other.configId) return false

        return true
    }

    override fun hashCode(): Int {
        // Expands to 961*hash(blockId) + 31*hash(videoId) + hash(configId), so swapping two
        // different id values generally gives a different hash.
        var result = blockId.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + configId.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoViewData(blockId=$blockId, videoId=$videoId, configId=$configId)"
    }
}
