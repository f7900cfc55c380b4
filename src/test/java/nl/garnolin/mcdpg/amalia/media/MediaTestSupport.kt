/*
 * Shared helpers for the media tests: a polling wait that advances the main looper's clock in
 * frame-sized steps, walks over the view tree and over Compose semantics, JSON and WAV builders
 * for the local backend, and a way to create the activities the app starts. serveEpisode ties
 * these together. It registers the audio file and the episode JSON under backend paths in
 * AmaliaTestSdk.responses, with the episode pointing at the audio's URL on the same server.
 */
package nl.garnolin.mcdpg.amalia.media

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Lets the main looper (with its clock, so frames are drawn) and the SDK's background work run
 * until [condition] holds.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The same loop as the games helper, but with 16 ms looper steps, 20 ms real sleeps and a 10 s
    // deadline.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/**
 * Returns the first match in pre-order, so an outer view of type T wins over one nested inside it;
 * the result is null if there is none.
 */
inline fun <reified T : View> View.find(): T? = views().filterIsInstance<T>().firstOrNull()

fun View.views(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views() } }.orEmpty())

/**
 * Only classic TextViews are read; Compose text is reached only through composeNodes and
 * SemanticsNode.texts.
 */
fun View.texts(): List<String> = views().filterIsInstance<TextView>().mapNotNull { it.text?.toString() }

/**
 * Always status 200; every call of the returned function builds a fresh response.
 */
fun json(body: String): () -> MockResponse = { MockResponse().setHeader("Content-Type", "application/json").setBody(body) }

/** An episode as the media backend serves it, its audio at [audioUrl]. */
fun episodeJson(id: String, title: String, audioUrl: String = "", durationMs: Long = 2_000) =
    """{"id":"$id","title":"$title","audioUrl":"$audioUrl","durationMs":$durationMs,"publicationTimeStampMs":1700000000000,"description":"About $title"}"""

/**
 * One second of silence as a 16-bit mono PCM WAV file: the podcast the player plays from this
 * machine.
 */
fun silentWav(seconds: Int = 2, sampleRate: Int = 8_000): ByteArray {
    // Two bytes per 16-bit mono sample: two seconds at 8 000 Hz give 32 000 data bytes.
    val dataSize = seconds * sampleRate * 2
    // A 44-byte WAV header comes before the samples; allocate fills everything with zeros, so the
    // samples, never written, are silence.
    val buffer = java.nio.ByteBuffer.allocate(44 + dataSize).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    // The RIFF size counts the file after its first 8 bytes: 36 header bytes plus the data, 32 036
    // in the example.
    buffer.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
    // A 16-byte PCM format chunk: format 1, one channel, the sample rate, a byte rate of rate
    // times 2, a block align of 2 and 16 bits per sample.
    buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2)
        .putShort(2).putShort(16)
    // The data chunk header; array() returns the whole backing buffer, including the zeroed
    // samples after the current position.
    buffer.put("data".toByteArray()).putInt(dataSize)
    return buffer.array()
}

/** Waits for the app to start an activity of [type], and creates it from that intent. */
fun <T : Activity> startedActivity(type: Class<T>): T = startedActivityController(type).get()

/**
 * nextStartedActivity removes each intent it returns from the shadow's queue, so intents for other
 * activities started in the meantime are dropped while waiting; next ends up holding the one whose
 * component matches type.
 */
fun <T : Activity> startedActivityController(type: Class<T>): ActivityController<T> {
    lateinit var next: Intent
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it }?.component?.className == type.name }
    // setup() takes the activity through create, start, post-create, resume and visible, since
    // Robolectric does not launch started intents on its own.
    return Robolectric.buildActivity(type, next).setup()
}

/**
 * The nodes that Compose content in this view tree shows, merged as accessibility sees them. Robolectric draws no
 * frames, and Compose lays out what changed after the first layout when a frame draws it: each root is laid out first.
 */
fun View.composeNodes(): List<SemanticsNode> =
    views().filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.rootSemanticsNode.withDescendants() }

/**
 * Pre-order, so a node comes before its descendants.
 */
private fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Serves an episode and its audio, [seconds] long, from the backend; returns the audio's URL. */
fun serveEpisode(id: String, title: String, seconds: Int = 30): String {
    // Registered first because the episode JSON below embeds this file's URL; a new WAV is built
    // for every request.
    AmaliaTestSdk.responses["/media/$id.wav"] = {
        MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = seconds)))
    }
    // The absolute URL on the local mock server, so the player fetches the audio from it.
    val audioUrl = AmaliaTestSdk.backend.url("/media/$id.wav").toString()
    // The episode's durationMs matches the audio: 30 seconds give 30 000.
    AmaliaTestSdk.responses["/v1/embed/podcast/$id"] =
        json("""{"podcastEpisode":${episodeJson(id, title, audioUrl, durationMs = seconds * 1_000L)}}""")
    return audioUrl
}
