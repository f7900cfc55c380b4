/*
 * Collects eight injected trackers, one per feature area, into a single object. Callers then need
 * only this one dependency and reach each tracker through a public property such as pdf or feed.
 * It holds no logic or state of its own. Every event is built and sent by the tracker reached
 * through the property.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.manager

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker

class TrackingManager @Inject constructor(
    val push: PushTracker,
    val cnv: CnvTracker,
    val usabilla: UsabillaTracker,
    val screenView: ScreenViewTracker,
    val pdf: PdfTracker,
    val article: ArticleTracker,
    val feed: FeedTracker,
    val edition: EditionTracker
)
