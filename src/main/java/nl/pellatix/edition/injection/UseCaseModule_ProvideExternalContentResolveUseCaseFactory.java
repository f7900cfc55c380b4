/*
 * Builds an ExternalContentResolveUseCase for injection by resolving a
 * CredentialedContentRepository and a WebContentIntegrationRepository from their providers and
 * passing both to UseCaseModule.INSTANCE. Nothing is cached here: every get() call resolves both
 * providers again and invokes the module method anew, so whether instances are shared depends on
 * the providers and the module.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.component.web.domain.CredentialedContentRepository;
import nl.pellatix.edition.component.web.domain.ExternalContentResolveUseCase;
import nl.pellatix.edition.component.web.domain.WebContentIntegrationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseModule_ProvideExternalContentResolveUseCaseFactory implements Factory<ExternalContentResolveUseCase> {
  private final Provider<CredentialedContentRepository> credentialedContentRepositoryProvider;

  private final Provider<WebContentIntegrationRepository> webContentIntegrationRepositoryProvider;

  /**
   * Both providers are stored as given and not called until get(), so building the factory never
   * creates either repository.
   */
  public UseCaseModule_ProvideExternalContentResolveUseCaseFactory(Provider<CredentialedContentRepository> credentialedContentRepositoryProvider, Provider<WebContentIntegrationRepository> webContentIntegrationRepositoryProvider) {
    this.credentialedContentRepositoryProvider = credentialedContentRepositoryProvider;
    this.webContentIntegrationRepositoryProvider = webContentIntegrationRepositoryProvider;
  }

  @Override
  public ExternalContentResolveUseCase get() {
    return provideExternalContentResolveUseCase(credentialedContentRepositoryProvider.get(), webContentIntegrationRepositoryProvider.get());
  }

    /**
     * Static entry point usable without a factory instance; Preconditions.checkNotNullFromProvides
     * throws a NullPointerException if the module returns null, so callers always receive a
     * non-null use case.
     */
    public static ExternalContentResolveUseCase provideExternalContentResolveUseCase(CredentialedContentRepository credentialedContentRepository, WebContentIntegrationRepository webContentIntegrationRepository) {
        return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideExternalContentResolveUseCase(credentialedContentRepository, webContentIntegrationRepository));
    }
}
