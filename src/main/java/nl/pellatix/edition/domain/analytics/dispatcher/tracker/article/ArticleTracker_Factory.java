/*
 * Supplies ArticleTracker objects to Dagger. Each get() asks the held provider for an
 * AnalyticsDispatcher and passes it to newInstance, which calls the constructor.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleTracker_Factory implements Factory<ArticleTracker> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public ArticleTracker_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public ArticleTracker get() {
    // The dispatcher is resolved at call time, not when the factory is built, so each call wraps a
    // new tracker around whatever the provider returns then.
    return newInstance(analyticsDispatcherProvider.get());
  }

  public static ArticleTracker_Factory create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new ArticleTracker_Factory(analyticsDispatcherProvider);
  }

  public static ArticleTracker newInstance(AnalyticsDispatcher analyticsDispatcher) {
    return new ArticleTracker(analyticsDispatcher);
  }
}
