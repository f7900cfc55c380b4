/*
 * Supplies an AppFeature derived from an AppFeatureProvider: get() resolves the provider
 * dependency, and the static provideAppFeature passes it to UtilityModule.INSTANCE, requiring a
 * non-null result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.ui.AppFeatureProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideAppFeatureFactory implements Factory<AppFeature> {
  /**
   * A Dagger Provider whose value is itself an AppFeatureProvider, hence the doubled suffix. It is
   * resolved once per get() call.
   */
  private final Provider<AppFeatureProvider> appFeatureProviderProvider;

  public UtilityModule_ProvideAppFeatureFactory(Provider<AppFeatureProvider> appFeatureProviderProvider) {
    this.appFeatureProviderProvider = appFeatureProviderProvider;
  }

  @Override
  public AppFeature get() {
    return provideAppFeature(appFeatureProviderProvider.get());
  }

    public static AppFeature provideAppFeature(AppFeatureProvider appFeatureProvider) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideAppFeature(appFeatureProvider));
    }
}
