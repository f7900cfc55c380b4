package be.pellatix.advertising.banner.config

/**
 * User defined header bidding technologies.
 * These will force some side effects on some platforms (e.g. DFP).
 */
sealed class HeaderBidding {
    /**
     * Adding a subclass forces every exhaustive when, such as the DFP enhancer mapping, to handle
     * it.
     */
    object Criteo: HeaderBidding()
}
