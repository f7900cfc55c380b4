/*
 * Runs login, SSO and logout through the PipOidc SDK and turns their callbacks into observer
 * notifications. A successful login notifies from an IO coroutine, and a logout notifies from the
 * logout callback or right after the non-interactive call. isSsoSessionFlow suspends on the SSO
 * dialog's callback and returns true only when the user is already logged in or signs in through
 * that dialog.
 */
package nl.pellatix.edition.identity.repositories.impl

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.api.RequestInfo
import net.pellatix.pipoidcsdk.client.NoSessionsDetected
import net.pellatix.pipoidcsdk.client.SessionsDetected
import net.pellatix.pipoidcsdk.model.CheckSessionResult
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.service.oidc.LogoutResult
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase
import nl.pellatix.domain.base.error
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class AuthenticationFlowHelperImpl : AuthenticationFlowHelper, Observable {

    /**
     * Shared by addObserver, removeObserver and notifyObservers, so each helper instance keeps its
     * own observer list.
     */
    private val observableBase = ObservableBase()

    override fun login(activity: Activity) {
        PipOidc.showLoginCustomTab(
            activity = activity,
            requestInfo = RequestInfo.Interactive(
                if (DarkModeConfig.isDarkModeEnabled) Appearance.DARK else Appearance.LIGHT,
                null
            )
        ) { result ->
            when (result) {
                is LoginResult.Success -> onLoginSuccess()
                is LoginResult.Failure -> onLoginFailure(result)
            }
        }
    }

    /**
     * Only logs the failure message, and observers are not notified, so subscribers see no change
     * after a failed login.
     */
    private fun onLoginFailure(loginFailure: LoginResult.Failure) {
        Tolbaaken.e { "LoginFailure: " + loginFailure.message }
    }

    override suspend fun isSsoSessionFlow(activity: FragmentActivity): Boolean {
        if (isLoggedIn()) return true

        val hasSsoSession: Boolean = when (val result = PipOidc.checkSso()) {
            is NoSessionsDetected -> {
                // When there are no sessions use normal flow
                false
            }
            is SessionsDetected -> {
                // Bridges the SDK's callback-based dialog into this suspend function, and the
                // coroutine resumes when the callback or the catch block calls safeResume.
                suspendCancellableCoroutine<Boolean> { continuation ->
                    try {
                        PipOidc.showSsoSessionDialog(
                            activity = activity,
                            appearance = if (DarkModeConfig.isDarkModeEnabled) Appearance.DARK else Appearance.LIGHT,
                            ssoCheckResult = result
                        ) { result ->
                            when (result) {
                                is SsoLoginResult.Success -> {
                                    onLoginSuccess()
                                    safeResume(continuation, true)
                                }
                                is SsoLoginResult.StartNewLogin -> {
                                    // Starts the interactive login but resumes with false straight
                                    // away, so the outcome of that login reaches callers only
                                    // through observers via onLoginSuccess.
                                    login(activity = activity)
                                    safeResume(continuation, false)
                                }
                                else -> {
                                    safeResume(continuation, false)
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        // If showing the dialog throws, the coroutine resumes with false instead
                        // of hanging.
                        Tolbaaken.e(throwable = ex) { "Something wrong with showSsoSessionDialog()" }
                        safeResume(continuation, false)
                    }
                }
            }
        }
        return hasSsoSession
    }

    /**
     * Every CheckSessionResult other than LoggedOut counts as logged in.
     */
    override fun isLoggedIn() = PipOidc.checkSession() != CheckSessionResult.LoggedOut

    override suspend fun logout(activity: Activity) {
        // When already logged out, nothing is sent to the SDK and observers are not notified.
        if (isLoggedIn()) {
            val appearance = if (DarkModeConfig.isDarkModeEnabled) Appearance.DARK else Appearance.LIGHT
            PipOidc.logout(activity, {
                if (it is LogoutResult.Failure) {
                    Tolbaaken.e("LOGOUT ERROR: $it")
                }
                // Observers are notified after both successful and failed logouts.
                notifyObservers()
            }, appearance)
        }
    }

    override suspend fun logoutNoDialog() {
        // Observers are notified right after this call returns, whether or not a session existed.
        PipOidc.logoutNonInteractive()
        notifyObservers()
    }

    private fun onLoginSuccess() {
        // A new scope on the IO dispatcher means observers run off the calling thread and are not
        // bound to any lifecycle.
        CoroutineScope(Coroutines.IO).launch {
            notifyObservers()
        }
    }

    private fun safeResume(
        continuation: CancellableContinuation<Boolean>,
        value: Boolean
    ) {
        // Guards against a second resume, such as a callback arriving after the catch block
        // already resumed, which would throw IllegalStateException.
        if (continuation.isActive)
            continuation.resume(value)
    }

    override fun addObserver(o: Function0<Unit>) {
        observableBase.addObserver(o)
    }

    fun notifyObservers() {
        observableBase.notifyObservers()
    }

    override fun removeObserver(o: Function0<Unit>) {
        observableBase.removeObserver(o)
    }

}
