// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe.adsession

class Partner private constructor(val name: String, val versionString: String?) {
    companion object {
        /**
         * Empty names pass; the OM SDK throws.
         */
        @JvmStatic
        fun createPartner(name: String, versionString: String?) = Partner(name, versionString)
    }
}
