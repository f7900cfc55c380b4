/*
 * Dagger's factory for the IsReleaseBuild value. get delegates to the static method, which calls
 * the module's provider every time.
 */
package nl.pellatix.edition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, so nothing caches the value between
 * calls.
 */
@ScopeMetadata
@QualifierMetadata("nl.pellatix.common.annotation.IsReleaseBuild")
@DaggerGenerated
public final class BuildConfigModule_ProvideIsReleaseBuildFactory implements Factory<Boolean> {
  private final BuildConfigModule module;

  public BuildConfigModule_ProvideIsReleaseBuildFactory(BuildConfigModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsReleaseBuild(module);
  }

  public static BuildConfigModule_ProvideIsReleaseBuildFactory create(BuildConfigModule module) {
    return new BuildConfigModule_ProvideIsReleaseBuildFactory(module);
  }

  /**
   * Returns a primitive boolean, which get boxes into the Boolean that Factory requires.
   */
  public static boolean provideIsReleaseBuild(BuildConfigModule instance) {
    return instance.provideIsReleaseBuild();
  }
}
