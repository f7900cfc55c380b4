// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe.adsession

class AdSessionConfiguration private constructor(
    val creativeType: CreativeType,
    val impressionType: ImpressionType,
    val impressionOwner: Owner,
    val mediaEventsOwner: Owner,
    val isolateVerificationScripts: Boolean,
) {
    companion object {
        /**
         * No argument checks; the OM SDK throws IllegalArgumentException when impressionOwner is
         * Owner.NONE.
         */
        @JvmStatic
        fun createAdSessionConfiguration(
            creativeType: CreativeType,
            impressionType: ImpressionType,
            impressionOwner: Owner,
            mediaEventsOwner: Owner,
            isolateVerificationScripts: Boolean,
        ) = AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts)
    }
}
