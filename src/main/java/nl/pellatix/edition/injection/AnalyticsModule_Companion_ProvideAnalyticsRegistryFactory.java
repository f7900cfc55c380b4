/*
 * Supplies an AnalyticsRegistry that needs no dependencies, so the factory keeps no fields and has
 * only the default constructor; each get() asks the module's Companion for a registry.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.domain.analytics.AnalyticsRegistry;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvideAnalyticsRegistryFactory implements Factory<AnalyticsRegistry> {
  @Override
  public AnalyticsRegistry get() {
    return provideAnalyticsRegistry();
  }

  public static AnalyticsRegistry provideAnalyticsRegistry() {
    // A null registry from the Companion method raises a NullPointerException here instead of
    // reaching the code that receives it.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalyticsRegistry());
  }
}
