/*
 * Supplies a GetUserEmailAddressUseCase by resolving an AuthRepository and handing it to the
 * module's Companion. The static method lets callers build the use case from a repository they
 * already hold, with the same null check that get() applies.
 */
package nl.pellatix.edition.identity.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.repository.AuthRepository;
import nl.pellatix.edition.identity.domain.usecase.GetUserEmailAddressUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory implements Factory<GetUserEmailAddressUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public IdentityDomainModule_Companion_ProvideGetUserEmailAddressUseCaseFactory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetUserEmailAddressUseCase get() {
    return provideGetUserEmailAddressUseCase(authRepositoryProvider.get());
  }

  public static GetUserEmailAddressUseCase provideGetUserEmailAddressUseCase(AuthRepository authRepository) {
    // checkNotNullFromProvides enforces that the provides method never yields null, failing with a
    // NullPointerException at creation time instead of at first use.
    return Preconditions.checkNotNullFromProvides(IdentityDomainModule.Companion.provideGetUserEmailAddressUseCase(authRepository));
  }
}
