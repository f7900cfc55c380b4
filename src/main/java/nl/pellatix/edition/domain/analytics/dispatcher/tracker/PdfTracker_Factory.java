/*
 * Creates a PdfTracker on each get() call, passing the AnalyticsDispatcher returned by the stored
 * provider to the tracker's constructor. The static create() and newInstance() give two routes:
 * one through a provider, one with a dispatcher already in hand.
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
public final class PdfTracker_Factory implements Factory<PdfTracker> {
  private final Provider<AnalyticsDispatcher> dispatcherProvider;

  public PdfTracker_Factory(Provider<AnalyticsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PdfTracker get() {
    return newInstance(dispatcherProvider.get());
  }

  // A new factory is returned on every call; unlike the privacy wall delegate factory, no single
  // shared instance is kept.
  public static PdfTracker_Factory create(Provider<AnalyticsDispatcher> dispatcherProvider) {
    return new PdfTracker_Factory(dispatcherProvider);
  }

  public static PdfTracker newInstance(AnalyticsDispatcher dispatcher) {
    return new PdfTracker(dispatcher);
  }
}
