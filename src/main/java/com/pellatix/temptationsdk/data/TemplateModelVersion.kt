/*
 * Singleton holding the template model version and the minimum model version, which default to 3
 * and 2. The backing fields use -1 to mean unset, so each getter returns its original constant
 * until a setter stores a value. Setters throw an Exception for zero or negative input. init()
 * writes both originals back, which clears any overrides.
 */
package com.pellatix.temptationsdk.data

object TemplateModelVersion {
    // to track original version
    const val originalModelVersion = 3
    const val originalMinModelVersion = 2

    private var modelVersionValue = -1
    private var minModelVersionValue = -1

    @Throws(Exception::class)
    fun init() {
        modelVersion = originalModelVersion
        minModelVersion = originalMinModelVersion
    }

    var modelVersion: Int
        get() = if (modelVersionValue == -1) originalModelVersion else modelVersionValue
        @Throws(Exception::class)
        set(value) {
            if (!validate(value)) {
                throw Exception("wrong version number: " + value + ". should be positive")
            }
            modelVersionValue = value
        }

    var minModelVersion: Int
        get() = if (minModelVersionValue == -1) originalMinModelVersion else minModelVersionValue
        @Throws(Exception::class)
        set(value) {
            if (!validate(value)) {
                throw Exception("wrong version number: " + value + ". should be positive")
            }
            minModelVersionValue = value
        }

    /**
     * Values such as 0 or -1 fail this check, so a setter can never store -1, and -1 stays free as
     * the unset marker.
     */
    private fun validate(value: Int): Boolean {
        return value > 0
    }
}
