// Stand-in for Firebase Performance Monitoring (firebase-perf is not served): a named trace that
// measures the time between start and stop on the device.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace internal constructor(val name: String) {

    private var startedAt: Long = -1
    private var stoppedAt: Long = -1

    fun start() {
        if (startedAt < 0) startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0 && stoppedAt < 0) stoppedAt = SystemClock.elapsedRealtime()
    }
}
