/*
 * Supplies GetSelectedBottomBarTabStateUseCase through Dagger, built from the same
 * BottomTabBarConfigRepository type the other bottom-bar factories take. get() resolves the
 * repository, then constructs the use case via newInstance.
 */
package nl.pellatix.edition.domain.bottombar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;

/**
 * get() builds a new use case on every call, so any reuse of one instance must come from a wrapper
 * around this factory, not from the factory itself.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSelectedBottomBarTabStateUseCase_Factory implements Factory<GetSelectedBottomBarTabStateUseCase> {
  private final Provider<BottomTabBarConfigRepository> repositoryProvider;

  public GetSelectedBottomBarTabStateUseCase_Factory(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelectedBottomBarTabStateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSelectedBottomBarTabStateUseCase_Factory create(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    return new GetSelectedBottomBarTabStateUseCase_Factory(repositoryProvider);
  }

  public static GetSelectedBottomBarTabStateUseCase newInstance(
      BottomTabBarConfigRepository repository) {
    return new GetSelectedBottomBarTabStateUseCase(repository);
  }
}
