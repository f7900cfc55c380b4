/*
 * Declares suspending calls to a template service, each returning its raw response wrapped in a
 * Kotlin Result: zone ids for an API key, template ids within one zone, templates resolved for a
 * zone from content and device details, or a single template by its id.
 */
package com.pellatix.temptationsdk.data.network

import com.pellatix.temptationsdk.data.model.IdsResponseRaw
import com.pellatix.temptationsdk.data.model.PreferredTemplateType
import com.pellatix.temptationsdk.data.model.Source
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw

internal interface TmsService {
    /**
     * Fetches zone ids for the given API key.
     */
    suspend fun getAllZoneIdsAsync(
        apiKey: String
    ): Result<IdsResponseRaw>

    /**
     * Fetches the template ids that belong to one zone.
     */
    suspend fun getZoneTemplateIdsAsync(
        zoneId: String,
        apiKey: String
    ): Result<IdsResponseRaw>

    /**
     * Resolves templates for a zone. Nullable arguments may be omitted, and freeParams carries
     * extra string pairs.
     */
    suspend fun resolveAsync(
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
    ): Result<TemplatesResponseRaw>

    /**
     * Fetches one template by id. Unlike resolveAsync, it takes no content, user, tracking or free
     * parameters.
     */
    suspend fun getTemplateByIdAsync(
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
    ): Result<TemplatesResponseRaw>
}
