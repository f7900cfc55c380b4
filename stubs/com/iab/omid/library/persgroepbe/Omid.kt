// Stand-in for the IAB Open Measurement SDK partner build (no public coordinates): measurement is an ad service and is not rebuilt; sessions keep their state locally and send nothing.
package com.iab.omid.library.persgroepbe

import android.content.Context

object Omid {
    var isActive = false
        private set

    @JvmStatic
    fun activate(context: Context) {
        isActive = true
    }
}
