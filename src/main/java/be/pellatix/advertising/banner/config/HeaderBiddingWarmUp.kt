/*
 * Runs every registered header bidding side effect for a Criteo configuration, which by default is
 * only the Criteo SDK initialisation.
 */
package be.pellatix.advertising.banner.config

import android.content.Context

internal class HeaderBiddingWarmUp(
    private val headerBiddingSideEffects: List<HeaderBiddingSideEffect> = listOf(
        CriteoHeaderBiddingSideEffect(),
    )
) {

    fun enableHeaderBidding(applicationContext: Context, headerBidding: InitConfig.HeaderBidding?) {
        // A null or non-Criteo config returns here before any side effect runs.
        val currentHeaderBidding = headerBidding as? InitConfig.HeaderBidding.Criteo ?: return
        headerBiddingSideEffects.forEach { it.execute(applicationContext, currentHeaderBidding) }
    }
}
