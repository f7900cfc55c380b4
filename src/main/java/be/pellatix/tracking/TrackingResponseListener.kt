package be.pellatix.tracking

import be.pellatix.tracking.base.model.TrackingResponse

/**
 * Listener that is notified when a response is received for the pipelines that have responses configured.
 */
interface TrackingResponseListener {
    /**
     * Called only for pipelines whose configuration requests responses.
     */
    fun onEvent(event: TrackingResponse)
}
