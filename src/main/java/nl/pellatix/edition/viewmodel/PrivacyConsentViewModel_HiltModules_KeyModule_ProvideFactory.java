/*
 * Supplies the privacy consent view model key to Dagger: get() delegates to provide(), which
 * returns the module's string and throws if it were ever null.
 */
package nl.pellatix.edition.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrivacyConsentViewModel_HiltModules$KeyModule.provide());
  }
}
