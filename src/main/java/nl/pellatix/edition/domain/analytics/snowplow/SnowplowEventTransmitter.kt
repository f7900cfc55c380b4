package nl.pellatix.edition.domain.analytics.snowplow

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Handles the Tag Manager call for type [CustomTagProvider] and transmits the event
 * via a [Subject].
 */
@Keep
class SnowplowEventTransmitter : CustomTagProvider {
    override fun execute(map: MutableMap<String, Any>) {
        // The map is passed on as is, so any subscriber that edits it changes it for later
        // subscribers.
        Subjects.snowPlowSubject.onNext(map)
    }

    /**
     * Holds the subject on which the transmitted events are published.
     */
    object Subjects {
        /**
         * A PublishSubject keeps no history; only events sent after subscribing are received.
         */
        val snowPlowSubject: Subject<MutableMap<String, Any>> = PublishSubject.create()
    }
}
