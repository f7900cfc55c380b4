/*
 * Keeps queue items in a private list; dequeue removes and returns the first, or null when the
 * list is empty.
 */
package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.audio.queue.model.AmaliaAudioQueueItem

class MCDPGAudioQueue {
    private val items = mutableListOf<AmaliaAudioQueueItem>()

    fun dequeue(): AmaliaAudioQueueItem? = items.removeFirstOrNull()
}
