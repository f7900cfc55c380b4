package be.pellatix.tracking.config

import be.pellatix.tracking.base.annotation.InDocumentation

/**
 * Each option starts from the shipped configuration; CLEAR_CACHE also drops anything cached.
 */
@InDocumentation
/**
 * Options for the initialization of a tracker.
 */
enum class InitialisationOption {

    /**
     * Initialize with shipped configuration.
     */
    SHIPPED,

    /**
     * Initialize with shipped configuration and clear cache.
     */
    CLEAR_CACHE
}
