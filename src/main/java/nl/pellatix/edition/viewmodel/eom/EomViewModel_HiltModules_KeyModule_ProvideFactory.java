/*
 * Dagger factory for the EomViewModel key; get() and the static provide() return the same string.
 */
package nl.pellatix.edition.viewmodel.eom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws NullPointerException if the module's provide returns null.
    return Preconditions.checkNotNullFromProvides(EomViewModel_HiltModules$KeyModule.provide());
  }
}
