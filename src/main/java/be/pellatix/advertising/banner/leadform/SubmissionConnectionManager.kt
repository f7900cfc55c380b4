package be.pellatix.advertising.banner.leadform

import be.pellatix.advertising.banner.base.http.HttpClient
import be.pellatix.advertising.banner.base.util.toJsonString

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Responsible for submitting leadform submissions to the leadform backend endpoint.
 *
 * Constructed with a fixed [host] and [output] envelope. The caller
 * provides [formData] and [auctionId] on each call.
 *
 * POSTs application/json to [host] using [HttpClient].
 * POST body shape: Submission serialized via [jsonInstance].
 */
class SubmissionConnectionManager(
    private val host: String,
    private val jsonInstance: Json = LeadformJson.json,
    private val httpClient: HttpClient = HttpClient.INSTANCE,
    private val output: JsonElement,
) {
    /**
     * Submits the leadform data to the server.
     *
     * @param formData The collected form values
     * @param auctionId The auction identifier for this leadform instance
     * @return true if the request completed without an exception, false otherwise
     */
    suspend fun submit(formData: JsonElement, auctionId: String): Boolean =
        try {
            // Output comes from the constructor and is the same on every call; only formData and
            // auctionId vary.
            val submission =
                Submission(
                    output = output,
                    formData = formData,
                    auctionId = auctionId,
                )
            val body = submission.toJsonString(jsonInstance)

            // Waits at most 5000 ms; a timeout or any other exception is caught and reported as
            // false.
            httpClient.post(
                url = host,
                body = body,
                contentType = "application/json",
                timeout = 5_000L,
            )

            // True means only that post returned without throwing; no response status or body is
            // checked here.
            true
        } catch (_: Exception) {
            // Every exception becomes false, so callers cannot tell a network error from a
            // serialization error.
            false
        }

    companion object
}
