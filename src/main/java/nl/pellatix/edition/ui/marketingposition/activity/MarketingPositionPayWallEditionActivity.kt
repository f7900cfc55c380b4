/*
 * Fixes isEditionScope to true, so the paywall fragment is built for the edition.
 */
package nl.pellatix.edition.ui.marketingposition.activity

import dagger.hilt.android.AndroidEntryPoint

/**
 * The paywall screen of the Edition app.
 */
@AndroidEntryPoint
class MarketingPositionPayWallEditionActivity : Hilt_MarketingPositionPayWallEditionActivity() {
    override val isEditionScope = true
}
