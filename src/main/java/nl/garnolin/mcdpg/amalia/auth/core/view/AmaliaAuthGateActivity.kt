/*
 * Reads an MCDPGAuthContent and an AmaliaAuthActionQueue from its intent, then asks the auth
 * provider of the registered AmaliaAuthCoreModule about the content inside lifecycleScope. The
 * answer goes through onAuthResponse. Only an Allowed answer passes the queue on, by starting
 * AmaliaLaunchIntentsActivity, and every path ends in finish().
 */
package nl.garnolin.mcdpg.amalia.auth.core.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.model.MCDPGAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import org.koin.core.component.get

/**
 * A screen without a view of its own that asks the app's auth provider whether the content may
 * play. The provider may first send the reader to log in or subscribe; once it answers Allowed the
 * queued actions run, any other answer only closes the gate.
 */
public class AmaliaAuthGateActivity : ComponentActivity(), AmaliaKoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = IntentCompat.getParcelableExtra(intent, EXTRA_AUTH_CONTENT, MCDPGAuthContent::class.java)
        val actionQueue = IntentCompat.getParcelableExtra(intent, EXTRA_ACTION_QUEUE, AmaliaAuthActionQueue::class.java)
        // Both extras are required; without either there is nothing to ask about or run, so the
        // gate closes at once without calling the provider.
        if (content == null || actionQueue == null) {
            finish()
            return
        }
        val authProvider = get<AmaliaAuthCoreModule>().authProvider
        // The request runs in lifecycleScope, so the coroutine is cancelled when this activity is
        // destroyed.
        lifecycleScope.launch {
            // The answer comes back through a callback. runOnUiThread moves it to the main thread,
            // running it at once if it is already there, before any activity is started or the
            // gate finishes.
            authProvider.requestPlaybackAuthorisation(content) { response ->
                runOnUiThread { onAuthResponse(response, actionQueue) }
            }
        }
    }

    private fun onAuthResponse(response: MCDPGAuthProviderResponse, actionQueue: AmaliaAuthActionQueue) {
        when (response) {
            MCDPGAuthProviderResponse.Success.Allowed ->
                startActivity(AmaliaLaunchIntentsActivity.newIntent(this, actionQueue))
            // NotAllowed drops the queue; the gate only closes.
            MCDPGAuthProviderResponse.Success.NotAllowed -> Unit
            is MCDPGAuthProviderResponse.Failure -> get<Monitor>().sendException(response.exception)
        }
        // Closing after every answer keeps the invisible gate from staying on the back stack once
        // the launcher, or nothing, takes over.
        finish()
    }

    public companion object {
        private const val EXTRA_AUTH_CONTENT = "amalia_auth_content"
        private const val EXTRA_ACTION_QUEUE = "amalia_auth_action_queue"

        /**
         * Outside an activity the gate starts in a new task.
         */
        public fun newIntent(
            context: Context,
            authContent: MCDPGAuthContent,
            authActionQueue: AmaliaAuthActionQueue,
        ): Intent = Intent(context, AmaliaAuthGateActivity::class.java)
            .putExtra(EXTRA_AUTH_CONTENT, authContent)
            .putExtra(EXTRA_ACTION_QUEUE, authActionQueue)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
