/*
 * Maps IMA SDK ad event types onto this package's own smaller set of event constants.
 */
package be.pellatix.advertising.video.ima.events

import com.google.ads.interactivemedia.v3.api.AdEvent

enum class ImaAdEventTypes {
    LOADED,
    STARTED,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    COMPLETED,
    PAUSED,
    RESUMED,
    VOLUME_CHANGE;

    companion object {
        /**
         * Each listed IMA type maps to the constant of the same name; every other IMA type falls
         * through to else and yields null, so callers must handle a null result.
         */
        fun convert(type: AdEvent.AdEventType): ImaAdEventTypes? {
            return when (type) {
                AdEvent.AdEventType.LOADED -> LOADED
                AdEvent.AdEventType.STARTED -> STARTED
                AdEvent.AdEventType.FIRST_QUARTILE -> FIRST_QUARTILE
                AdEvent.AdEventType.MIDPOINT -> MIDPOINT
                AdEvent.AdEventType.THIRD_QUARTILE -> THIRD_QUARTILE
                AdEvent.AdEventType.COMPLETED -> COMPLETED
                AdEvent.AdEventType.PAUSED -> PAUSED
                AdEvent.AdEventType.RESUMED -> RESUMED
                else -> null
            }
        }
    }
}
