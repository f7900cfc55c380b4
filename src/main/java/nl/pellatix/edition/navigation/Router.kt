/*
 * Declares a single entry point for moving between screens. Callers build one Destination value
 * and pass it, with the current Activity, to navigateTo. Because Destination is sealed, a when
 * over it can cover every case without an else branch.
 */
package nl.pellatix.edition.navigation

import android.app.Activity

import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.navigation.model.ClassicEdition
import nl.pellatix.edition.navigation.model.GameOverlay

interface Router {
    sealed class Destination {
        data class Url(val url: String, val title: String? = null) : Destination()
        data class ClassicNewspaper(val classicEdition: ClassicEdition) : Destination()
        data class Game(val gameOverlay: GameOverlay?, val params: Map<String, String>) : Destination()
        data class Feed(val listId: String, val title: String, val isList: Boolean) : Destination()
        /**
         * Only carries the flag. How it limits domains is left to the Router implementation.
         */
        data class Deeplink(val url: String, val restrictToWhitelistedDomains: Boolean) : Destination()
        data class Dossier(val dossierUrl: String) : Destination()
        data class Podcast(val podcastId: String) : Destination()
        data class Article(val articleId: String) : Destination()

        /**
         * Both flags are supplied by the caller, so the destination holds the login state as it
         * was when the value was built.
         */
        data class Login(val onboardingFlow: Boolean, val isLoggedIn: Boolean) : Destination()

        data object PushSettings : Destination()
        data object Home : Destination()
        data object Search : Destination()
        data object Sections : Destination()
        data object Bookmarks : Destination()
        data object Settings : Destination()
        data object UpdateApp : Destination()
        data class Share(val shareViewData: ShareEvent.ViewData) : Destination()
        data class Edition(val editionId: String? = null) : Destination()
        data class MyEnvironment(val title: String?) : Destination()

        /**
         * Destinations that take no arguments are data objects, so every use shares one instance
         * and equality needs no fields.
         */
        data object Back : Destination()
    }

    /**
     * Returns nothing, so the caller gets no result or failure back from navigation.
     */
    fun navigateTo(activity: Activity, destination: Destination)
}
