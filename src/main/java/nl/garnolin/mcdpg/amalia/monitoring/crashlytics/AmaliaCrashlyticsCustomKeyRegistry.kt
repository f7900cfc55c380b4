/*
 * Lists the Crashlytics keys that AmaliaCrashlytics.setup writes with their default values. Each
 * parameter defaults to the matching key object.
 */
package nl.garnolin.mcdpg.amalia.monitoring.crashlytics

class AmaliaCrashlyticsCustomKeyRegistry(
    version: AmaliaCrashlyticsKey.Version = AmaliaCrashlyticsKey.Version,
    isMediaBrowserInit: AmaliaCrashlyticsKey.IsMediaBrowserInit = AmaliaCrashlyticsKey.IsMediaBrowserInit,
    isMediaBrowserCreated: AmaliaCrashlyticsKey.IsMediaBrowserCreated = AmaliaCrashlyticsKey.IsMediaBrowserCreated
) {
    /**
     * This order, not the parameter order, decides the order in which setup writes keys.
     */
    val allKeys: List<AmaliaCrashlyticsKey<*>> = listOf(
        version,
        isMediaBrowserCreated,
        isMediaBrowserInit
    )
}
