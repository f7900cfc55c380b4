/*
 * Models SDK and per-ad timing milestones as a closed set of event types, each with a fixed
 * readable message that toString returns. Global milestones such as config, warmup and SDK init
 * are plain classes, while per-ad milestones under AdPerformanceEvent embed the ad identifier.
 * Each instance stamps its creation time.
 */
package be.pellatix.advertising.banner.base.performance

import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.base.asIso8601String
import java.util.Date

@InDocumentation
sealed class PerformanceEvent {
    /**
     * Evaluated once per instance at construction, so it holds the time the event object was
     * created, not when it is delivered.
     */
    private val dateTime = Date().asIso8601String
    abstract val message: String

    class InitConfigLoading : PerformanceEvent() {
        override val message = "Config is loading"
    }

    class InitConfigLoaded : PerformanceEvent() {
        override val message = "Config is loaded"
    }

    class HeaderBiddingWarmupStarted : PerformanceEvent() {
        override val message = "Header Bidding warmup started"
    }

    class HeaderBiddingWarmupFinished : PerformanceEvent() {
        override val message = "Header Bidding warmup finished"
    }

    class SdkDidStartInitializing : PerformanceEvent() {
        override val message = "SDK is initialising"
    }

    class SdkIsInitialised : PerformanceEvent() {
        override val message = "SDK is initialised"
    }

    override fun toString(): String {
        return message
    }

    /**
     * Data class equality covers only identifier, because dateTime lives in the base class body,
     * so two events for one ad match even if created at different times.
     */
    sealed class AdPerformanceEvent(): PerformanceEvent()
    {
        data class AdHeaderBiddingFinished(val identifier: String?): AdPerformanceEvent() {
            /**
             * A null identifier prints as "null", e.g. AdHeaderBiddingFinished(null) gives "null
             * ad header bidding finished".
             */
            override val message = "$identifier ad header bidding finished"
        }

        data class AdHeaderBiddingStarted(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier ad header bidding started"
        }

        data class AdDidStartLoading(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier did start loading"
        }

        data class AdRequestSent(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier ad request sent"
        }

        data class AdLoaded(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier ad loaded"
        }

        data class AdWebViewLoaded(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier ad webview loaded"
        }

        data class AdImpression(val identifier: String?): AdPerformanceEvent() {
            override val message = "$identifier ad impression"
        }
    }
}
