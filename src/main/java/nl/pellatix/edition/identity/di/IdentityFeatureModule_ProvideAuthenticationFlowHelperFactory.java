package nl.pellatix.edition.identity.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper;
import nl.pellatix.edition.identity.utils.AuthAnalyticsDelegate;

/**
 * Dagger factory that builds the authentication flow helper from the context, the brand and the
 * auth analytics delegate, delegating to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityFeatureModule_ProvideAuthenticationFlowHelperFactory implements Factory<AuthenticationFlowHelper> {
  public static AuthenticationFlowHelper provideAuthenticationFlowHelper(Context context,
      DpgBrand dpgBrand, AuthAnalyticsDelegate authAnalyticsDelegate) {
    // A null result from the module fails here, so the helper reaching consumers is never null.
    return Preconditions.checkNotNullFromProvides(IdentityFeatureModule.INSTANCE.provideAuthenticationFlowHelper(context, dpgBrand, authAnalyticsDelegate));
  }
}
