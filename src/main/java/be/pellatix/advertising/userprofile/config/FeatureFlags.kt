/*
 * Derives feature switches from an optional InitConfig.
 */
package be.pellatix.advertising.userprofile.config

public data class FeatureFlags(
    public val cxenseEnabled: Boolean,
    public val inHouseDataEnabled: Boolean,
) {

    companion object Factory {

        /**
         * Each flag is true exactly when its section of the config is present. A null config turns
         * both flags off.
         */
        fun create(initConfig: InitConfig?): FeatureFlags {
            return FeatureFlags(
                cxenseEnabled = initConfig?.cxense != null,
                inHouseDataEnabled = initConfig?.inHouseData != null
            )
        }

    }

}
