/*
 * Drives a lead form defined by native-ad JSON: a column with an email input, a terms checkbox, a
 * validation label and a submit button. FieldValidator reads values from LeadformState and keeps
 * error messages keyed by validation id, and the label looks these up by its errorId.
 * SubmissionConnectionManager posts the form data, auction id and output to a MockWebServer.
 * CreativeEnrichmentConnectionManager fetches a creative's leadgen block. Each test builds its own
 * server and state and shuts the server down afterwards.
 */
package be.pellatix.advertising.banner

import android.app.Application
import be.pellatix.advertising.banner.base.http.HttpClient
import be.pellatix.advertising.banner.leadform.CreativeEnrichmentConnectionManager
import be.pellatix.advertising.banner.leadform.LeadformJson
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.leadform.SubmissionConnectionManager
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FieldValidator
import be.pellatix.advertising.banner.xandr.util.format
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeadformTest {

    private val server = MockWebServer().apply { start() }
    private val httpClient = HttpClient(5_000)
    /**
     * ignoreUnknownKeys skips fields the models lack, and coerceInputValues falls back to defaults
     * where an input value does not fit a property.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    private val page = json.decodeFromString(
        NativeAdModel.serializer(),
        """
        {"type": "column", "views": [
          {"type": "leadformInput", "fieldName": "email", "inputType": "email", "textColor": {},
           "validation": {"id": "email", "required": true, "regex": "[^@ ]+@[^@ ]+\\.[a-z]+",
                          "messageRequired": "Vul je e-mailadres in", "messageValidation": "Geen geldig e-mailadres"}},
          {"type": "leadformCheckbox", "fieldName": "terms",
           "validation": {"id": "terms", "required": true, "messageRequired": "Aanvaard de voorwaarden"}},
          {"type": "validationLabel", "errorId": "email", "textFormatAndroid": "Let op: %s"},
          {"type": "leadformSubmit", "label": {}, "validation": {"id": "submit", "messageValidation": "Verzenden mislukt"}}
        ]}
        """.trimIndent()
    ) as NativeAdModel.Column
    /**
     * The views are picked by position, so these casts follow the order of views in the JSON.
     */
    private val input = page.nativeAdModels[0] as NativeAdModel.LeadformInput
    private val checkbox = page.nativeAdModels[1] as NativeAdModel.LeadformCheckbox
    private val label = page.nativeAdModels[2] as NativeAdModel.ValidationLabel
    private val submit = page.nativeAdModels[3] as NativeAdModel.LeadformSubmit
    private val state = LeadformState()
    /**
     * The label is not registered; it only shows whatever error is stored under its errorId.
     */
    private val validator = FieldValidator(state).apply {
        registerValidation(input)
        registerValidation(checkbox)
        registerValidation(submit)
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun aWrongValueShowsItsErrorAndAValidFormIsSubmitted() {
        state.getStringValue(input.fieldName).value = "jan@bakkerij"
        state.getBooleanValue(checkbox.fieldName).value = true

        // The checkbox is fine, but the email has no dot after the @, so validation fails with
        // messageValidation rather than messageRequired.
        assertFalse(validator.validate())
        // Worked example: textFormatAndroid "Let op: %s" with "Geen geldig e-mailadres" gives the
        // asserted text.
        assertEquals("Let op: Geen geldig e-mailadres", format(label, validator.errors.getValue(label.errorId)))

        state.updateData(input.fieldName, "jan@bakkerij.example")
        assertTrue(validator.validate())
        // A passing run also clears the email error recorded before.
        assertTrue(validator.errors.isEmpty())

        // A 204 with no body counts as a successful submission.
        server.enqueue(MockResponse().setResponseCode(204))
        val output = JsonObject(mapOf("campaign" to JsonPrimitive("brood")))
        val sent = runBlocking {
            SubmissionConnectionManager(server.url("/submit").toString(), httpClient = httpClient, output = output)
                .submit(state.formData(), "auction-9")
        }
        assertTrue(sent)

        val request = server.takeRequest()
        // jsonPrimitive.content reads the primitive's text, so the checkbox passes whether it is
        // sent as the boolean true or the string "true".
        val body = LeadformJson.json.parseToJsonElement(request.body.readUtf8()).jsonObject
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
        assertEquals("jan@bakkerij.example", body.getValue("formData").jsonObject.getValue("email").jsonPrimitive.content)
        assertEquals("true", body.getValue("formData").jsonObject.getValue("terms").jsonPrimitive.content)
        assertEquals("auction-9", body.getValue("auctionId").jsonPrimitive.content)
        // The output given to the manager comes back unchanged.
        assertEquals(output, body.getValue("output"))
    }

    @Test
    fun requiredFieldsAndAFailedSubmissionAreReported() {
        // Nothing is filled in, so both required fields report their messageRequired.
        assertFalse(validator.validate())
        assertEquals("Vul je e-mailadres in", validator.errors["email"])
        assertEquals("Aanvaard de voorwaarden", validator.errors["terms"])

        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 makes submit return false, so the flag is set to true. validateSubmissionResult
        // then records the submit validation's message under "submit".
        state.hasSubmitError.value = !runBlocking {
            SubmissionConnectionManager(server.url("/submit").toString(), httpClient = httpClient, output = JsonObject(emptyMap()))
                .submit(state.formData(), "auction-9")
        }
        assertFalse(validator.validateSubmissionResult())
        assertEquals("Verzenden mislukt", validator.errors["submit"])

        validator.clear()
        assertTrue(validator.errors.isEmpty())
    }

    @Test
    fun theEnrichmentOfACreativeGivesItsLeadForm() {
        server.enqueue(
            MockResponse().setBody(
                """{"leadgen": {"data": {"name": "Jan"}, "template": "leadform",
                    "submitUrl": "${server.url("/submit")}", "output": {"campaign": "brood"}}}"""
            )
        )
        // fetch appends the creative id to this base path, as the request path checked below
        // shows.
        val manager = CreativeEnrichmentConnectionManager(server.url("/creatives").toString(), httpClient = httpClient)

        val leadgen = runBlocking { manager.fetch("creative-9") }!!.leadgen!!

        assertEquals("/creatives/creative-9", server.takeRequest().path)
        assertEquals(mapOf("name" to "Jan"), leadgen.data)
        assertEquals("leadform", leadgen.template)
        assertEquals(server.url("/submit").toString(), leadgen.submitUrl)

        server.enqueue(MockResponse().setResponseCode(404))
        // A 404 answer yields null, and so does a null creative id.
        assertEquals(null, runBlocking { manager.fetch("creative-10") })
        assertEquals(null, runBlocking { manager.fetch(null) })
    }

    @Test
    fun aRequestThatOutlivesItsCallerIsCancelledAndNotReportedAsFailed() {
        // The server holds back its headers for 1 s, past the 200 ms limit, so withTimeoutOrNull
        // cancels the get and returns null.
        server.enqueue(MockResponse().setHeadersDelay(1, TimeUnit.SECONDS))

        assertNull(runBlocking { withTimeoutOrNull(200) { httpClient.get(server.url("/slow").toString(), null) } })
    }
}
