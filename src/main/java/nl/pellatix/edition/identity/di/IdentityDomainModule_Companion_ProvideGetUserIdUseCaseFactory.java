/*
 * Supplies a GetUserIdUseCase by resolving an AuthRepository and passing it to the module's
 * Companion. get() and the static method share one path, so both apply the same null check and
 * neither caches its result.
 */
package nl.pellatix.edition.identity.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory implements Factory<GetUserIdUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IdentityDomainModule_Companion_ProvideGetUserIdUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserIdUseCase get() {
    return provideGetUserIdUseCase(authRepositoryProvider.get());
  }

  public static GetUserIdUseCase provideGetUserIdUseCase(AuthRepository authRepository) {
    // Throws a NullPointerException if the Companion method returns null, rather than passing null
    // on to the code that receives the injection.
    return Preconditions.checkNotNullFromProvides(IdentityDomainModule.Companion.provideGetUserIdUseCase(authRepository));
  }
}
