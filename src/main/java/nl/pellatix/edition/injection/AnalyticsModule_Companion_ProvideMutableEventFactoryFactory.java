/*
 * Supplies a MutableEventFactory built from an AppFeature and the application context. get()
 * resolves both providers on every call and passes them, app feature first, to the module's
 * Companion, keeping no state between calls.
 */
package nl.pellatix.edition.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.edition.domain.analytics.dispatcher.MutableEventFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideMutableEventFactoryFactory implements Factory<MutableEventFactory> {
  private final Provider<AppFeature> appFeatureProvider;

  private final Provider<Context> applicationContextProvider;

  public AnalyticsModule_Companion_ProvideMutableEventFactoryFactory(Provider<AppFeature> appFeatureProvider, Provider<Context> applicationContextProvider) {
    this.appFeatureProvider = appFeatureProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MutableEventFactory get() {
    // The order is appFeature then context, matching the static method's parameter list; swapping
    // the providers would not compile because the types differ.
    return provideMutableEventFactory(appFeatureProvider.get(), applicationContextProvider.get());
  }

  public static MutableEventFactory provideMutableEventFactory(AppFeature appFeature,
      Context applicationContext) {
    // A null factory from the Companion method is turned into a NullPointerException, so injected
    // MutableEventFactory instances are always present.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideMutableEventFactory(appFeature, applicationContext));
  }
}
