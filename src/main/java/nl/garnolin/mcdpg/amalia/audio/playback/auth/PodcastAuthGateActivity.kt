/*
 * A short-lived step between the caller and the auth gate. It receives an episode id and an action
 * queue, resolves the episode's auth content through an injected use case, then either launches
 * AmaliaAuthGateActivity with that content and the queue or shows a toast from an injected
 * factory. Its layout is visible while the lookup runs, and the activity finishes on every path.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.playback.R
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import org.koin.core.component.inject

/**
 * The auth gate of a podcast: it looks up the episode to learn what content the listener must be
 * allowed to hear, then hands over to the auth gate with the queued actions. When the episode can
 * not be found it says so in a toast and closes.
 */
class PodcastAuthGateActivity : AppCompatActivity(), AmaliaKoinComponent {

    /**
     * Resolved lazily through Koin on first use, so a module providing it must be loaded before
     * onCreate calls it.
     */
    private val getAuthPodcastContent: AmaliaGetAuthPodcastContentUsecase by inject()
    /**
     * Turns the failure's exception into the toast shown when the episode lookup fails.
     */
    private val toastFactory: PodcastAuthGateToastFactory by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mcdpg_activity_podcast_for_auth_gate_resolver)

        val mcId = intent.getStringExtra(EXTRA_MC_ID)
        val authActionQueue = IntentCompat.getParcelableExtra(intent, EXTRA_AUTH_ACTION_QUEUE, AmaliaAuthActionQueue::class.java)
        // Both extras are required; if either is missing the activity closes with neither a toast
        // nor a gate.
        if (mcId == null || authActionQueue == null) {
            finish()
            return
        }

        // The lookup runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before it completes.
        lifecycleScope.launch {
            // Success carries the auth content to hand to the gate; Failure carries the exception
            // the toast is made from.
            when (val result = getAuthPodcastContent(mcId)) {
                is AmaliaResult.Success -> startActivity(
                    AmaliaAuthGateActivity.newIntent(
                        context = this@PodcastAuthGateActivity,
                        authContent = result.value,
                        authActionQueue = authActionQueue,
                    )
                )

                is AmaliaResult.Failure -> toastFactory.createFrom(result.e).show()
            }
            // finish runs after either branch, so this activity never stays beneath the gate or
            // lingers after the toast.
            finish()
        }
    }

    companion object {
        /**
         * The keys are private, so newIntent is the only way to fill them.
         */
        private const val EXTRA_MC_ID = "EXTRA_MC_ID"
        private const val EXTRA_AUTH_ACTION_QUEUE = "EXTRA_AUTH_ACTION_QUEUE"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context such as an
         * application or service context.
         */
        fun newIntent(context: Context, mcId: String, authActionQueue: AmaliaAuthActionQueue): Intent =
            Intent(context, PodcastAuthGateActivity::class.java)
                .putExtra(EXTRA_MC_ID, mcId)
                .putExtra(EXTRA_AUTH_ACTION_QUEUE, authActionQueue)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
