/*
 * Combines three TemptationWrapper instances and an AppFeature into a TemptationBuilders object.
 * get() resolves the article, mobile edition and tablet wrapper providers plus the feature
 * provider and passes them positionally to the static provideTemptationBuilder. That method
 * delegates to TemptationModule.INSTANCE and null-checks the result.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.AppFeature;
import nl.pellatix.edition.repositories.marketingposition.temptation.TemptationBuilders;
import nl.pellatix.edition.temptation.data.datasource.TemptationWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemptationModule_ProvideTemptationBuilderFactory implements Factory<TemptationBuilders> {
  /**
   * The three wrapper providers all have type Provider<TemptationWrapper>, so nothing but field
   * and parameter position keeps them apart.
   */
  private final Provider<TemptationWrapper> articleTemptationWrapperProvider;

  private final Provider<TemptationWrapper> mobileEditionTemptationWrapperProvider;

  private final Provider<TemptationWrapper> tabletTemptationWrapperProvider;

  private final Provider<AppFeature> appFeaturesProvider;

  /**
   * Swapping any two wrapper arguments here, or in the get() call below, still compiles but gives
   * the module the wrong wrapper for that slot. The order must match the module signature.
   */
  public TemptationModule_ProvideTemptationBuilderFactory(Provider<TemptationWrapper> articleTemptationWrapperProvider, Provider<TemptationWrapper> mobileEditionTemptationWrapperProvider, Provider<TemptationWrapper> tabletTemptationWrapperProvider, Provider<AppFeature> appFeaturesProvider) {
    this.articleTemptationWrapperProvider = articleTemptationWrapperProvider;
    this.mobileEditionTemptationWrapperProvider = mobileEditionTemptationWrapperProvider;
    this.tabletTemptationWrapperProvider = tabletTemptationWrapperProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public TemptationBuilders get() {
    // Resolves the article, mobile edition and tablet wrappers, then the feature, each time it is
    // called. Nothing is reused between calls.
    return provideTemptationBuilder(articleTemptationWrapperProvider.get(), mobileEditionTemptationWrapperProvider.get(), tabletTemptationWrapperProvider.get(), appFeaturesProvider.get());
  }

  public static TemptationBuilders provideTemptationBuilder(
      TemptationWrapper articleTemptationWrapper,
      TemptationWrapper mobileEditionTemptationWrapper,
      TemptationWrapper tabletTemptationWrapper, AppFeature appFeatures) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TemptationModule.INSTANCE.provideTemptationBuilder(articleTemptationWrapper, mobileEditionTemptationWrapper, tabletTemptationWrapper, appFeatures));
  }
}
