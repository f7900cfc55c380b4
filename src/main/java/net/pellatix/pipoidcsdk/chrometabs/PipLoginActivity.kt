/*
 * The same activity class is entered twice. First it comes with a RequestInfo extra to start the
 * login. Later it comes with the redirect URI as intent data, either as a fresh instance in
 * onCreate or as the existing one in onNewIntent. loginState and tabShown record progress; they
 * are written in onSaveInstanceState and read back in onCreate. onResume uses them to tell a tab
 * the user closed from one that redirected. The cancel and callback paths both report to PipOidc
 * before calling finish.
 */
package net.pellatix.pipoidcsdk.chrometabs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.R
import net.pellatix.pipoidcsdk.api.RequestInfo
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Runs an interactive login: opens the authorize URL in a Custom Tab (or, without a Custom Tabs
 * browser, in the WebView fallback) and receives the pipoidc://callback/<clientId> redirect, whose
 * code PipOidc exchanges for tokens.
 */
class PipLoginActivity : AppCompatActivity() {

    /**
     * Starts at INIT, and a value restored from the saved bundle replaces it. Only INIT or the
     * fallback state lead to a branch in onCreate, so a recreated activity never opens a second
     * tab.
     */
    private var loginState = ChromeTabLoginState.INIT
    /**
     * Becomes true only when PipOidc reports TAB_SHOWN. An onResume that runs after the tab intent
     * is started, but before the tab appears, is therefore not taken as a cancel.
     */
    private var tabShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null data URI is treated as the redirect and handled before any request extra is
        // read.
        val callbackUri = intent.data
        if (callbackUri != null) {
            handleCallback(callbackUri)
            return
        }
        // Without the request extra there is nothing to log in with, so the activity closes
        // without reporting any result.
        val requestInfo = IntentCompat.getSerializableExtra(
            intent, EXTRA_REQUEST_INFO, RequestInfo.Interactive::class.java
        ) ?: return finish()
        val colorRes = if (requestInfo.appearance == Appearance.DARK) R.color.darkModeLoginBg else R.color.lightModeLoginBg

        // valueOf accepts only an exact ChromeTabLoginState name, which is what
        // onSaveInstanceState writes under this key.
        savedInstanceState?.getString(KEY_STATE)?.let { loginState = ChromeTabLoginState.valueOf(it) }
        tabShown = savedInstanceState?.getBoolean(KEY_TAB_SHOWN) ?: false
        // A restored CHROME_TABS_INIT_ERROR keeps a recreated activity on the WebView even if a
        // Custom Tabs browser has appeared since. getPackageName with a null package list returns
        // null when no Custom Tabs provider is installed.
        when {
            loginState == ChromeTabLoginState.CHROME_TABS_INIT_ERROR ||
                CustomTabsClient.getPackageName(this, null) == null -> {
                loginState = ChromeTabLoginState.CHROME_TABS_INIT_ERROR
                setContent { WebViewFallbackLogin(this, requestInfo, colorRes) }
            }
            // Only a fresh start opens the Custom Tab flow. Any other restored state matches no
            // branch and waits for onResume or the redirect.
            loginState == ChromeTabLoginState.INIT -> lifecycleScope.launch {
                PipOidc.startCustomTabLogin(this@PipLoginActivity, requestInfo, colorRes).collect { result ->
                    when (result) {
                        is ChromeTabResult.ChromeTabIntent -> {
                            // Set before startActivity so that the onResume following the tab's
                            // closing sees READY.
                            loginState = ChromeTabLoginState.CHROME_TABS_READY
                            startActivity(result.intent)
                        }
                        is ChromeTabResult.Event ->
                            if (result.event == ChromeTabResult.ChromeTabState.TAB_SHOWN) tabShown = true
                    }
                }
            }
        }
    }

    /**
     * Reached when the redirect arrives while this instance still exists; an intent without data
     * is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { handleCallback(it) }
    }

    /**
     * Coming back here while the tab was open and no redirect arrived means the user closed the
     * tab.
     */
    override fun onResume() {
        super.onResume()
        // A successful redirect arrives through onNewIntent, which runs before onResume and moves
        // the state to DEEPLINK_HANDLING. This check then fails, so no cancel is sent alongside
        // the callback.
        if (loginState == ChromeTabLoginState.CHROME_TABS_READY && tabShown) {
            loginState = ChromeTabLoginState.LOGIN_CANCELED
            PipOidc.onCustomTabLoginResult(LoginResult.Failure.LoginCanceled())
            finish()
        }
    }

    /**
     * Written so that a recreated activity resumes the step it had reached instead of restarting
     * the login.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_STATE, loginState.name)
        outState.putBoolean(KEY_TAB_SHOWN, tabShown)
    }

    private fun handleCallback(callbackUri: Uri) {
        // The state changes at once, before the IO work starts, so an onResume during the exchange
        // cannot report a cancel.
        loginState = ChromeTabLoginState.DEEPLINK_HANDLING
        lifecycleScope.launch {
            // The deep link is processed on the IO dispatcher, and finish waits until that call
            // returns.
            withContext(Dispatchers.IO) { PipOidc.onCustomTabCallbackDeeplink(callbackUri) }
            loginState = ChromeTabLoginState.LOGIN_COMPLETE
            finish()
        }
    }

    companion object {
        private const val EXTRA_REQUEST_INFO = "net.pellatix.pipoidcsdk.REQUEST_INFO"
        private const val KEY_STATE = "loginState"
        private const val KEY_TAB_SHOWN = "tabShown"

        /**
         * The only place the request extra is set; onCreate finishes at once when it is absent.
         */
        fun createIntent(activity: Activity, requestInfo: RequestInfo.Interactive): Intent =
            Intent(activity, PipLoginActivity::class.java).putExtra(EXTRA_REQUEST_INFO, requestInfo)
    }
}
