/*
 * Pairs a page URL, readable only inside the class, with an optional title.
 */
package nl.pellatix.edition.component.web.ui

data class WebViewLoaded(
    private val url: String,
    val title: String?
)
