package nl.garnolin.mcdpg.amalia.auth.core.provider

import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent

/**
 * The contract of an authorisation provider.
 *
 * It serves the purpose of requesting authorisation from your (custom) authentication service or provider.
 *
 * For example, when it's advertised or configured that some content requires payment or user
 * authentication, your implementation of an [MCDPGAuthProvider] should communicate with your payment or
 * user authentication service and pass any required parameters to the
 * [requestPlaybackAuthorisation] callback.
 *
 * @see [MCDPGAuthProviderResponse]
 */
public interface MCDPGAuthProvider {

    /**
     * Request playback authorisation for some content.
     */
    public suspend fun requestPlaybackAuthorisation(
        content: MCDPGAuthContent,
        callback: (MCDPGAuthProviderResponse) -> Unit
    )

    /**
     * Check playback authorisation for some content.
     */
    public suspend fun checkPlaybackAuthorisation(
        content: MCDPGAuthContent
    ): MCDPGAuthProviderResponse?
}
