/*
 * Builds ScreenViewTracker objects for Dagger. The factory holds only a Provider, and each get()
 * resolves one AnalyticsDispatcher and hands it to the constructor through newInstance.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScreenViewTracker_Factory implements Factory<ScreenViewTracker> {
  private final Provider<AnalyticsDispatcher> dispatcherProvider;

  public ScreenViewTracker_Factory(Provider<AnalyticsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScreenViewTracker get() {
    return newInstance(dispatcherProvider.get());
  }

  public static ScreenViewTracker_Factory create(
      Provider<AnalyticsDispatcher> dispatcherProvider) {
    return new ScreenViewTracker_Factory(dispatcherProvider);
  }

  /**
   * Builds a tracker straight from a dispatcher the caller already has, skipping the provider.
   * get() also goes through here, so construction lives in one place.
   */
  public static ScreenViewTracker newInstance(AnalyticsDispatcher dispatcher) {
    return new ScreenViewTracker(dispatcher);
  }
}
