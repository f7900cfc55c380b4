/*
 * Creates a MyEnvironmentRepository from a base HttpUrl, a ConsentConfigurationRepository and an
 * AuthRepository. The constructor stores the three providers, and get() resolves them left to
 * right. The static method forwards them to RepositoryModule, rejecting a null return. It takes
 * the same inputs as the CredentialedContentRepository factory, except for the custom agent
 * string.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.domain.myenvironment.MyEnvironmentRepository;
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository;
import nl.pellatix.edition.identity.domain.repository.AuthRepository;

import okhttp3.HttpUrl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideMyEnvironmentRepositoryFactory implements Factory<MyEnvironmentRepository> {
  /**
   * Passed as an HttpUrl object, so any URL parsing has happened before this factory sees it.
   */
  private final Provider<HttpUrl> baseUrlProvider;
  private final Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public RepositoryModule_ProvideMyEnvironmentRepositoryFactory(Provider<HttpUrl> baseUrlProvider,
      Provider<ConsentConfigurationRepository> consentConfigurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.consentConfigurationRepositoryProvider = consentConfigurationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MyEnvironmentRepository get() {
    return provideMyEnvironmentRepository(baseUrlProvider.get(), consentConfigurationRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MyEnvironmentRepository provideMyEnvironmentRepository(
      HttpUrl baseUrl, ConsentConfigurationRepository consentConfigurationRepository,
      AuthRepository authRepository) {
    // Nothing is checked on the inputs themselves; only the module's return value is null-checked.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMyEnvironmentRepository(baseUrl, consentConfigurationRepository, authRepository));
  }
}
