package nl.pellatix.edition.domain.analytics.facebook_analytics

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomTagProvider
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Transmits Tag Manager events to the [FacebookTracker]. Disabled obfuscation
 * for this class to keep the reference.
 */
@Keep
class FacebookEventTransmitter : CustomTagProvider {
    override fun execute(map: MutableMap<String, Any>) {
        // Delivers to current subscribers only; with none subscribed, the event is dropped.
        facebookSubject.onNext(map)
    }

    companion object {
        /**
         * Shared in the companion so subscribers can reach it without a reference to the provider
         * instance.
         */
        val facebookSubject: Subject<MutableMap<String, Any>> = PublishSubject.create()
    }
}
