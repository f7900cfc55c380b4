/*
 * Collects device, platform and app identity values into an immutable string map, read once from
 * the Context and Build constants when the provider is created. Backend error logs use this map as
 * the base of each entry.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff

import android.content.Context
import android.os.Build
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

internal class DefaultLogDataProvider(context: Context) {

    /**
     * A failed package lookup and a null versionName both become "unknown", so building the
     * provider does not throw here.
     */
    private val versionName: String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
    } catch (e: Exception) {
        "unknown"
    }

    /**
     * versionCode is deprecated on newer API levels, so the warning is suppressed; a failed lookup
     * also falls back to "unknown".
     */
    @Suppress("DEPRECATION")
    private val versionCode = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
    } catch (e: Exception) {
        "unknown"
    }

    /**
     * Values are captured once at construction and never refreshed, so a later locale change is
     * not reflected in this map.
     */
    val log: PersistentMap<String, String> = persistentMapOf(
        "amalia_sdk_version" to "2024.12.0 (20241200)",
        "platform" to "android",
        "device_model" to Build.MODEL,
        "device_manufacturer" to Build.MANUFACTURER,
        "device_brand" to Build.BRAND,
        "device_product" to Build.PRODUCT,
        "device_os_version" to Build.VERSION.RELEASE,
        "device_sdk_version" to Build.VERSION.SDK_INT.toString(),
        "package_name" to context.packageName,
        "version_name" to versionName,
        "version_code" to versionCode,
        "locale" to context.resources.configuration.locale.toString(),
    )

    private companion object
}
