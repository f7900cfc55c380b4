/*
 * Holds the SDK's start-up inputs and lets a caller check them before use.
 */
package com.pellatix.temptationsdk.data.model

import android.app.Application

/**
 * What the SDK needs to start: the application, the paywall server's base URL and the app's
 * version (read from the package when not given).
 */
class TemptationInitBundle(
    val application: Application?,
    val temptationHostUrl: String,
    val appVersion: String = application?.let {
        /**
         * This runs only when no appVersion is passed. A null application or a null versionName
         * gives "", which validation then rejects.
         */
        it.packageManager.getPackageInfo(it.packageName, 0).versionName
    } ?: ""
) {
    // Throws when application is null, so validateAllEssentialParams should pass first.
    val context: Application
        get() = application ?: throw IllegalStateException("TemptationInitBundle has no application")

    val apiBaseUrl: String
        get() = temptationHostUrl

    // isNotBlank also rejects whitespace-only values such as " ".
    fun validateAllEssentialParams(): Boolean =
        application != null && temptationHostUrl.isNotBlank() && appVersion.isNotBlank()
}
