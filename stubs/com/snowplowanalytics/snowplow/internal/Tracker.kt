// Stand-in for the Snowplow Android tracker v2+ (not served): the tracker behind TrackerController.
// Each event becomes a tracker-protocol payload with its entities and is posted, on one background
// thread, to the collector; events that could not be sent are sent again with the next one.
package com.snowplowanalytics.snowplow.internal

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.snowplowanalytics.snowplow.configuration.Configuration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import com.snowplowanalytics.snowplow.event.Event
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class Tracker(
    context: Context,
    private val namespace: String,
    private val network: NetworkConfiguration,
    configurations: List<Configuration>
) : TrackerController {
    private val config = configurations.filterIsInstance<TrackerConfiguration>().firstOrNull()
        ?: TrackerConfiguration(context.packageName)
    private val session = configurations.filterIsInstance<SessionConfiguration>().firstOrNull()
    private val preferences = context.getSharedPreferences("snowplow_$namespace", Context.MODE_PRIVATE)
    private val userId = preferences.getString(USER_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(USER_ID, it).apply() }
    private val httpClient = OkHttpClient()
    private val sender = Executors.newSingleThreadExecutor()
    /**
     * Unsent events are held only in memory and are lost with the process, while the Snowplow
     * tracker keeps them in an SQLite event store.
     */
    private val queue = mutableListOf<JSONObject>()

    private var paused = false
    private var inBackground = false
    private var foregroundIndex = 0
    private var backgroundIndex = 0
    private var lastDeepLink: DeepLinkReceived? = null
    private var sessionId: String? = null
    private var previousSessionId: String? = null
    /**
     * Session id, previous id and index start over in each process here, while the Snowplow
     * tracker persists its session across launches.
     */
    private var sessionIndex = 0
    private var lastEventAt = 0L

    init {
        if (config.lifecycleAutotracking) {
            Handler(Looper.getMainLooper()).post {
                ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        inBackground = false
                        track(SelfDescribing(FOREGROUND_SCHEMA, mapOf("foregroundIndex" to ++foregroundIndex)))
                    }

                    override fun onStop(owner: LifecycleOwner) {
                        inBackground = true
                        track(SelfDescribing(BACKGROUND_SCHEMA, mapOf("backgroundIndex" to ++backgroundIndex)))
                    }
                })
            }
        }
    }

    @Synchronized
    override fun track(event: Event): UUID {
        val eventId = UUID.randomUUID()
        val now = System.currentTimeMillis()
        val entities = event.entities.toMutableList()
        if (config.sessionContext) entities.add(sessionEntity(eventId, now))
        if (config.platformContext) entities.add(platformEntity())
        when {
            event is DeepLinkReceived -> lastDeepLink = event
            event is ScreenView && config.deepLinkContext -> lastDeepLink?.let {
                entities.add(SelfDescribingJson(DEEP_LINK_SCHEMA, it.data))
                lastDeepLink = null
            }
        }

        val payload = JSONObject()
            .put("eid", eventId.toString())
            .put("dtm", now.toString())
            .put("tv", TRACKER_VERSION)
            .put("tna", namespace)
            .put("aid", config.appId)
            .put("p", "mob")
        event.payload.forEach { (key, value) ->
            if (key == "ue") addJson(payload, "ue_px", "ue_pr", mapOf("schema" to UNSTRUCT_SCHEMA, "data" to value))
            else payload.put(key, value)
        }
        if (entities.isNotEmpty()) {
            addJson(payload, "cx", "co", mapOf("schema" to CONTEXTS_SCHEMA, "data" to entities.map { it.map }))
        }
        queue.add(payload)
        if (!paused) sender.execute(::send)
        return eventId
    }

    @Synchronized
    override fun pause() {
        paused = true
    }

    private fun addJson(payload: JSONObject, base64Key: String, jsonKey: String, value: Map<String, Any?>) {
        val json = JSONObject(value).toString()
        if (config.base64encoding) {
            payload.put(base64Key, Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        } else {
            payload.put(jsonKey, json)
        }
    }

    private fun sessionEntity(eventId: UUID, now: Long): SelfDescribingJson {
        val timeout = session?.let { if (inBackground) it.backgroundTimeout else it.foregroundTimeout }
            ?.convert(TimeUnit.MILLISECONDS) ?: DEFAULT_SESSION_TIMEOUT_MS
        if (sessionId == null || now - lastEventAt > timeout) {
            previousSessionId = sessionId
            sessionId = UUID.randomUUID().toString()
            sessionIndex++
        }
        lastEventAt = now
        // firstEventId is set to each event's own id here, while Snowplow sends the id of the
        // session's first event.
        return SelfDescribingJson(
            SESSION_SCHEMA,
            mapOf(
                "userId" to userId,
                "sessionId" to sessionId,
                "previousSessionId" to previousSessionId,
                "sessionIndex" to sessionIndex,
                "storageMechanism" to "LOCAL_STORAGE",
                "firstEventId" to eventId.toString()
            )
        )
    }

    /**
     * Only OS, device and app set id fields are sent, while Snowplow's mobile_context also carries
     * fields such as carrier and network type.
     */
    private fun platformEntity() = SelfDescribingJson(
        PLATFORM_SCHEMA,
        mapOf(
            "osType" to "android",
            "osVersion" to Build.VERSION.RELEASE,
            "deviceManufacturer" to Build.MANUFACTURER,
            "deviceModel" to Build.MODEL,
            "appSetId" to config.platformContextRetriever?.appSetId?.invoke()
        ).filterValues { it != null }
    )

    /** Posts every queued event in one payload_data request; on failure they stay queued. */
    private fun send() {
        val batch = synchronized(this) {
            if (paused || queue.isEmpty()) return
            queue.toList().also { queue.clear() }
        }
        val body = JSONObject().put("schema", PAYLOAD_SCHEMA).put("data", JSONArray(batch)).toString()
        val request = Request.Builder().url(network.postUrl)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val sent = try {
            httpClient.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            Log.w(TAG, "Sending to ${network.endpoint} failed", e)
            false
        }
        if (!sent) synchronized(this) { queue.addAll(0, batch) }
    }

    private companion object {
        const val TAG = "SnowplowTracker"
        /**
         * A fixed value here, while the Snowplow tracker sends its own version string in tv.
         */
        const val TRACKER_VERSION = "andr-standin"
        const val USER_ID = "userId"
        const val DEFAULT_SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val PAYLOAD_SCHEMA = "iglu:com.snowplowanalytics.snowplow/payload_data/jsonschema/1-0-4"
        const val CONTEXTS_SCHEMA = "iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1"
        const val UNSTRUCT_SCHEMA = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0"
        const val SESSION_SCHEMA = "iglu:com.snowplowanalytics.snowplow/client_session/jsonschema/1-0-2"
        const val PLATFORM_SCHEMA = "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3"
        const val DEEP_LINK_SCHEMA = "iglu:com.snowplowanalytics.mobile/deep_link/jsonschema/1-0-0"
        const val FOREGROUND_SCHEMA = "iglu:com.snowplowanalytics.snowplow/application_foreground/jsonschema/1-0-0"
        const val BACKGROUND_SCHEMA = "iglu:com.snowplowanalytics.snowplow/application_background/jsonschema/1-0-0"
    }
}
