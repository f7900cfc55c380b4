/*
 * Creates PrivacyWallIntegrationDelegateImpl objects through a no-argument constructor, handing
 * out one shared factory object. Each get() call builds a new delegate, and nothing is cached
 * here.
 */
package nl.pellatix.edition.domain.analytics.consent.privacywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyWallIntegrationDelegateImpl_Factory implements Factory<PrivacyWallIntegrationDelegateImpl> {
  @Override
  public PrivacyWallIntegrationDelegateImpl get() {
    return newInstance();
  }

  public static PrivacyWallIntegrationDelegateImpl_Factory create() {
    // The holder class delays creating the single factory until create() first runs. Class
    // initialization runs once, so no explicit locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static PrivacyWallIntegrationDelegateImpl newInstance() {
    return new PrivacyWallIntegrationDelegateImpl();
  }

  private static final class InstanceHolder {
    private static final PrivacyWallIntegrationDelegateImpl_Factory INSTANCE = new PrivacyWallIntegrationDelegateImpl_Factory();
  }
}
