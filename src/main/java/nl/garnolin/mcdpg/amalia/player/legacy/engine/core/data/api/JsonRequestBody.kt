/*
 * An OkHttp request body that sends a ready-made JSON string as UTF-8, with content type
 * application/json.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

internal class JsonRequestBody(private val json: String) : RequestBody() {
    override fun contentType(): MediaType = "application/json".toMediaType()
    override fun writeTo(sink: BufferedSink) { sink.writeString(json, charset = Charsets.UTF_8) }
}
