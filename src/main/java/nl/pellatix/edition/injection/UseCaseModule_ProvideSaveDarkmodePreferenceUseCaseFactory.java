/*
 * Supplies a SaveDarkModePreferenceUseCase built from a DarkmodePreferenceRepository and an
 * AnalyticsDispatcher. get() resolves both providers in argument order, repository first, and the
 * static method forwards them to UseCaseModule.INSTANCE and checks that the result is non-null. No
 * instance is kept, so each get() yields whatever a fresh module call returns.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher;
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase;
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideSaveDarkmodePreferenceUseCaseFactory implements Factory<SaveDarkModePreferenceUseCase> {
  private final Provider<DarkmodePreferenceRepository> darkmodePreferenceRepositoryProvider;

  /**
   * Held as a Provider so the dispatcher is resolved only when a use case is requested.
   */
  private final Provider<AnalyticsDispatcher> analyticsDispatcherProvider;

  public UseCaseModule_ProvideSaveDarkmodePreferenceUseCaseFactory(Provider<DarkmodePreferenceRepository> darkmodePreferenceRepositoryProvider, Provider<AnalyticsDispatcher> analyticsDispatcherProvider) {
    this.darkmodePreferenceRepositoryProvider = darkmodePreferenceRepositoryProvider;
    this.analyticsDispatcherProvider = analyticsDispatcherProvider;
  }

  @Override
  public SaveDarkModePreferenceUseCase get() {
    return provideSaveDarkmodePreferenceUseCase(darkmodePreferenceRepositoryProvider.get(), analyticsDispatcherProvider.get());
  }

    /**
     * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
     */
    public static SaveDarkModePreferenceUseCase provideSaveDarkmodePreferenceUseCase(DarkmodePreferenceRepository darkmodePreferenceRepository, AnalyticsDispatcher analyticsDispatcher) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaveDarkmodePreferenceUseCase(darkmodePreferenceRepository, analyticsDispatcher));
    }
}
