/*
 * Serves the EomArchiveViewModel key-module string through Dagger's Factory interface, via the
 * instance get() or the static provide().
 */
package nl.pellatix.feature.eom.archive;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EomArchiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EomArchiveViewModel_HiltModules$KeyModule.provide());
  }
}
