/*
 * Assembles a TrackingManager from eight trackers: push, CnvTracker, Usabilla, screen view, PDF,
 * article, feed and edition. The factory stores one Provider per tracker. On each get() it pulls a
 * value from every provider and passes them all to the TrackingManager constructor. Whether those
 * values are new or shared depends on the providers given to create() or the constructor, not on
 * this class.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker;
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingManager_Factory implements Factory<TrackingManager> {
  // Providers are held instead of trackers, so no tracker is resolved until get() runs, not when
  // the factory is built.
  private final Provider<PushTracker> pushProvider;

  private final Provider<CnvTracker> cnvProvider;

  private final Provider<UsabillaTracker> usabillaProvider;

  private final Provider<ScreenViewTracker> screenViewProvider;

  private final Provider<PdfTracker> pdfProvider;

  private final Provider<ArticleTracker> articleProvider;

  private final Provider<FeedTracker> feedProvider;

  private final Provider<EditionTracker> editionProvider;

  public TrackingManager_Factory(Provider<PushTracker> pushProvider,
      Provider<CnvTracker> cnvProvider, Provider<UsabillaTracker> usabillaProvider,
      Provider<ScreenViewTracker> screenViewProvider, Provider<PdfTracker> pdfProvider,
      Provider<ArticleTracker> articleProvider, Provider<FeedTracker> feedProvider,
      Provider<EditionTracker> editionProvider) {
    this.pushProvider = pushProvider;
    this.cnvProvider = cnvProvider;
    this.usabillaProvider = usabillaProvider;
    this.screenViewProvider = screenViewProvider;
    this.pdfProvider = pdfProvider;
    this.articleProvider = articleProvider;
    this.feedProvider = feedProvider;
    this.editionProvider = editionProvider;
  }

  @Override
  public TrackingManager get() {
    // Providers are queried in argument order, push first and edition last. If one throws, the
    // build stops before the later providers are asked.
    return newInstance(pushProvider.get(), cnvProvider.get(), usabillaProvider.get(), screenViewProvider.get(), pdfProvider.get(), articleProvider.get(), feedProvider.get(), editionProvider.get());
  }

  // Does the same as the public constructor; it only wraps that call.
  public static TrackingManager_Factory create(Provider<PushTracker> pushProvider,
      Provider<CnvTracker> cnvProvider, Provider<UsabillaTracker> usabillaProvider,
      Provider<ScreenViewTracker> screenViewProvider, Provider<PdfTracker> pdfProvider,
      Provider<ArticleTracker> articleProvider, Provider<FeedTracker> feedProvider,
      Provider<EditionTracker> editionProvider) {
    return new TrackingManager_Factory(pushProvider, cnvProvider, usabillaProvider, screenViewProvider, pdfProvider, articleProvider, feedProvider, editionProvider);
  }

  // Lets callers that already hold all eight trackers build a TrackingManager without providers.
  // No null checks run here, so a null tracker goes straight to the constructor.
  public static TrackingManager newInstance(PushTracker push, CnvTracker cnv,
      UsabillaTracker usabilla, ScreenViewTracker screenView, PdfTracker pdf, ArticleTracker article,
      FeedTracker feed, EditionTracker edition) {
    return new TrackingManager(push, cnv, usabilla, screenView, pdf, article, feed, edition);
  }
}
