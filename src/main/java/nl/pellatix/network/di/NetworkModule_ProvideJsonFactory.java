/*
 * Supplies the kotlinx.serialization Json instance by calling provideJson on a stored
 * NetworkModule object, not on a static or companion method.
 */
package nl.pellatix.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideJsonFactory implements Factory<Json> {
  private final NetworkModule module;

  private NetworkModule_ProvideJsonFactory(NetworkModule module) {
    // get() calls through this instance on every call, so it must be non-null.
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJson(module);
  }

  public static Json provideJson(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideJson());
  }
}
