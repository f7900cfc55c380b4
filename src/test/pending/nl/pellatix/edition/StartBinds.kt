package nl.pellatix.edition

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.test.platform.app.InstrumentationRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import org.robolectric.Robolectric
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * MainApplication's start binds the audio service before AppTestRunner routes that bind: Robolectric takes its
 * answer when the bind is made, its default one (no component), which media3 cannot take once the main looper
 * delivers it. A test that lets the main looper run calls this first: the binds made with the default answer reach
 * the audio service, as the system hands over its binder.
 */
fun answerStartBindsWithAudioService() {
    val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName("nl.pellatix.edition", AudioPlayerService::class.java.name)
    // Created here, without letting the main looper deliver the binds yet; media3 keeps sessions by id for the
    // process, so an earlier test's audio session goes first.
    forgetAudioSessions()
    val service = Robolectric.buildService(AudioPlayerService::class.java).get().apply { onCreate() }
    val binder = object : Binder() {
        override fun queryLocalInterface(descriptor: String) = service.onBind(intent)?.queryLocalInterface(descriptor)
    }
    val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
    val answer = ShadowInstrumentation::class.java.getDeclaredField("defaultServiceConnectionData").apply { isAccessible = true }.get(instrumentation)
    answer.javaClass.getField("componentNameForBindService").apply { isAccessible = true }.set(answer, ComponentName("nl.pellatix.edition", AudioPlayerService::class.java.name))
    answer.javaClass.getField("binderForBindService").apply { isAccessible = true }.set(answer, binder)
}

/** Media3 keeps each session by its id for the process; a test that made the audio service's session lets it go after. */
fun forgetAudioSessions() {
    (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
