/*
 * Lists where a paywall can send the user, and takes one such Destination at a time with the
 * activity to act from. navigateTo suspends, so it runs inside a coroutine.
 */
package nl.pellatix.edition.temptation.presentation

import android.app.Activity
import nl.pellatix.edition.temptation.domain.model.TemptationResponse

/**
 * Carries out what a paywall's buttons ask for.
 */
interface PayWallRouter {

    suspend fun navigateTo(activity: Activity, event: Destination)

    sealed class Destination {
        data object Dismiss : Destination()
        data object LinkSubscription : Destination()
        data object Login : Destination()
        data object Logout : Destination()
        // Navigate, Subscribe and WebView accept a null url, so a router must handle its absence.
        data class Navigate(val url: String?) : Destination()
        data class Podcast(val podcastId: String) : Destination()
        data class PayWall(val position: TemptationResponse) : Destination()
        data class Subscribe(val url: String?) : Destination()
        data class WebView(val url: String?) : Destination()
    }
}
