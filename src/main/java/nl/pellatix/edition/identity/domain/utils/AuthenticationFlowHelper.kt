/*
 * Contract for login, SSO session detection, login checks and logout with or without a dialog,
 * extending Observable so callers can subscribe to changes.
 */
package nl.pellatix.edition.identity.domain.utils

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import nl.pellatix.common.observer.Observable

interface AuthenticationFlowHelper : Observable {
    fun login(activity: Activity)
    suspend fun isSsoSessionFlow(activity: FragmentActivity): Boolean
    fun isLoggedIn(): Boolean
    suspend fun logout(activity: Activity)
    suspend fun logoutNoDialog()
}
