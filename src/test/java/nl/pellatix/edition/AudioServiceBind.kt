/*
 * Makes the app's audio service bind work under Robolectric. routeAudioServiceBind registers on
 * the application's shadow a binder for the service's media session intent and marks Firebase's
 * session service unbindable; the service itself is built only when the binder is first queried,
 * and is then exposed as audioPlayerService.
 */
package nl.pellatix.edition

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import androidx.media3.session.MediaSessionService
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app's audio service, once its start has bound it. */
lateinit var audioPlayerService: AudioPlayerService
    /**
     * Only this file assigns it; reading it before the binder has been queried throws, as for any
     * unset lateinit.
     */
    private set

/**
 * MainApplication's start binds the app's AudioPlayerService (the audio module's media controller). Robolectric
 * answers a bind it was not told about with no component, which media3 cannot take; this routes the bind to the
 * service, as the system hands over its binder. AppTestRunner routes it before the application starts (on first use).
 */
fun routeAudioServiceBind() {
    // The bind is matched on this intent: the media session action, aimed at the service class in
    // the app's package.
    val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName("nl.pellatix.edition", AudioPlayerService::class.java.name)
    // Lazy, so the service is created on the first query, after the application exists, and once
    // per routing.
    val service by lazy { Robolectric.buildService(AudioPlayerService::class.java).create().get().also { audioPlayerService = it } }
    val binder = object : Binder() {
        // Each local interface query is answered by the service's own binder, so the media
        // controller reaches the service in the same process.
        override fun queryLocalInterface(descriptor: String) = service.onBind(intent)?.queryLocalInterface(descriptor)
    }
    shadowOf(Application()).apply {
        setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("nl.pellatix.edition", AudioPlayerService::class.java.name), binder)
        // Firebase's session service does not run here: its bind fails, as Firebase expects where the service is missing.
        declareComponentUnbindable(ComponentName("nl.pellatix.edition", "com.google.firebase.sessions.SessionLifecycleService"))
    }
}
