/*
 * Wraps the key module's provide method as a Dagger Factory, so the key-set string can be supplied
 * on demand through get() or the static provide().
 */
package nl.pellatix.edition.viewmodel.pushsettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PushSettingsViewModel_HiltModules$KeyModule.provide());
  }
}
