/*
 * Supplies the PrivacyWallIntegration that the analytics dispatcher depends on. It is built from
 * an application-level CoroutineScope and a PrivacyWallIntegrationDelegate, and get() resolves
 * both on each call before delegating to the module's Companion. Any coroutines the integration
 * starts run in whatever scope the first provider supplies.
 */
package nl.pellatix.edition.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration;
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory implements Factory<PrivacyWallIntegration> {
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Holds the provider for the PrivacyWallIntegrationDelegate, which reaches the module method
   * under the parameter name privacyWallSdkDelegate.
   */
  private final Provider<PrivacyWallIntegrationDelegate> privacyWallSdkDelegateProvider;

  public AnalyticsModule_Companion_ProvidePrivacyWallIntegrationFactory(Provider<CoroutineScope> applicationCoroutineScopeProvider, Provider<PrivacyWallIntegrationDelegate> privacyWallSdkDelegateProvider) {
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.privacyWallSdkDelegateProvider = privacyWallSdkDelegateProvider;
  }

  @Override
  public PrivacyWallIntegration get() {
    // The coroutine scope is resolved before the delegate, and both are passed in the order the
    // Companion method declares.
    return providePrivacyWallIntegration(applicationCoroutineScopeProvider.get(), privacyWallSdkDelegateProvider.get());
  }

  public static PrivacyWallIntegration providePrivacyWallIntegration(
      CoroutineScope applicationCoroutineScope,
      PrivacyWallIntegrationDelegate privacyWallSdkDelegate) {
    // checkNotNullFromProvides throws a NullPointerException for a null integration, so the
    // dispatcher factory never receives null from here.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.providePrivacyWallIntegration(applicationCoroutineScope, privacyWallSdkDelegate));
  }
}
