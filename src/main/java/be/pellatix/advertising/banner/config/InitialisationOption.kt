package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.InDocumentation

/**
 * Options controlling how the SDK is initialised.
 */
@InDocumentation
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
