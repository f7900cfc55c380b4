/*
 * Two navigation targets: an article by id, or a deeplink by URL.
 */
package nl.pellatix.configuration.debug

/** Where the shortcuts page of the debug screens asks to go. */
sealed class DebugNavigation {
    data class Article(val id: String) : DebugNavigation()
    data class Deeplink(val url: String) : DebugNavigation()
}
