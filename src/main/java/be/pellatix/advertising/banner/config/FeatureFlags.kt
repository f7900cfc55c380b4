/*
 * Derives on/off flags for each ad technology from which sections of the init config are present.
 */
package be.pellatix.advertising.banner.config

data class FeatureFlags(
    val dfpEnabled: Boolean,
    val xandrEnabled: Boolean,
    val teadsEnabled: Boolean,
    val criteoEnabled: Boolean,
    val openMeasurementEnabled: Boolean,
) {

    companion object Factory {
        /**
         * Each flag is true only when its section is non-null. A null initConfig makes every flag
         * false.
         */
        internal fun create(
            initConfig: InitConfig?,
        ): FeatureFlags =
            FeatureFlags(
                initConfig?.dfp != null,
                initConfig?.xandr != null,
                initConfig?.teads != null,
                initConfig?.criteo != null,
                initConfig?.omsdk != null
            )
    }
}
