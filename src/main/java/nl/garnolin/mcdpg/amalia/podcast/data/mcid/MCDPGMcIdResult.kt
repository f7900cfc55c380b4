/*
 * Outcome of an mcId lookup: the id that was found, or the exception that stopped the lookup.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.mcid

/**
 * The MyChannels id found for a podcast, or why none was found.
 */
sealed interface MCDPGMcIdResult {
    data class Success(val id: String) : MCDPGMcIdResult
    data class Failure(val exception: Throwable) : MCDPGMcIdResult
}
