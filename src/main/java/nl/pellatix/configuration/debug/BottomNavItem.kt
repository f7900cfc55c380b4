/*
 * Defines the fixed set of tabs for the debug screen's bottom navigation, each pairing a display
 * title, a drawable resource id and a route string.
 */
package nl.pellatix.configuration.debug

import nl.pellatix.edition.feature.configuration.R

sealed class BottomNavItem(val title: String, val icon: Int, val screenRoute: String) {
    /**
     * The tab title differs from the object name, so look up this tab by its route rather than by
     * its title.
     */
    data object Environment : BottomNavItem(
        "My Network",
        R.drawable.baseline_link_24,
        "environment"
    )

    data object Keys : BottomNavItem("Keys", R.drawable.baseline_key_24, "keys")

    /**
     * This route is capitalised unlike the others and is matched exactly as written.
     */
    data object FeatureToggles : BottomNavItem(
        "Feature toggles",
        R.drawable.baseline_checklist_rtl_24,
        "FeatureToggles"
    )

    data object Navigation : BottomNavItem(
        "Shortcuts",
        R.drawable.ic_setting_link,
        "navigation"
    )

    /**
     * Uses a platform drawable instead of one from the module resources.
     */
    data object LocalStorage : BottomNavItem(
        "LocalStorage",
        android.R.drawable.ic_secure,
        "local_storage"
    )
}
