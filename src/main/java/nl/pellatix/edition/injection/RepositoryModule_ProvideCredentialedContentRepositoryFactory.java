/*
 * Produces a CredentialedContentRepository from four inputs: a base HttpUrl, a custom agent
 * string, a consent-configuration repository and an auth repository. The constructor only stores
 * the four providers, and nothing is resolved until get(). get() pulls each value and forwards
 * them in fixed order to RepositoryModule's provider method. The static method is the single path
 * to the module, and its null check turns a null return into an immediate NullPointerException.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.component.web.domain.CredentialedContentRepository;
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository;
import nl.pellatix.edition.identity.domain.repository.AuthRepository;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCredentialedContentRepositoryFactory implements Factory<CredentialedContentRepository> {
  private final Provider<HttpUrl> baseUrlProvider;
  /**
   * A plain String binding, passed through untouched with no check on its content.
   */
  private final Provider<String> customAgentProvider;
  private final Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public RepositoryModule_ProvideCredentialedContentRepositoryFactory(Provider<HttpUrl> baseUrlProvider,
      Provider<String> customAgentProvider,
      Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.customAgentProvider = customAgentProvider;
    this.consentConfigurationRepositoryProvider = consentConfigurationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CredentialedContentRepository get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order base
    // URL, agent, consent, auth.
    return provideCredentialedContentRepository(baseUrlProvider.get(), customAgentProvider.get(), consentConfigurationRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CredentialedContentRepository provideCredentialedContentRepository(
      HttpUrl baseUrl, String customAgent,
      ConsentConfigurationRepository consentConfigurationRepository,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCredentialedContentRepository(baseUrl, customAgent, consentConfigurationRepository, authRepository));
  }
}
