package nl.pellatix.edition.ui.shared.reactcomponent

import android.util.SparseArray
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.q42.tolbaaken.Tolbaaken
import java.util.concurrent.atomic.AtomicInteger

/* Singleton to store traces in for the lifetime of the application */
object MeasurementSingleton {
    /**
     * Keys are ids from counter, so a trace stays here until endTrace removes it.
     */
    private val traces = SparseArray<Trace>()
    private var counter = AtomicInteger()
    private var startedStartupMeasurement = false

    /**
     * Synchronized so two concurrent callers cannot both pass the flag check; the loser gets null
     * instead of an id.
     */
    @Synchronized fun startStartupMeasurement(): Int? {
        if (startedStartupMeasurement) {
            Tolbaaken.d("Not starting startup trace, already started")
            return null
        }
        Tolbaaken.d("Starting startup trace")
        startedStartupMeasurement = true
        return startTrace("selectives_app_startup_rn_done")
    }

    /* Starts a trace and returns the id of the trace so you can end it elsewhere */
    fun startTrace(name: String): Int {
        // Ids start at 1 and are never reused, so an ended id cannot later stop a different trace.
        val id = counter.incrementAndGet()
        val trace = FirebasePerformance.startTrace(name)
        traces.put(id, trace)
        Tolbaaken.d("Started trace $name, id: $id")
        return id
    }

    fun endTrace(id: Int) {
        Tolbaaken.d("Ending trace with id: $id")
        // Unknown or already ended ids are ignored, so ending twice is harmless.
        traces[id]?.stop()
        traces.delete(id)
    }
}
