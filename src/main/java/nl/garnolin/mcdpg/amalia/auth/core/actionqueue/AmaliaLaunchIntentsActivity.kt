/*
 * Runs a parcelled AmaliaAuthActionQueue once and then closes. newIntent puts the queue in an
 * extra, and onCreate reads it back and hands each action to run in list order. Audio actions
 * resolve a PlayAudioActionHandler from Koin for each action. StartIntent actions are started with
 * this activity as the context, so they need no new-task flag.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.content.IntentCompat
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import org.koin.core.component.get

/**
 * A screen without a view of its own that runs the actions of an [AmaliaAuthActionQueue] in order
 * and closes: audio actions go to the [PlayAudioActionHandler], intents are started from here.
 */
public class AmaliaLaunchIntentsActivity : ComponentActivity(), AmaliaKoinComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the actions have already run.
        if (savedInstanceState == null) {
            IntentCompat.getParcelableExtra(intent, EXTRA_ACTION_QUEUE, AmaliaAuthActionQueue::class.java)
                ?.actionQueue
                ?.forEach(::run)
        }
        // finish() runs on every path, including a missing or unreadable extra, so this screen
        // never stays open or shows anything.
        finish()
    }

    private fun run(action: AmaliaAuthAction) {
        when (action) {
            is AmaliaAuthAction.PlayPodcast -> get<PlayAudioActionHandler>().handlePodcast(action)
            is AmaliaAuthAction.PlayRadio -> get<PlayAudioActionHandler>().handleRadio(action)
            is AmaliaAuthAction.StartIntent -> when (action.type) {
                AmaliaAuthAction.StartIntent.Type.Activity -> startActivity(action.intent)
            }
        }
    }

    public companion object {
        /**
         * This is the same key string the gate uses for its own extra, but each activity reads
         * only the intent it was started with.
         */
        private const val EXTRA_ACTION_QUEUE = "amalia_auth_action_queue"

        /**
         * Outside an activity the actions start in a new task.
         */
        public fun newIntent(context: Context, authActionQueue: AmaliaAuthActionQueue): Intent =
            Intent(context, AmaliaLaunchIntentsActivity::class.java)
                .putExtra(EXTRA_ACTION_QUEUE, authActionQueue)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
