/*
 * Contract for an action triggered by a header bidding configuration.
 */
package be.pellatix.advertising.banner.config

import android.content.Context

internal interface HeaderBiddingSideEffect {
    fun execute(context: Context, headerBidding: InitConfig.HeaderBidding)
}
