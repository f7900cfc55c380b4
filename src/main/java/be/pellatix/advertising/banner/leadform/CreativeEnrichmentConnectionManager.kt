/*
 * Fetches a creative's enrichment over HTTP and decodes the JSON into Enrichment, whose Leadgen
 * part carries the lead form's values, template name, submit URL and an output payload. fetch
 * builds the URL from the host and the creative id, waits at most TIMEOUT_MS, and turns every
 * failure into null, so callers only branch on null. Factory keeps a mutable host that create
 * reads on each call, so the host must be set before a manager is created.
 */
package be.pellatix.advertising.banner.leadform

import be.pellatix.advertising.banner.base.http.HttpClient
import be.pellatix.advertising.banner.base.warn
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Fetches the enrichment of a creative: for a lead generation creative, the data to fill in, the
 * template of its lead form and where to submit it.
 *
 * GETs "<host>/<creativeId>"; the answer is [Enrichment].
 */
class CreativeEnrichmentConnectionManager(
    private val host: String,
    private val jsonInstance: Json = LeadformJson.json,
    private val httpClient: HttpClient = HttpClient.INSTANCE,
) {
    @Serializable
    data class Enrichment(val leadgen: Leadgen? = null)

    /**
     * @property data Values for the template's "leadgen." value types, by name.
     * @property template The name of the native template that draws the lead form.
     * @property submitUrl Where the filled in form goes; without it the form cannot be sent.
     * @property output Sent back as is with every submission.
     */
    @Serializable
    data class Leadgen(
        val data: Map<String, String> = emptyMap(),
        val template: String? = null,
        val submitUrl: String? = null,
        val output: JsonElement = JsonObject(emptyMap()),
    )

    /**
     * Null without a creative id, or when the fetch or its parsing fails.
     */
    suspend fun fetch(creativeId: String?): Enrichment? {
        creativeId ?: return null
        return try {
            httpClient.get("${host.trimEnd('/')}/$creativeId", TIMEOUT_MS)
                ?.let { jsonInstance.decodeFromString(Enrichment.serializer(), it) }
        } catch (e: Exception) {
            warn("Couldn't fetch the enrichment of creative $creativeId: ${e.message}", e)
            null
        }
    }

    object Factory {
        /** Where enrichments are fetched from. */
        var host: String = "https://creative-enrichment.example/creatives"

        fun create() = CreativeEnrichmentConnectionManager(host)
    }

    private companion object {
        const val TIMEOUT_MS = 5_000L
    }
}
