/*
 * Supplies an AnalyticsTracker built from the application context. get() resolves the context on
 * every call and delegates to the module's Companion, so any single-instance behaviour must come
 * from an outer scope, not from this class.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final Provider<Context> applicationContextProvider;

  public AnalyticsModule_Companion_ProvideAnalyticsTrackerFactory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(applicationContextProvider.get());
  }

  public static AnalyticsTracker provideAnalyticsTracker(Context applicationContext) {
    // Fails with a NullPointerException if the Companion method returns null; the dispatcher
    // factory receives this tracker as one of its inputs.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalyticsTracker(applicationContext));
  }
}
