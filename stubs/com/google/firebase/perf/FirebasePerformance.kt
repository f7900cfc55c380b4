// Stand-in for Firebase Performance Monitoring (firebase-perf is not served). There is no
// Performance server here: a trace measures its own duration on the device and reports nowhere.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    companion object {
        /** Creates a trace with the given name and starts it. */
        @JvmStatic
        fun startTrace(traceName: String): Trace = Trace(traceName).apply { start() }
    }
}
