package be.pellatix.advertising.userprofile.base

class ConsentReader {

    /**
     * Always false, whatever the stored consent.
     */
    val hasConsent: Boolean
        get() = false

    val isDeviceClassAllowed: Boolean
        get() = false
}
