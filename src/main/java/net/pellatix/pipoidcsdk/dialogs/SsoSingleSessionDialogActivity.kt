/*
 * Asks the user to confirm the login SSO already made with the one session, naming its email. Each
 * button maps to an SsoLoginResult: continue returns the Success passed in, other account gives
 * StartNewLogin, and close or back give CanceledByUser. The dismiss listener sends the chosen
 * result to PipOidc.handleSessionDialogResult once, then finishes.
 */
package net.pellatix.pipoidcsdk.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.R
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Confirms the login that SSO already made with the one session found on the device: continue
 * with it, log in with another account, or close.
 */
class SsoSingleSessionDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Success comes back as a Serializable extra. Without it there is nothing to confirm,
        // so the activity closes without reporting.
        val loginResult = IntentCompat.getSerializableExtra(intent, EXTRA_LOGIN_RESULT, SsoLoginResult.Success::class.java)
            ?: return finish()
        // Stays CanceledByUser unless a button handler overwrites it before the dismiss listener
        // runs.
        var result: SsoLoginResult = SsoLoginResult.CanceledByUser
        siteDialogBuilder()
            .setMessage(getString(R.string.pipoidc_sso_single_session, intent.getStringExtra(EXTRA_EMAIL)))
            .setPositiveButton(R.string.pipoidc_sso_continue) { _, _ -> result = loginResult }
            .setNeutralButton(R.string.pipoidc_sso_other_account) { _, _ -> result = SsoLoginResult.StartNewLogin }
            .setNegativeButton(R.string.close_dialog, null)
            .setOnDismissListener {
                // Unlike the multiple-session dialog, this report runs directly on the main
                // thread, not in a coroutine, and finish follows at once.
                PipOidc.handleSessionDialogResult(result)
                finish()
            }
            .show()
    }

    companion object {
        private const val EXTRA_EMAIL = "net.pellatix.pipoidcsdk.EMAIL"
        private const val EXTRA_LOGIN_RESULT = "net.pellatix.pipoidcsdk.LOGIN_RESULT"

        /**
         * The email fills the message's format argument, and loginResult is handed back unchanged
         * when the user continues.
         */
        fun createIntent(
            currentEmail: String,
            loginResult: SsoLoginResult.Success,
            appearance: Appearance,
            appSiteLogo: Int?,
            appSiteLogoDark: Int?,
            appSiteName: String,
            activity: Context
        ): Intent = Intent(activity, SsoSingleSessionDialogActivity::class.java)
            .putExtra(EXTRA_EMAIL, currentEmail)
            .putExtra(EXTRA_LOGIN_RESULT, loginResult)
            .putSiteExtras(appearance, appSiteName, appSiteLogo, appSiteLogoDark)
    }
}
