/*
 * Three outcomes of a session check; LoggedIn and Expired carry the last known userinfo, possibly
 * null.
 */
package net.pellatix.pipoidcsdk.model

import java.util.Date

sealed interface CheckSessionResult {
    data class LoggedIn(val lastKnowUserinfo: Userinfo?) : CheckSessionResult
    data object LoggedOut : CheckSessionResult
    data class Expired(val expiredSince: Date, val lastKnowUserinfo: Userinfo?) : CheckSessionResult
}
