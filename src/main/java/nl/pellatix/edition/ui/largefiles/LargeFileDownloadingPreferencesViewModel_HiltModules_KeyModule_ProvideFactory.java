/*
 * Supplies the view model key string as a stateless Factory. get() delegates to the static
 * provide(), which reads the key module's value and throws via checkNotNullFromProvides if that
 * value is null.
 */
package nl.pellatix.edition.ui.largefiles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LargeFileDownloadingPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LargeFileDownloadingPreferencesViewModel_HiltModules$KeyModule.provide());
  }
}
