/*
 * Chooses one stream to play. Adaptive or "auto" streams come first, then progressive streams by a
 * fixed quality ranking, and otherwise the first stream.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import nl.garnolin.mcdpg.amalia.model.Stream

internal class StreamPicker(private val streams: List<Stream>) {

    fun pick(): Stream? {

        // Only an empty list yields null, since the final firstOrNull fallback always finds a
        // stream here.
        if (streams.isEmpty()) {
            return null
        }

        // With [progressive 1080p, progressive 480p], nothing is adaptive or "auto" and 720p and
        // 540p are missing, so 480p wins. The "auto" check applies to streams of any type.
        val streamToUse: Stream? = streams
            .firstInOrderOfPreferenceOrNull(
                { it.type=="adaptive" },
                { it.quality=="auto" }
            ) ?: streams
            .filter { it.type=="progressive" }
            .firstInOrderOfPreferenceOrNull(
                { it.quality=="720p" },
                { it.quality=="540p" },
                { it.quality=="480p" },
                { it.quality=="360p" },
                { it.quality=="1080p" }
            ) ?: streams.firstOrNull()


        return streamToUse
    }

    /**
     * Each predicate scans the whole list before the next one is tried, so the order of preference
     * outranks the order of the list.
     */
    private fun <T> Iterable<T>.firstInOrderOfPreferenceOrNull(vararg predicateList: (T) -> Boolean): T? {
        for (predicate in predicateList) {
            firstOrNull { predicate(it) }?.let { return it }
        }
        return null
    }


}
