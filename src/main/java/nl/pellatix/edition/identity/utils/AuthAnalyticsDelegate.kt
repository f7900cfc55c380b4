/*
 * Logs each batch of sign-in SDK analytics events at debug level when a logger is set, then
 * forwards events with a non-empty "identity" entry to the analytics dispatcher as plain
 * "identity" events.
 */
package nl.pellatix.edition.identity.utils

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import dagger.Lazy
import net.pellatix.pipoidcsdk.service.AnalyticsDelegate
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import javax.inject.Inject
import unnamed.newPlainEvent

class AuthAnalyticsDelegate @Inject constructor(lazyAnalyticsDispatcher: Lazy<AnalyticsDispatcher>) : AnalyticsDelegate {
    /**
     * Resolved from the injected Lazy only on first use, so the dispatcher is not obtained until
     * an event is actually forwarded.
     */
    private val analyticsDispatcher by lazy { lazyAnalyticsDispatcher.get() }

    override fun onAnalyticsEvent(analyticsEvent: List<Map<String, Map<String, String>>>) {
        analyticsEvent.forEach { logMessage ->
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "AuthAnalytics:\n$logMessage", null, TolbaakenLogLevel.Debug)
            }
        }

        // Only events carrying a non-empty "identity" entry are forwarded
        analyticsEvent
            .filter { event ->
                event.any {
                    // The whole event passes if any entry matches, so flatMap forwards all of its
                    // inner maps. For example, {identity={a=b}, other={c=d}} sends two events,
                    // both named "identity".
                    it.key == "identity" && it.value.isNotEmpty()
                }
            }
            .flatMap { it.values }
            .forEach { details ->
                newPlainEvent(analyticsDispatcher, "identity", details)
            }
    }

    companion object
}
