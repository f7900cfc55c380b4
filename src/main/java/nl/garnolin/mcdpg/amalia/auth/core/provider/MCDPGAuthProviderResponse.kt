/*
 * Three outcomes: AmaliaAuthGateActivity runs the queued actions only on Allowed, closes quietly
 * on NotAllowed and reports a Failure's exception.
 */
package nl.garnolin.mcdpg.amalia.auth.core.provider

/**
 * The answer of an [MCDPGAuthProvider]: the content may or may not play, or the check failed.
 */
public sealed class MCDPGAuthProviderResponse {
    public sealed class Success : MCDPGAuthProviderResponse() {
        public object Allowed : Success()
        public object NotAllowed : Success()
    }

    public data class Failure(val exception: Throwable) : MCDPGAuthProviderResponse()
}
