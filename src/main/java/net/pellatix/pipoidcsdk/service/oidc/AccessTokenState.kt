/*
 * State of the stored access token. Valid and Expired keep the last known userinfo, which may be
 * null, and Expired also records since when it expired.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.model.Userinfo
import java.util.Date

sealed interface AccessTokenState {
    data class Valid(val lastKnownUserinfo: Userinfo?) : AccessTokenState
    data class Expired(val expiredSince: Date, val lastKnowUserinfo: Userinfo?) : AccessTokenState
    data object Invalid : AccessTokenState {
        override fun toString() = "Invalid"
    }
    data object NoAccessToken : AccessTokenState {
        override fun toString(): String = "NoAccessToken"
    }
}
