/*
 * Runs the launch as a chain of callbacks. Setup comes first, then optional configuration from
 * launch extras, then the Play Services check, and finally deep-link resolution, which starts the
 * next screen and finishes. Flags keep a step from running twice when a callback fires again. When
 * a configuration needs a restart, the chain ends in a fresh process instead.
 */
package nl.pellatix.edition.ui.launcher

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nl.pellatix.edition.R
import nl.pellatix.edition.featuretoggle.FeatureToggle
import nl.pellatix.edition.viewmodel.launcher.LauncherViewModel

/**
 * The app's entry: shows the splash, applies the QA launch extras, checks Play Services and
 * resolves the deep link (a dynamic link, the intent's data or a push payload), then opens the
 * onboarding on a first run or the start activity with the deep link.
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {

    /**
     * Created through the Hilt view-model factory of the base class.
     */
    private val viewModel: LauncherViewModel by viewModels()

    /** The deep-link handler reports more than once (success, then completion); only the first counts. */
    private var continued = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch_splash)
        viewModel.setup()

        // Launch extras (hosts, push token, feature toggles) come with a plain launch from adb.
        if (intent.action == Intent.ACTION_MAIN && intent.extras?.isEmpty == false) {
            // The callback picks the next step. Tapping the app icon gives ACTION_MAIN with no
            // extras, which skips this branch entirely.
            viewModel.handleConfigurationOptionsFromIntent(this, LauncherParams(intent, FeatureToggle.getInstance())) { restartNeeded ->
                if (restartNeeded) restart() else checkPlayServices()
            }
        } else {
            // Every launch without extras, such as an icon tap, a deep link or a push, goes
            // straight to the Play Services check.
            checkPlayServices()
        }
    }

    private fun checkPlayServices() {
        // Local to this check: whatever the number of callbacks, only the first one resolves the
        // deep link.
        var checked = false
        viewModel.checkGooglePlayServicesOk(this) {
            if (!checked) {
                checked = true
                resolveDeeplink()
            }
        }
    }

    /** Back from the Play services update that the dialog's button started: the launcher goes on. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored here, so only the Play Services resolution resumes the
        // chain.
        if (requestCode == LauncherViewModel.PLAY_SERVICES_RESOLUTION_REQUEST) resolveDeeplink()
    }

    private fun resolveDeeplink() {
        // Tracked from the intent's data before the handler resolves the deep link.
        viewModel.trackDpgDeeplinkParameters(intent.data)
        viewModel.handleDeeplink(this) { startIntent, _ ->
            // No intent: the launcher was already gone.
            if (continued || startIntent == null) return@handleDeeplink
            // Set before starting the activity, so any later callback returns at the guard above.
            continued = true
            // Without the onboarding shown, the first onboarding step opens, and the resolved
            // deep-link intent is dropped.
            val next = if (viewModel.isOnboardingShown()) startIntent else viewModel.onboardingStep().getNextStepIntent(this)
            startActivity(next)
            // Finishing keeps the splash out of the back stack.
            finish()
        }
    }

    /**
     * New hosts take effect in a fresh process: the launcher starts over without the launch extras,
     * as the developer-property receiver does after it writes a property.
     */
    private fun restart() {
        startActivity(
            Intent(this, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
        // The relaunch intent has no extras, so it takes the Play Services branch and cannot loop
        // back into another restart.
        finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
