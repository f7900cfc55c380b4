/*
 * Builds the Android intents that start podcast or radio playback and that open the audio player
 * overlay. Each playback intent first registers tracking properties for the content. It then wraps
 * a play action in an auth action queue and targets a gate or launcher activity that runs that
 * queue. Unless playback starts minified, the queue also gets a second action that opens the
 * player overlay, built by the same factory's overlay intent method. Instances come only from the
 * companion `create()`, which pulls every dependency from the Koin root scope.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.intent

import android.content.Context
import android.content.Intent
import nl.garnolin.mcdpg.amalia.audio.playback.auth.PodcastAuthGateActivity
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.playback.ui.AmaliaAudioPlayerFragment
import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthActionQueue
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent

/**
 * Factory class that manufactures [Intent]s used to start podcast or radio playback
 * and to open the audio player overlay.
 */
class MCDPGAudioIntentFactory private constructor(
    private val overlayStyleFactory: AmaliaOverlayStyleFactory,
    private val trackingPropertiesProvider: AmaliaPodcastPlayerTrackingPropertiesProvider,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    context: Context
) {

    /**
     * The application context is kept instead of the caller's context, so the built intents and
     * this factory never hold a reference to a short-lived activity.
     */
    private val appContext: Context = context.applicationContext

    fun createPodcastIntent(
        mcId: String,
        startMinified: Boolean,
        isAuthCheckEnabled: Boolean = true
    ): Intent {
        // Each call gets a fresh session id, so two intents for the same mcId carry different
        // tracking sessions.
        val sessionId = sessionIdFactory.new()
        val playable = PodcastIntent(
            id = mcId,
            trackingParameters = AmaliaTrackingParameters(sessionId)
        )
        // Tracking properties are registered before the intent exists, so they are already stored
        // by the time the queued play action runs.
        trackingPropertiesProvider.onInit(mcId)
        val authAction = AmaliaAuthAction.PlayPodcast(audioPlayable = playable)
        val authActionQueue = createActionQueue(authAction, startMinified)
        // With the auth check on, the queue goes through PodcastAuthGateActivity. With it off, it
        // goes straight to AmaliaLaunchIntentsActivity, which receives the same queue without a
        // gate.
        return if (isAuthCheckEnabled) {
            PodcastAuthGateActivity.newIntent(
                context = appContext,
                mcId = mcId,
                authActionQueue = authActionQueue
            )
        } else {
            AmaliaLaunchIntentsActivity.newIntent(context = appContext, authActionQueue = authActionQueue)
        }
    }

    /**
     * Radio has no option to skip auth, and it always routes through AmaliaAuthGateActivity with
     * Radio auth content keyed by the playable's mediaId. Unlike podcasts, the playable is passed
     * in ready-made, so no session id is created here.
     */
    internal fun createRadioIntent(
        playable: AmaliaAudioPlayable,
        startMinified: Boolean
    ): Intent {
        val mediaId = playable.mediaId
        trackingPropertiesProvider.onInit(mediaId)
        val authContent = MCDPGAudioAuthContent.Radio(contentId = mediaId)
        val authAction = AmaliaAuthAction.PlayRadio(audioPlayable = playable)
        val authActionQueue = createActionQueue(authAction, startMinified)
        return AmaliaAuthGateActivity.newIntent(
            context = appContext,
            authContent = authContent,
            authActionQueue = authActionQueue
        )
    }

    /**
     * The overlay style comes from the tablet-aware style factory, so the same call can give a
     * different layout depending on the device.
     */
    fun createAudioPlayerIntent(): Intent =
        AmaliaOverlayActivity.createIntent(
            context = appContext,
            fragmentClass = AmaliaAudioPlayerFragment::class.java,
            fragmentStyle = overlayStyleFactory.getTabletAwareStyle(),
        )

    /**
     * The queue order matters: the play action always comes first. With startMinified = false, the
     * queue is [play, open player]. With true, it is just [play], and no UI is opened.
     */
    private fun createActionQueue(
        playAction: AmaliaAuthAction,
        startMinified: Boolean
    ): AmaliaAuthActionQueue {
        val actionQueue: List<AmaliaAuthAction> = buildList {
            add(playAction)
            if (!startMinified) {
                val startPlayerAction = AmaliaAuthAction.StartIntent(
                    type = AmaliaAuthAction.StartIntent.Type.Activity,
                    intent = createAudioPlayerIntent()
                )
                add(startPlayerAction)
            }
        }
        return AmaliaAuthActionQueue(actionQueue = actionQueue)
    }

    companion object {

        fun create(): MCDPGAudioIntentFactory {
            // All dependencies are resolved from the root scope, so each `create()` call builds a
            // new factory on top of whatever instances that scope supplies.
            val koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
            val overlayStyleFactory = koin.get<AmaliaOverlayStyleFactory>()
            val trackingPropertiesProviderFactory = koin.get<AmaliaPodcastPlayerTrackingPropertiesProvider.Factory>()
            // This factory always uses the Player tracking type, which keeps any playback mode
            // already stored for the content.
            val trackingPropertiesProvider =
                trackingPropertiesProviderFactory.create(AmaliaPodcastPlayerTrackingPropertiesProvider.Type.Player)
            val sessionIdFactory = koin.get<AmaliaPlayerModernSessionIdProvider>()
            val context = koin.get<Context>()
            return MCDPGAudioIntentFactory(
                overlayStyleFactory = overlayStyleFactory,
                trackingPropertiesProvider = trackingPropertiesProvider,
                sessionIdFactory = sessionIdFactory,
                context = context
            )
        }
    }
}
