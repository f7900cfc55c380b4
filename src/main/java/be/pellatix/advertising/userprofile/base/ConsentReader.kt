package be.pellatix.advertising.userprofile.base

/**
 * Default consent reader whose open members both report false unless overridden.
 */
open class ConsentReader {

    open val hasConsent: Boolean
        get() = false

    open fun isDeviceClassAllowed(): Boolean = false
}
