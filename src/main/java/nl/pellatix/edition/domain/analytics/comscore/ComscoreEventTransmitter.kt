package nl.pellatix.edition.domain.analytics.comscore

import androidx.annotation.Keep
import com.comscore.Analytics
import com.google.android.gms.tagmanager.CustomTagProvider
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

/**
 * Class that is needed for GTM to implement.
 */
@Keep
class ComscoreEventTransmitter : CustomTagProvider {
    /**
     * Transforms a Map<String, Object> to a Map<String, String> and passes it to Comscore
     */
    override fun execute(events: MutableMap<String, Any?>) {
        // A failure is logged and then rethrown, so the tag call still fails after it is logged.
        try {
            // The logging only runs when a logger is installed.
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "send to comscore: $events", null, TolbaakenLogLevel.Debug)
            }
            // The capacity is sized to the event count. LinkedHashMap keeps GTM's key order.
            val toSend = LinkedHashMap<String, String>(events.size)
            for (item in events.entries) {
                // A null value becomes the text "null" rather than being dropped, so every key
                // reaches Comscore.
                toSend[item.key] = item.value.toString()
            }
            Analytics.notifyViewEvent(toSend)
        } catch (e: Exception) {
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, e.message, e, TolbaakenLogLevel.Error)
            }
            throw e
        }
    }
}
