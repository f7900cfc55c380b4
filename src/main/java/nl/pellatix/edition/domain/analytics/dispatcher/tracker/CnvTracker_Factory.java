/*
 * Builds a CnvTracker around an AnalyticsDispatcher taken from the stored provider. Each get()
 * asks the provider again and constructs a new tracker, so whether trackers share one dispatcher
 * depends on that provider.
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
public final class CnvTracker_Factory implements Factory<CnvTracker> {
  private final Provider<AnalyticsDispatcher> dispatcherProvider;

  public CnvTracker_Factory(Provider<AnalyticsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CnvTracker get() {
    // The dispatcher is fetched at get() time, not in the constructor, so it need not exist yet
    // when the factory is made.
    return newInstance(dispatcherProvider.get());
  }

  public static CnvTracker_Factory create(Provider<AnalyticsDispatcher> dispatcherProvider) {
    return new CnvTracker_Factory(dispatcherProvider);
  }

  public static CnvTracker newInstance(AnalyticsDispatcher dispatcher) {
    return new CnvTracker(dispatcher);
  }
}
