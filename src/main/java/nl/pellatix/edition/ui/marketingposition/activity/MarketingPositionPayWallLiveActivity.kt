/*
 * Declares the Hilt-injected paywall activity for Live, which reports itself as outside the
 * edition scope.
 */
package nl.pellatix.edition.ui.marketingposition.activity

import dagger.hilt.android.AndroidEntryPoint

/**
 * The paywall screen of the Live app.
 */
@AndroidEntryPoint
class MarketingPositionPayWallLiveActivity : Hilt_MarketingPositionPayWallLiveActivity() {
    override val isEditionScope = false
}
