/*
 * Gates video playback behind an authorisation check before the player manager is told to play.
 * playVideo reads the current source's content id and maps the source's auth level to an auth
 * content type. It then hands that type to the auth provider, along with a callback that plays on
 * Allowed, reports failures to the monitor and clears isStarting. checkIsAllowedToAutoPlay does
 * the same lookups through the provider's check call and only returns a boolean. Because
 * isStarting is cleared only by that callback, each playVideo path ends by invoking it, directly
 * or through the provider.
 */
package nl.garnolin.mcdpg.amalia.video.ui.auth

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGVideoAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.model.AuthLevel
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalArgumentException
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getAuthLevel
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

internal class VideoAuthGateStarter(
    private val authProvider: MCDPGAuthProvider,
    private val monitor: Monitor,
) {
    /**
     * Set when a start begins and cleared only by the callback; while it is true, further
     * playVideo calls return at once.
     */
    private var isStarting = false

    suspend fun playVideo(playerManager: PlayerManager) {
        if (isStarting) return

        isStarting = true

        val allowToPlayCallback = createAllowedToPlayCallback(playerManager)

        // A source whose content is already prepared needs no check, so the callback is fed
        // Allowed directly, which plays and clears the flag.
        if (shouldSkipAuthorisationCheck(playerManager)) {
            allowToPlayCallback(MCDPGAuthProviderResponse.Success.Allowed)
            return
        }

        // On a missing id or type the helper has already invoked the callback with a Failure,
        // which clears the flag, so this early return leaves no start stuck.
        val videoId = getCurrentSourceContentId(playerManager, allowToPlayCallback) ?: return
        val contentType =
            getCurrentSourceAuthContentType(playerManager, videoId, allowToPlayCallback) ?: return
        authProvider.requestPlaybackAuthorisation(contentType, allowToPlayCallback)
    }

    suspend fun checkIsAllowedToAutoPlay(playerManager: PlayerManager): Boolean {
        val videoId = getCurrentSourceContentId(playerManager) ?: return false
        val contentType = getCurrentSourceAuthContentType(playerManager, videoId) ?: return false
        return when (val response = authProvider.checkPlaybackAuthorisation(contentType)) {
            MCDPGAuthProviderResponse.Success.Allowed -> true
            // A null answer from the provider is treated the same as NotAllowed.
            MCDPGAuthProviderResponse.Success.NotAllowed, null -> false
            is MCDPGAuthProviderResponse.Failure -> {
                monitor.sendException(response.exception)
                false
            }
        }
    }

    private fun createAllowedToPlayCallback(
        playerManager: PlayerManager,
    ) = { response: MCDPGAuthProviderResponse ->
        when (response) {
            MCDPGAuthProviderResponse.Success.Allowed -> {
                playerManager.play()
            }

            // Nothing to do here beyond clearing the flag below.
            MCDPGAuthProviderResponse.Success.NotAllowed -> {}

            is MCDPGAuthProviderResponse.Failure -> {
                monitor.sendException(response.exception)
            }
        }
        isStarting = false
    }

    private fun shouldSkipAuthorisationCheck(playerManager: PlayerManager) =
        playerManager.contentState.isPrepared

    /**
     * Yields the source's resolved content id, or null when the source or id is missing; in that
     * case the exception is sent to the monitor and, if a callback was given, passed to it as a
     * Failure.
     */
    private fun getCurrentSourceContentId(
        playerManager: PlayerManager,
        allowToPlayCallback: ((MCDPGAuthProviderResponse) -> Unit)? = null,
    ): String? = playerManager.src
        ?.getResolvedContentId()

        ?: AmaliaIllegalArgumentException("Content ID is not available").also {
            monitor.sendException(it)
            allowToPlayCallback?.invoke(MCDPGAuthProviderResponse.Failure(it))
        }.run {
            // Discards the exception built above so the whole expression yields null.
            null
        }

    /**
     * Works like getCurrentSourceContentId, but for the auth content type of the current source.
     */
    private fun getCurrentSourceAuthContentType(
        playerManager: PlayerManager,
        contentId: String,
        allowToPlayCallback: ((MCDPGAuthProviderResponse) -> Unit)? = null,
    ): MCDPGAuthContent? = playerManager.src
        ?.getAuthContentType(contentId)

        ?: AmaliaIllegalArgumentException("Content type is not available").also {
            monitor.sendException(it)
            allowToPlayCallback?.invoke(MCDPGAuthProviderResponse.Failure(it))
        }.run {
            null
        }

    /**
     * Only video sources map to an auth content type: their auth level becomes Authenticated, Free
     * or Subscribed content carrying the id. Other source types give null, which the caller
     * reports as a missing type.
     */
    private fun AmaliaMediaSource.getAuthContentType(contentId: String): MCDPGAuthContent? =
        when (this) {
            is VideoAmaliaMediaSource -> when (AuthLevel.fromName(getAuthLevel())) {
                is AuthLevel.Auth -> MCDPGVideoAuthContent.Authenticated(contentId = contentId)
                is AuthLevel.Free -> MCDPGVideoAuthContent.Free(contentId = contentId)
                is AuthLevel.Subscribed -> MCDPGVideoAuthContent.Subscribed(contentId = contentId)
            }

            else -> null
        }
}
