/*
 * Serialises Snowplow contexts to JSON strings and reads them back from an event's custom
 * contexts, turning bad input into a tracking-error context built by SnowplowErrorBuilder.
 * buildContext wraps the schema and the remaining parameters in a SelfDescribingJson and
 * serialises its map. extractContexts parses each string back, converting nested JSONObject and
 * JSONArray values into plain maps and lists.
 */
package be.pellatix.tracking.snowplow

import be.pellatix.tracking.base.Logger
import be.pellatix.tracking.snowplow.model.SnowplowEvent
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts between contexts and their serialised form, {"schema": ..., "data": {...}}: Tag Manager
 * gets a context serialised by [buildContext] and hands it back in an event parameter whose key
 * ends in "Context", which [extractContexts] reads.
 */
class SnowplowContextConverter(private val snowplowErrorBuilder: SnowplowErrorBuilder) {

    /**
     * [parameters] hold the context's "schema" and its data fields. Without a schema the
     * serialised context is a tracking error that names the parameters.
     */
    fun buildContext(parameters: Map<String, Any>): String {
        // A schema that is not a String counts as missing. The schema key is removed from the
        // data, so {"schema": "iglu:x", "id": 1} gives data {"id": 1}.
        val schema = parameters[SCHEMA] as? String
        val context = if (schema != null) {
            SelfDescribingJson(schema, parameters - SCHEMA)
        } else {
            error(parameters)
        }
        return JSONObject(context.map).toString()
    }

    /**
     * A context that does not parse is replaced by a tracking error, so the event still goes out.
     */
    fun extractContexts(event: SnowplowEvent): List<SelfDescribingJson> =
        event.getCustomContexts().map { serialised ->
            try {
                val json = JSONObject(serialised)
                // A missing "schema" or "data" key, or data that is not an object, throws
                // JSONException and so also falls back to an error context.
                SelfDescribingJson(json.getString(SCHEMA), json.getJSONObject(DATA).toMap())
            } catch (exception: JSONException) {
                Logger.w("Unreadable context: $serialised", exception)
                error(event.parameters)
            }
        }

    private fun error(parameters: Map<String, Any>): SelfDescribingJson {
        // The method name comes from the "method" parameter, or is empty when there is none.
        val error = snowplowErrorBuilder.build(
            errorType = SnowplowErrorBuilder.ErrorType.Context,
            method = parameters["method"]?.toString().orEmpty(),
            parameters = parameters
        )
        return SelfDescribingJson(error.schema, error.content)
    }

    private fun JSONObject.toMap(): Map<String, Any?> =
        keys().asSequence().associateWith { fromJson(get(it)) }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> value.toMap()
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    private companion object {
        const val SCHEMA = "schema"
        const val DATA = "data"
    }
}
