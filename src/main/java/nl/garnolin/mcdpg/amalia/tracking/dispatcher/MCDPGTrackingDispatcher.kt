/*
 * Fans tracking events out to observers: dispatch calls each registered observer in insertion
 * order, and the shared instance is resolved from Koin's root scope on every access.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

import java.util.concurrent.CopyOnWriteArrayList

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

class MCDPGTrackingDispatcher {
    /**
     * The copy-on-write list lets observers add or remove themselves mid-dispatch, while the
     * running loop keeps iterating its old snapshot.
     */
    private val observers by lazy { CopyOnWriteArrayList<MCDPGTrackingObserver>() }

    fun addObserver(observer: MCDPGTrackingObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: MCDPGTrackingObserver) = observers.remove(observer)

    fun dispatch(event: MCDPGTrackingEvent) {
        logEvent(event)
        observers.forEach { it.onTrackingEvent(event) }
    }

    private fun logEvent(event: MCDPGTrackingEvent) {
    }

    companion object {
        /** Resolves the dispatcher from the root Koin scope. */
        val instance: MCDPGTrackingDispatcher
            get() = AmaliaKoinContext.instance
                .requireKoin("Inject koin instances")
                .scopeRegistry
                .rootScope
                .get<MCDPGTrackingDispatcher>()
    }
}
