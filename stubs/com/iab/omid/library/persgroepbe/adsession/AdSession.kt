// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe.adsession

import android.view.View

class AdSession private constructor(
    val configuration: AdSessionConfiguration,
    val context: AdSessionContext,
) {
    var adView: View? = null
        private set
    var isStarted = false
        private set
    var isFinished = false
        private set

    fun registerAdView(adView: View) {
        this.adView = adView
    }

    fun start() {
        isStarted = true
    }

    fun finish() {
        isFinished = true
        adView = null
    }

    companion object {
        /**
         * No activation check; the OM SDK throws IllegalStateException if Omid is not active.
         */
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext) = AdSession(configuration, context)
    }
}
