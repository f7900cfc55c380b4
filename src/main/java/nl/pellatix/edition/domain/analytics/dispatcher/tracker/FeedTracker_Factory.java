/*
 * Makes FeedTracker objects from an AnalyticsDispatcher. create() wraps the dispatcher provider in
 * a new factory. Each later get() pulls a dispatcher from that provider and hands it to
 * newInstance, which only calls the FeedTracker constructor.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedTracker_Factory implements Factory<FeedTracker> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public FeedTracker_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public FeedTracker get() {
    // An exception from the provider goes on to the caller, and a null dispatcher is passed to the
    // constructor unchecked.
    return newInstance(analyticsDispatcherProvider.get());
  }

  public static FeedTracker_Factory create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new FeedTracker_Factory(analyticsDispatcherProvider);
  }

  public static FeedTracker newInstance(AnalyticsDispatcher analyticsDispatcher) {
    return new FeedTracker(analyticsDispatcher);
  }
}
