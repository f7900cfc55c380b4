/*
 * Passes one initialization result to every listener registered on the given initializer.
 */
package be.pellatix.advertising.banner.config

internal class SDKsInitializerInitNotifier(
    private val initializer: SDKsInitializer,
    private val areTechnologiesInitialized: Boolean
) {

    fun notifyListeners() {
        initializer.listeners.forEach { it(areTechnologiesInitialized) }
        // Clearing stops these listeners from firing on a later notification.
        initializer.listeners.clear()
    }
}
