/*
 * Supplies a GetAccessTokenUseCase built from an AuthRepository. get() resolves the repository
 * from its provider on every call and delegates construction to the module's Companion, so each
 * call may yield a new use case.
 */
package nl.pellatix.edition.identity.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory implements Factory<GetAccessTokenUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IdentityDomainModule_Companion_ProvideGetAccessTokenUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetAccessTokenUseCase get() {
    return provideGetAccessTokenUseCase(authRepositoryProvider.get());
  }

  public static GetAccessTokenUseCase provideGetAccessTokenUseCase(AuthRepository authRepository) {
    // A null result from the Companion method is turned into a NullPointerException here rather
    // than being handed on to the code that receives the injection.
    return Preconditions.checkNotNullFromProvides(IdentityDomainModule.Companion.provideGetAccessTokenUseCase(authRepository));
  }
}
