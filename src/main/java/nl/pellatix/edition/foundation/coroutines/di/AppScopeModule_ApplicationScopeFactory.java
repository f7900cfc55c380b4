/*
 * Supplies the application-wide CoroutineScope from AppScopeModule without any inputs. create
 * always returns the one factory held in InstanceHolder. Each get delegates to the module's
 * applicationScope and rejects a null result.
 */
package nl.pellatix.edition.foundation.coroutines.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppScopeModule_ApplicationScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return applicationScope();
  }

  public static AppScopeModule_ApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope applicationScope() {
    return Preconditions.checkNotNullFromProvides(AppScopeModule.INSTANCE.applicationScope());
  }

  // The nested holder defers building the single factory until create first touches it. JVM class
  // initialization runs this only once, even when the first calls happen at the same time.
  private static final class InstanceHolder {
    static final AppScopeModule_ApplicationScopeFactory INSTANCE = new AppScopeModule_ApplicationScopeFactory();
  }
}
