/*
 * Maps DetailsData to the Ready page state, choosing the variant to show and translating the push
 * state one for one.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushState
import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestination

internal class DetailsViewStateConverter {

    /**
     * A variant asked for by id is selected when the game has it; otherwise the game's own choice.
     */
    fun convert(data: DetailsData, variant: NavigationDestination.Details.Variant): DetailsViewState.Details.Ready {
        val variants = data.gameDetails.variants
        // For example, with variants a, b and c, a Custom request for b selects 1. For an unknown
        // id, indexOfFirst gives -1, takeIf turns it into null, and the game's
        // selectedVariantIndex is used.
        val selectedIndex = when (variant) {
            NavigationDestination.Details.Variant.Default -> variants.selectedVariantIndex
            is NavigationDestination.Details.Variant.Custom ->
                variants.items.indexOfFirst { it.variantId == variant.variantId }
                    .takeIf { it >= 0 } ?: variants.selectedVariantIndex
        }
        return DetailsViewState.Details.Ready(
            info = data.gameDetails.info,
            selectedVariantIndex = selectedIndex,
            variants = variants.items,
            pushState = when (data.pushState) {
                // Loading is never produced here; it exists only while a change is being sent.
                AmaliaGamePushState.Subscribed -> DetailsViewState.Details.Ready.PushState.Subscribed
                AmaliaGamePushState.Unsubscribed -> DetailsViewState.Details.Ready.PushState.Unsubscribed
                AmaliaGamePushState.Disabled -> DetailsViewState.Details.Ready.PushState.Disabled
            },
        )
    }
}
