/*
 * Provides SelectBottomBarTabUseCase to Dagger. The constructor or create() stores a repository
 * provider, and get() resolves it and constructs the use case through newInstance.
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
public final class SelectBottomBarTabUseCase_Factory implements Factory<SelectBottomBarTabUseCase> {
  private final Provider<BottomTabBarConfigRepository> repositoryProvider;

  public SelectBottomBarTabUseCase_Factory(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectBottomBarTabUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for wiring. It only stores the provider, so no repository is resolved until
   * the first get().
   */
  public static SelectBottomBarTabUseCase_Factory create(
      Provider<BottomTabBarConfigRepository> repositoryProvider) {
    return new SelectBottomBarTabUseCase_Factory(repositoryProvider);
  }

  public static SelectBottomBarTabUseCase newInstance(BottomTabBarConfigRepository repository) {
    return new SelectBottomBarTabUseCase(repository);
  }
}
