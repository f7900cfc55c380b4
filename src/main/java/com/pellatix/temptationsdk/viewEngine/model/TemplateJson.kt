/*
 * Holds a parsed template and adds null-tolerant checks of its metadata version.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TemplateJson(
    var styleClasses: Map<String, TStyleClass>,
    var rootView: TView,
    var events: Array<Map<String, Any>>,
    var metaData: MetaData?
)

/**
 * TemplateJson Extensions
 */
internal fun MetaData?.isTemplateVersionNotNullAndAtLeast(version: Int) =
    this?.version?.toInt()?.let { templateVersion -> templateVersion >= version } ?: false

/**
 * Both checks give false when the metadata or its version is null; a version of 4 passes "at least
 * 3" but fails "exactly 3".
 */
internal fun MetaData?.isTemplateVersionNotNullAndExactly(version: Int) =
    this?.version?.toInt()?.let { templateVersion -> templateVersion == version } ?: false
