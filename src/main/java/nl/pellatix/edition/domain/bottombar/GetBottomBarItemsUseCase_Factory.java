/*
 * Creates GetBottomBarItemsUseCase for Dagger from a BottomTabBarConfigRepository provider.
 * create() wraps the provider, and get() resolves the repository and passes it to newInstance.
 */
package nl.pellatix.edition.domain.bottombar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.repositories.BottomTabBarConfigRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBottomBarItemsUseCase_Factory implements Factory<GetBottomBarItemsUseCase> {
  /**
   * Queried on every get(), so the use case shares a repository with other consumers only if the
   * provider itself returns the same object.
   */
  private final Provider<BottomTabBarConfigRepository> repositoryProvider;

  public GetBottomBarItemsUseCase_Factory(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBottomBarItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBottomBarItemsUseCase_Factory create(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    return new GetBottomBarItemsUseCase_Factory(repositoryProvider);
  }

  public static GetBottomBarItemsUseCase newInstance(BottomTabBarConfigRepository repository) {
    return new GetBottomBarItemsUseCase(repository);
  }
}
