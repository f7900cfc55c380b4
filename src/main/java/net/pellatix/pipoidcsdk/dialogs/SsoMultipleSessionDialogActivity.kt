/*
 * Lists the found sessions by email and routes the choice to PipOidc in one of two ways. Tapping a
 * session calls handleSessionSelected in a coroutine. Other account, close and back instead go
 * through handleSessionDialogResult from the dismiss listener. A nullable result decides which
 * path reports and calls finish.
 */
package net.pellatix.pipoidcsdk.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.R
import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.service.oidc.SsoLoginResult
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Lists the sessions found on the device; the one the user picks is logged in.
 */
class SsoMultipleSessionDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the session list there is nothing to choose, so the activity closes without
        // telling PipOidc.
        val sessions = IntentCompat.getParcelableArrayListExtra(intent, EXTRA_SESSIONS, PipSession::class.java)
            ?: return finish()
        // Defaults to CanceledByUser, so closing by back or the negative button reports a cancel.
        var result: SsoLoginResult? = SsoLoginResult.CanceledByUser
        siteDialogBuilder()
            .setItems(sessions.map { it.email }.toTypedArray()) { _, which ->
                result = null
                // result was cleared first. The dismiss listener, which fires when the tap closes
                // the dialog, then does nothing, and this coroutine alone reports and finishes.
                lifecycleScope.launch {
                    // which indexes the list the emails were mapped from, so the tapped row is
                    // that session.
                    PipOidc.handleSessionSelected(sessions[which], backoffSso = false)
                    finish()
                }
            }
            .setNeutralButton(R.string.pipoidc_sso_other_account) { _, _ -> result = SsoLoginResult.StartNewLogin }
            .setNegativeButton(R.string.close_dialog, null)
            .setOnDismissListener {
                // Null only after a session tap; otherwise the value is CanceledByUser or
                // StartNewLogin.
                result?.let {
                    PipOidc.handleSessionDialogResult(it)
                    finish()
                }
            }
            .show()
    }

    companion object {
        private const val EXTRA_SESSIONS = "net.pellatix.pipoidcsdk.SESSIONS"

        /**
         * Sessions go into the intent as a parcelable list under a private key, read back in
         * onCreate with the same key.
         */
        fun createIntent(
            pipSessions: ArrayList<PipSession>,
            appearance: Appearance,
            appSiteLogo: Int?,
            appSiteLogoDark: Int?,
            appSiteName: String,
            activity: Context
        ): Intent = Intent(activity, SsoMultipleSessionDialogActivity::class.java)
            .putParcelableArrayListExtra(EXTRA_SESSIONS, pipSessions)
            .putSiteExtras(appearance, appSiteName, appSiteLogo, appSiteLogoDark)
    }
}
