package nl.pellatix.edition

import android.content.Context

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker

/** Keeps the events the app's trackers hand to the dispatcher, in order. */
class RecordingAnalytics(override val context: Context) : AnalyticsDispatcher {
    /**
     * One map per tracked event, in call order; nothing clears it, so it holds everything sent
     * since the recorder was made.
     */
    val events = mutableListOf<Map<String, Any?>>()

    /**
     * Trackers that ask always get night mode off.
     */
    override fun isNightModeEnabled() = false

    override fun trackEvent(data: TrackingEventBundle) {
        // The bundle's data is taken as a map when the event is tracked.
        events += data.dataMap()
    }

    /**
     * Deeplink events are dropped and do not appear in `events`.
     */
    override fun trackSnowplowDeeplinkEvent(url: String, referrerUrl: String) = Unit

    /** The trackers as TrackingManager groups them for the app. */
    fun trackingManager() = TrackingManager(
        push = PushTracker(this),
        cnv = CnvTracker(this),
        usabilla = UsabillaTracker(context),
        screenView = ScreenViewTracker(this),
        pdf = PdfTracker(this),
        article = ArticleTracker(this),
        feed = FeedTracker(this),
        edition = EditionTracker(this),
    )
}
