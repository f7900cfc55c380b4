/*
 * Exposes the KeyModule's provide method as a Factory of String for the
 * WebViewIntegrationViewModel key. get() and the static provide() return the same constant string.
 * checkNotNullFromProvides throws if the module method returns null.
 */
package nl.pellatix.edition.component.web.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewIntegrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WebViewIntegrationViewModel_HiltModules$KeyModule.provide());
  }
}
