/*
 * Supplies an AuthenticationFlowHelper built from a Context, a DpgBrand and an
 * AuthAnalyticsDelegate, each resolved from its own provider. get() gathers all three and passes
 * them to the module's INSTANCE, and nothing is stored between calls. This is where the analytics
 * delegate from the sibling factory becomes an input to the flow helper.
 */
package nl.pellatix.edition.identity.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory implements Factory<AuthenticationFlowHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<DpgBrand> dpgBrandProvider;

  private final Provider<AuthAnalyticsDelegate> authAnalyticsDelegateProvider;

  public IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory(Provider<Context> contextProvider, Provider<DpgBrand> dpgBrandProvider, Provider<AuthAnalyticsDelegate> authAnalyticsDelegateProvider) {
    this.contextProvider = contextProvider;
    this.dpgBrandProvider = dpgBrandProvider;
    this.authAnalyticsDelegateProvider = authAnalyticsDelegateProvider;
  }

  @Override
  public AuthenticationFlowHelper get() {
    // The three providers are read left to right in the order the module method expects its
    // arguments, and each is queried again on every get().
    return provideAuthenticationFlowHelper(contextProvider.get(), dpgBrandProvider.get(), authAnalyticsDelegateProvider.get());
  }

  public static AuthenticationFlowHelper provideAuthenticationFlowHelper(Context context,
      DpgBrand dpgBrand, AuthAnalyticsDelegate authAnalyticsDelegate) {
    // A null helper from the module method is turned into a NullPointerException here, so injected
    // helpers are never null.
    return Preconditions.checkNotNullFromProvides(IdentityFeatureModule.INSTANCE.provideAuthenticationFlowHelper(context, dpgBrand, authAnalyticsDelegate));
  }
}
