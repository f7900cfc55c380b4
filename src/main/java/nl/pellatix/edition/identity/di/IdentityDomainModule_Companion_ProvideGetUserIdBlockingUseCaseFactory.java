/*
 * Supplies a GetUserIdBlockingUseCase from an AuthRepository through the module's Companion. get()
 * fetches the repository fresh from its provider on each call and keeps no instance, so repeated
 * injections depend on that provider's own scoping.
 */
package nl.pellatix.edition.identity.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory implements Factory<GetUserIdBlockingUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IdentityDomainModule_Companion_ProvideGetUserIdBlockingUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserIdBlockingUseCase get() {
    return provideGetUserIdBlockingUseCase(authRepositoryProvider.get());
  }

  public static GetUserIdBlockingUseCase provideGetUserIdBlockingUseCase(
      AuthRepository authRepository) {
    // A null from the Companion method makes this throw a NullPointerException, so a use case
    // handed out by this class is always non-null.
    return Preconditions.checkNotNullFromProvides(IdentityDomainModule.Companion.provideGetUserIdBlockingUseCase(authRepository));
  }
}
