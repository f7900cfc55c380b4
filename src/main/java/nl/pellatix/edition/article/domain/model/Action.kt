/*
 * Models article actions, where the one kind is a labelled link to a URL.
 */
package nl.pellatix.edition.article.domain.model

sealed class Action {
    data class UrlAction(val label: String, val url: String) : Action()
}
