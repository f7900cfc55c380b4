/*
 * Supplies an AuthTokensHolder to the dependency graph. Each get() pulls SharedPreferences from
 * its provider and passes them to the module's Companion, and nothing is cached here, so scoping,
 * if any, is applied elsewhere.
 */
package nl.pellatix.edition.identity.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.identity.domain.model.AuthTokensHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory implements Factory<AuthTokensHolder> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public IdentityDomainModule_Companion_ProvideAuthTokenHolderFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthTokensHolder get() {
    return provideAuthTokenHolder(sharedPreferencesProvider.get());
  }

  public static AuthTokensHolder provideAuthTokenHolder(SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null holder never reaches an injection site; callers that skip get() and call this
    // static directly still get that check.
    return Preconditions.checkNotNullFromProvides(IdentityDomainModule.Companion.provideAuthTokenHolder(sharedPreferences));
  }
}
