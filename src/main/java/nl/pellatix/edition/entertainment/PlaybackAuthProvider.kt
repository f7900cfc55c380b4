/*
 * Decides playback authorisation for the player. Podcast and game publication content goes through
 * a paywall lookup that receives the player's callback. A non-null lookup result opens a paywall
 * screen on the current activity. Any other content is allowed at once, and the check call always
 * answers allowed.
 */
package nl.pellatix.edition.entertainment

import android.app.Activity

import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGGamePublicationAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.presentation.PayWallRouter

class PlaybackAuthProvider(private val configuration: AmaliaConfiguration, private val getActivity: () -> Activity?) : MCDPGAuthProvider {

    /**
     * For the two paywall cases the callback is handed to getTemptationPayWall, and this method
     * never calls it itself.
     */
    override suspend fun requestPlaybackAuthorisation(
        content: MCDPGAuthContent,
        callback: (MCDPGAuthProviderResponse) -> Unit,
    ) {
        // If getActivity returns null, no screen opens. The podcast destination takes the content
        // id, while the game destination takes the lookup result itself.
        when (content) {
            is MCDPGAudioAuthContent.Podcast -> configuration.getTemptationPayWall(
                config = PayWallConfiguration.Podcast(content.contentId),
                amaliaCallback = callback,
            )?.let { getActivity()?.let { activity -> configuration.router.navigateTo(activity, PayWallRouter.Destination.Podcast(content.contentId)) }}
            is MCDPGGamePublicationAuthContent -> configuration.getTemptationPayWall(
                config = PayWallConfiguration.GameV2(content.contentId),
                amaliaCallback = callback,
            )?.let { getActivity()?.let { activity -> configuration.router.navigateTo(activity, PayWallRouter.Destination.PayWall(it)) }}
            else -> callback(MCDPGAuthProviderResponse.Success.Allowed)
        }
    }

    /**
     * Answers allowed for every content without consulting the paywall.
     */
    override suspend fun checkPlaybackAuthorisation(content: MCDPGAuthContent): MCDPGAuthProviderResponse =
        MCDPGAuthProviderResponse.Success.Allowed
}
