/*
 * Sealed type for audio queue entries, whose one variant is a podcast referenced by its ID.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.model

public sealed interface AmaliaAudioQueueItem {
    public data class Podcast(public val podcastId: String) : AmaliaAudioQueueItem
}
