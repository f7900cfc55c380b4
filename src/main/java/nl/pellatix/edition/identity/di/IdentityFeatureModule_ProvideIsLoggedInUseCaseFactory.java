/*
 * Supplies an IsLoggedInUseCase built from an AuthenticationFlowHelper, so this use case sits
 * downstream of the flow-helper factory. get() resolves the helper on each call and delegates
 * construction to the module's INSTANCE without caching.
 */
package nl.pellatix.edition.identity.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.usecase.IsLoggedInUseCase;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory implements Factory<IsLoggedInUseCase> {
  private final Provider<AuthenticationFlowHelper> authenticationFlowHelperProvider;

  public IdentityFeatureModule_ProvideIsLoggedInUseCaseFactory(Provider<AuthenticationFlowHelper> authenticationFlowHelperProvider) {
    this.authenticationFlowHelperProvider = authenticationFlowHelperProvider;
  }

  @Override
  public IsLoggedInUseCase get() {
    return provideIsLoggedInUseCase(authenticationFlowHelperProvider.get());
  }

  public static IsLoggedInUseCase provideIsLoggedInUseCase(
      AuthenticationFlowHelper authenticationFlowHelper) {
    // The static entry point applies the same non-null check as get(), throwing a
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(IdentityFeatureModule.INSTANCE.provideIsLoggedInUseCase(authenticationFlowHelper));
  }
}
