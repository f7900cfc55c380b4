/*
 * Gates audio playback behind an authorisation check. playAudioContent skips the check when the
 * player already holds content; otherwise it maps the playable to auth content and asks the
 * provider. Both paths end in handleAuthResponse, which plays when allowed, reports failures to
 * the monitor, clears isStarting and then calls onResult.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model.AmaliaAudioPlayerPlaybackState

internal class AudioAuthGateStarter(
    private val authProvider: MCDPGAuthProvider,
    private val authContentMapper: AuthAudioContentMapper,
    private val monitor: Monitor,
) {
    /**
     * Blocks overlapping starts: while a check is pending, further calls return at once without
     * invoking onResult. It is reset only in handleAuthResponse.
     */
    private var isStarting = false

    suspend fun playAudioContent(player: AmaliaAudioPlayer, onResult: (MCDPGAuthProviderResponse) -> Unit) {
        if (isStarting) return

        isStarting = true

        if (shouldSkipAuthCheck(player)) {
            handleAuthResponse(player, onResult, MCDPGAuthProviderResponse.Success.Allowed)
            return
        }

        val authContent: MCDPGAuthContent = authContentMapper.from(player.playable)

        authProvider.requestPlaybackAuthorisation(authContent) { response ->
            handleAuthResponse(player, onResult, response)
        }
    }

    // Content that is already loaded in the player was authorised before.
    private fun shouldSkipAuthCheck(player: AmaliaAudioPlayer): Boolean {
        return when (player.state.playbackState) {
            is AmaliaAudioPlayerPlaybackState.Inactive -> false
            is AmaliaAudioPlayerPlaybackState.Content -> true
        }
    }

    private fun handleAuthResponse(
        player: AmaliaAudioPlayer,
        onResult: (MCDPGAuthProviderResponse) -> Unit,
        response: MCDPGAuthProviderResponse,
    ) {
        when (response) {
            MCDPGAuthProviderResponse.Success.Allowed -> player.play()
            MCDPGAuthProviderResponse.Success.NotAllowed -> {}
            is MCDPGAuthProviderResponse.Failure -> monitor.sendException(response.exception)
        }
        // Cleared before onResult, so a callback that starts playback again is not ignored.
        isStarting = false
        onResult(response)
    }
}
