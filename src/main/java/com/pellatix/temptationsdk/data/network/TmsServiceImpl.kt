/*
 * Builds the query parameters for each paywall endpoint and runs the request on the IO context.
 * resolveAsync and getTemplateByIdAsync share templateParams for the device and template-model
 * fields. resolveAsync then adds the content, user and tracking fields and the caller's free
 * parameters. Every request goes through call, which switches to scopeIO, invokes tmsClient and
 * turns a null answer into Failure(null).
 */
package com.pellatix.temptationsdk.data.network

import android.os.Build
import com.pellatix.temptationsdk.data.Constants.TmsParams.Companion as Params
import com.pellatix.temptationsdk.data.TemplateModelVersion
import com.pellatix.temptationsdk.data.model.IdsResponseRaw
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import com.pellatix.temptationsdk.data.model.Source
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The paywall server's calls: GET requests under the configured base URL, authorised by the API
 * key, answered with JSON that [TmsClient] parses. Parameters without a value are left out.
 */
internal class TmsServiceImpl(
    private val tmsClient: TmsClient,
    private val scopeIO: CoroutineContext,
) : TmsService {

    /**
     * The id-listing calls send no query parameters, only the key and the path.
     */
    override suspend fun getAllZoneIdsAsync(apiKey: String): Result<IdsResponseRaw> =
        call(apiKey, "zones", null, IdsResponseRaw::class.java)

    override suspend fun getZoneTemplateIdsAsync(zoneId: String, apiKey: String): Result<IdsResponseRaw> =
        call(apiKey, "zones/$zoneId/templates", null, IdsResponseRaw::class.java)

    override suspend fun resolveAsync(
        contentId: String?,
        contentType: String?,
        accessLevel: String?,
        source: Source,
        paid: Boolean?,
        appearance: String?,
        userId: String?,
        trackingId: String?,
        zoneId: String,
        apiKey: String,
        imageDensity: String?,
        appVersion: String,
        preferredTemplateType: PreferredTemplateType,
        screenWidth: Int?,
        screenHeight: Int?,
        freeParams: Map<String, String>,
        sdkVersion: String,
        appActivationDate: String,
        appUpdateDate: String
    ): Result<TemplatesResponseRaw> {
        // LinkedHashMap keeps insertion order: the shared fields come first, then the resolve-only
        // fields below.
        val params = templateParams(
            source, appearance, imageDensity, appVersion, preferredTemplateType, screenWidth, screenHeight,
            sdkVersion, appActivationDate, appUpdateDate
        )
        params.putIfValue(Params.CONTENT_ID, contentId)
        params.putIfValue(Params.CONTENT_TYPE, contentType)
        params.putIfValue(Params.ACCESS_LEVEL, accessLevel)
        // paid is sent as "true" or "false" through toString; null leaves the key out.
        params.putIfValue(Params.PAID, paid)
        params.putIfValue(Params.USER_ID, userId)
        params.putIfValue(Params.TRACKING_ID, trackingId)
        // Free parameters are added last. One whose key matches a built-in parameter replaces that
        // value but keeps the built-in's position. For example, a free SOURCE key overrides
        // source.source.
        params.putAll(freeParams)
        // zoneId goes into the path unchanged.
        return call(apiKey, "zones/$zoneId/resolve", params, TemplatesResponseRaw::class.java)
    }

    override suspend fun getTemplateByIdAsync(
        zoneId: String,
        apiKey: String,
        templateId: String,
        source: Source,
        appearance: String?,
        imageDensity: String?,
        appVersion: String,
        preferredTemplateType: PreferredTemplateType,
        screenWidth: Int?,
        screenHeight: Int?,
        sdkVersion: String,
        appActivationDate: String,
        appUpdateDate: String
    ): Result<TemplatesResponseRaw> = call(
        apiKey,
        "zones/$zoneId/templates/$templateId",
        templateParams(
            source, appearance, imageDensity, appVersion, preferredTemplateType, screenWidth, screenHeight,
            sdkVersion, appActivationDate, appUpdateDate
        ),
        TemplatesResponseRaw::class.java
    )

    /**
     * Generic over the response type so one function serves both the id and the template calls; T
     * must be Mappable to itself.
     */
    private suspend fun <T : Mappable<T>> call(
        apiKey: String,
        urlPath: String,
        params: LinkedHashMap<String, String>?,
        type: Class<T>
    ): Result<T> = withContext(scopeIO) {
        // A null from the client becomes a Failure with no cause, so every caller gets a non-null
        // Result.
        tmsClient(apiKey, urlPath, params, type) ?: Failure(null)
    }

    /**
     * A fresh map is built on each call, so resolveAsync can add to it without affecting any other
     * request.
     */
    @Suppress("LongParameterList")
    private fun templateParams(
        source: Source,
        appearance: String?,
        imageDensity: String?,
        appVersion: String,
        preferredTemplateType: PreferredTemplateType,
        screenWidth: Int?,
        screenHeight: Int?,
        sdkVersion: String,
        appActivationDate: String,
        appUpdateDate: String
    ) = LinkedHashMap<String, String>().apply {
        // Non-null strings also go through putIfValue, so they are always sent, even when empty.
        // For example, an appActivationDate of "" is sent as an empty value.
        putIfValue(Params.SDK_VERSION, sdkVersion)
        // Both model versions come from TemplateModelVersion, not from the caller.
        putIfValue(Params.TMS_MODEL_VERSION_PARAM, TemplateModelVersion.modelVersion)
        putIfValue(Params.TMS_MIN_MODEL_VERSION_PARAM, TemplateModelVersion.minModelVersion)
        putIfValue(Params.SOURCE, source.source)
        putIfValue(Params.TMS_APPEARANCE_PARAM, appearance)
        putIfValue(Params.IMAGE_DENSITY, imageDensity)
        putIfValue(Params.APP_VERSION, appVersion)
        // The OS release is read from the device on every call.
        putIfValue(Params.APP_OS_VERSION, Build.VERSION.RELEASE)
        putIfValue(Params.PREFERRED_TEMPLATE_TYPE, preferredTemplateType.apiValue)
        // Screen sizes are sent as integer strings, for example "1080"; null leaves them out.
        putIfValue(Params.SCREEN_WIDTH, screenWidth)
        putIfValue(Params.SCREEN_HEIGHT, screenHeight)
        putIfValue(Params.APP_ACTIVATION_DATE, appActivationDate)
        putIfValue(Params.APP_UPDATE_DATE, appUpdateDate)
    }

    /**
     * Any non-null value is turned into a string with toString; null leaves the key out, which is
     * how optional fields stay off the query.
     */
    private fun LinkedHashMap<String, String>.putIfValue(key: String, value: Any?) {
        if (value != null) put(key, value.toString())
    }
}
