/*
 * Supplies a DownloadStrategyFactory from UtilityModule.INSTANCE; because it needs no
 * dependencies, the factory has no fields and only the implicit constructor.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.viewmodel.tabletedition.DownloadStrategyFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideDownloadStrategyFactoryFactory implements Factory<DownloadStrategyFactory> {
  @Override
  public DownloadStrategyFactory get() {
    return provideDownloadStrategyFactory();
  }

    /**
     * Each call reaches the module again, and a null result is rejected with a
     * NullPointerException before it can be injected.
     */
    public static DownloadStrategyFactory provideDownloadStrategyFactory() {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideDownloadStrategyFactory());
    }
}
