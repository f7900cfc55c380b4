package be.pellatix.advertising.userprofile.config

/**
 * Options controlling how the SDK is initialised.
 */
enum class InitialisationOption {
    /**
     * Initialise with the shipped configuration.
     */
    SHIPPED,

    /**
     * Clear the cache before initialising.
     */
    CLEAR_CACHE
}
