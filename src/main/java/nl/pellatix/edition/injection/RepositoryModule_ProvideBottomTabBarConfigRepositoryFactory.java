/*
 * Provides the BottomTabBarConfigRepository interface from a BottomTabBarConfigRepositoryImpl
 * through RepositoryModule. Callers that ask for the interface receive whatever the module method
 * returns. get() resolves the implementation through its provider each time and delegates to the
 * static method.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;
import nl.pellatix.edition.repositories.BottomTabBarConfigRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory implements Factory<BottomTabBarConfigRepository> {
  private final Provider<BottomTabBarConfigRepositoryImpl> bottomTabBarConfigRepositoryImplProvider;

  public RepositoryModule_ProvideBottomTabBarConfigRepositoryFactory(
      Provider<BottomTabBarConfigRepositoryImpl> bottomTabBarConfigRepositoryImplProvider) {
    this.bottomTabBarConfigRepositoryImplProvider = bottomTabBarConfigRepositoryImplProvider;
  }

  @Override
  public BottomTabBarConfigRepository get() {
    return provideBottomTabBarConfigRepository(bottomTabBarConfigRepositoryImplProvider.get());
  }

  /**
   * The module method receives the concrete implementation and must return a non-null
   * BottomTabBarConfigRepository, or checkNotNullFromProvides throws a NullPointerException.
   */
  public static BottomTabBarConfigRepository provideBottomTabBarConfigRepository(
      BottomTabBarConfigRepositoryImpl bottomTabBarConfigRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBottomTabBarConfigRepository(bottomTabBarConfigRepositoryImpl));
  }
}
