/*
 * Produces EditionTracker instances, each wrapping the AnalyticsDispatcher that the held provider
 * returns at the moment of the call. get() resolves the dependency and then calls the static
 * newInstance. Callers that already have a dispatcher can call newInstance directly.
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
public final class EditionTracker_Factory implements Factory<EditionTracker> {
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public EditionTracker_Factory(Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public EditionTracker get() {
    // Every call builds a new EditionTracker, and this factory caches no instance, so repeated
    // calls never return the same object.
    return newInstance(analyticsDispatcherProvider.get());
  }

  public static EditionTracker_Factory create(
      Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    return new EditionTracker_Factory(analyticsDispatcherProvider);
  }

  public static EditionTracker newInstance(AnalyticsDispatcher analyticsDispatcher) {
    return new EditionTracker(analyticsDispatcher);
  }
}
