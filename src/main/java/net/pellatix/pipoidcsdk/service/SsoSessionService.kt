/*
 * Records, per login session, which SSO app names have joined that session, using the repository
 * for storage. Both public addSession overloads reduce their input to a session id plus email and
 * pass it to the private addSession. Token-based lookups and removals first parse the session id
 * out of the access token, then query the repository by that id.
 */
package net.pellatix.pipoidcsdk.service

import net.pellatix.pipoidcsdk.client.ooas.GetAccountInfoResult
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.SsoSession
import net.pellatix.pipoidcsdk.model.Userinfo
import net.pellatix.pipoidcsdk.repository.SsoSessionRepository

/**
 * ssoAppName is the single app name this instance appends to every session it adds.
 */
internal open class SsoSessionService(
    private val ssoSessionRepository: SsoSessionRepository,
    private val ssoAppName: String
) {
    fun addSession(sessionId: String, getAccountInfoResult: GetAccountInfoResult.Success) {
        addSession(PipSession(sessionId = sessionId, email = getAccountInfoResult.userinfo.email))
    }

    fun addSession(accessToken: String, userinfo: Userinfo) {
        // The session id comes from the access token, not from the userinfo; only the email is
        // taken from userinfo.
        val sessionId = JwtTokenParser().getSessionIdFromToken(accessToken)
        addSession(PipSession(sessionId = sessionId, email = userinfo.email))
    }

    /**
     * Reuses any stored record so apps added by earlier calls are kept; otherwise it starts one
     * with an empty app list. It saves after every add.
     */
    private fun addSession(pipSession: PipSession) {
        val ssoSession = (ssoSessionRepository.getBySessionId(pipSession.sessionId)
            ?: SsoSession(pipSession, ArrayList()))
        ssoSession.add(ssoAppName)
        ssoSessionRepository.save(ssoSession)
    }

    fun getSessionMap(): Map<String, SsoSession> {
        // If two stored sessions share a session id, associateBy keeps the last one listed.
        return ssoSessionRepository.list().associateBy { it.pipSession.sessionId }
    }


    /**
     * A null token, or an empty repository, returns null without parsing the token at all.
     */
    fun getCurrentSession(accessToken: String?): SsoSession? {
        accessToken?.let { at ->
            val sessions = getSessionMap()
            return when {
                sessions.isEmpty() -> null
                else -> JwtTokenParser()
                    .getSessionIdFromToken(at)
                    .let { sessionId ->
                        sessions[sessionId]
                    }
            }
        }
        return null
    }

    fun getSsoSessionForToken(accessToken: String): SsoSession? {
        val sessionId = JwtTokenParser().getSessionIdFromToken(accessToken)
        return ssoSessionRepository.getBySessionId(sessionId)
    }

    fun removeSsoSessionForToken(accessToken: String) {
        val sessionId = JwtTokenParser().getSessionIdFromToken(accessToken)
        // An unknown session id is a no-op; nothing is deleted.
        ssoSessionRepository.getBySessionId(sessionId)?.let { ssoSessionRepository.delete(it) }
    }

    fun removeSession(pipSession: PipSession) {
        ssoSessionRepository.getBySessionId(pipSession.sessionId)?.let { ssoSessionRepository.delete(it) }
    }

    fun listPipSessions(): Set<PipSession> {
        return ssoSessionRepository.list().map(SsoSession::pipSession).toSet()
    }
}
