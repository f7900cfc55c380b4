/*
 * Defines parcelable destinations inside the games feature: home, a bundle by id, or a game's
 * details.
 */
package nl.garnolin.mcdpg.amalia.destination.games.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface NavigationDestination : Parcelable {
    @Parcelize
    object Home : NavigationDestination

    @Parcelize
    data class Bundle(val bundleId: String) : NavigationDestination

    @Parcelize
    data class Details(val gameId: String, val variant: Variant) : NavigationDestination {
        /**
         * Unlike the route's nullable variantId, the variant here is explicit: either Default or a
         * Custom id.
         */
        sealed interface Variant : Parcelable {
            @Parcelize
            object Default : Variant

            @Parcelize
            data class Custom(val variantId: String) : Variant
        }
    }
}
