package net.pellatix.pipoidcsdk.client

import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult

/**
 * One or more sessions of the user were detected.
 */
sealed class SessionsDetected : CheckSsoResult {
    /**
     * A single session is detected. The [loginResult] is guaranteed to be [SsoLoginResult.Success].
     */
    data class OneSessionDetected(
        /**
         * The detected session.
         */
        val session: PipSession,
        /**
         * Login result belonging to the [session].
         */
        val loginResult: SsoLoginResult.Success
    ) : SessionsDetected()

    /**
     * Multiple sessions are detected.
     */
    data class MultipleSessionsDetected(
        val detectedSessions: Set<PipSession>
    ) : SessionsDetected()
}
