/*
 * Names the screens React Native can route to; parseRoute needs the exact, case-sensitive constant
 * name and logs then returns null for any other string.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import com.q42.tolbaaken.Tolbaaken

enum class Route {
    editionViewer,
    articleDetail,
    photoCarousel,
    webView,
    liveFeed,
    dossier;

    companion object {
        fun parseRoute(route: String): Route? = try {
            valueOf(route)
        } catch (exception: IllegalArgumentException) {
            Tolbaaken.error(exception) { "Could not found a route named: $route" }
            null
        }
    }
}
