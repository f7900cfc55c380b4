/*
 * Shows one site-styled dialog and turns the user's answer into a boolean for
 * PipOidc.logoutHandler. The answer is sent only from the dismiss listener, so the logout button,
 * the close button and back all report once. The handler runs in the activity's lifecycle scope,
 * and the activity finishes after it returns.
 */
package net.pellatix.pipoidcsdk.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.pellatix.pipoidcsdk.PipOidc
import net.pellatix.pipoidcsdk.R
import net.pellatix.pipoidcsdk.ui.Appearance

/**
 * Warns that logging out ends the session shared with other apps; the answer goes to PipOidc.
 */
class SsoLogoutWarningDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays false unless the positive button runs. A button's handler runs before the dialog
        // dismisses, so the dismiss listener sees the final value.
        var doLogout = false
        siteDialogBuilder()
            .setMessage(R.string.pipoidc_sso_logout_warning)
            .setPositiveButton(R.string.pipoidc_sso_logout) { _, _ -> doLogout = true }
            .setNegativeButton(R.string.close_dialog, null)
            .setOnDismissListener {
                lifecycleScope.launch {
                    PipOidc.logoutHandler(doLogout)
                    finish()
                }
            }
            .show()
    }

    companion object {
        /**
         * Accepts any Context, but no FLAG_ACTIVITY_NEW_TASK is added, so a caller that is not an
         * Activity must add it before starting the intent.
         */
        fun createIntent(
            activity: Context,
            appearance: Appearance,
            appSiteName: String,
            appSiteLogo: Int?,
            appSiteLogoDark: Int?
        ): Intent = Intent(activity, SsoLogoutWarningDialogActivity::class.java)
            .putSiteExtras(appearance, appSiteName, appSiteLogo, appSiteLogoDark)
    }
}
