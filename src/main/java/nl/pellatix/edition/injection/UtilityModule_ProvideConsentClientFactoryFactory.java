/*
 * Supplies a ConsentClientFactory built from a ConsentConfigurationRepository: get() resolves the
 * repository from its provider, and the static provideConsentClientFactory forwards it to
 * UtilityModule.INSTANCE, throwing NullPointerException if the module returns null.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository;
import nl.pellatix.edition.viewmodel.ConsentClientFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityModule_ProvideConsentClientFactoryFactory implements Factory<ConsentClientFactory> {
  /**
   * Kept as a Provider so the repository is resolved only when get() runs, and again on each call.
   */
  private final Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider;

  public UtilityModule_ProvideConsentClientFactoryFactory(Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider) {
    this.consentConfigurationRepositoryProvider = consentConfigurationRepositoryProvider;
  }

  @Override
  public ConsentClientFactory get() {
    return provideConsentClientFactory(consentConfigurationRepositoryProvider.get());
  }

    /**
     * Lets callers build the value directly from an existing repository without going through a
     * Provider.
     */
    public static ConsentClientFactory provideConsentClientFactory(ConsentConfigurationRepository consentConfigurationRepository) {
        return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideConsentClientFactory(consentConfigurationRepository));
    }
}
