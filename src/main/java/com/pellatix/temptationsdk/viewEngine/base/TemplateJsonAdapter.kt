/*
 * Moshi adapter that turns the raw template response into the NativeTemplate or HtmlTemplate
 * subtype, and back again. Which subtype is built depends on which content field is present, and a
 * response with neither fails to parse.
 */
package com.pellatix.temptationsdk.viewEngine.base

import com.pellatix.temptationsdk.data.api.TemplateApiResponse
import com.pellatix.temptationsdk.data.model.HtmlTemplate
import com.pellatix.temptationsdk.data.model.NativeTemplate
import com.pellatix.temptationsdk.data.model.Template
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter to parse TemplateResponse into Template
 * */
internal class TemplateJsonAdapter {

    /**
     * An HtmlTemplate leaves json null and a NativeTemplate leaves html null, so a round trip
     * keeps the subtype.
     */
    @ToJson
    fun toJson(template: Template): TemplateApiResponse {
        return TemplateApiResponse(
            id = template.id,
            position = template.position,
            html = (template as? HtmlTemplate)?.html,
            json = (template as? NativeTemplate)?.json,
            scrollable = template.scrollable
        )
    }

    @FromJson
    fun fromJson(templateResponse: TemplateApiResponse): Template {
        return when {
            // json is checked first, so a response carrying both json and html becomes a
            // NativeTemplate and its html is dropped.
            templateResponse.json != null -> NativeTemplate(
                id = templateResponse.id,
                position = templateResponse.position,
                scrollable = templateResponse.scrollable,
                json = templateResponse.json
            )
            // Reached only when json is null.
            templateResponse.html != null -> HtmlTemplate(
                id = templateResponse.id,
                position = templateResponse.position,
                scrollable = templateResponse.scrollable,
                html = templateResponse.html
            )
            else -> throw Exception("Template response does not contain json or html.")
        }
    }
}
