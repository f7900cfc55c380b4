/*
 * Everything the details page renders: the game once loaded, plus an error and two dialog flags
 * that change independently of it.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameInformation
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant

internal data class DetailsViewState(
    val details: Details = Details.Loading,
    val error: Throwable? = null,
    val isFeedbackRequestVisible: Boolean = false,
    val isPushSubscribedDialogVisible: Boolean = false,
) {
    sealed interface Details {
        /**
         * The default before the first emission, and what the page draws as skeletons.
         */
        object Loading : Details

        data class Ready(
            val info: GameInformation,
            val selectedVariantIndex: Int,
            val variants: List<GameVariant>,
            val pushState: PushState,
        ) : Details {
            /**
             * Disabled hides the bell; Loading shows progress while a change is sent.
             */
            enum class PushState {
                /**
                 * Set only by the view model while a push change is in flight; the converter never
                 * produces it.
                 */
                Loading,
                Subscribed,
                Unsubscribed,
                Disabled,
            }
        }
    }
}
