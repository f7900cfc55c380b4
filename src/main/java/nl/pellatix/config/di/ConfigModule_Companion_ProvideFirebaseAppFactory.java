/*
 * Dagger factory that builds the FirebaseApp binding from a Context, delegating to
 * ConfigModule.Companion.provideFirebaseApp on every get() with a freshly resolved Context.
 */
package nl.pellatix.config.di;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideFirebaseAppFactory implements Factory<FirebaseApp> {
  private final Provider<Context> contextProvider;

  public ConfigModule_Companion_ProvideFirebaseAppFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Throws through checkNotNullFromProvides when the module method yields null, so this path never
   * hands out a null FirebaseApp.
   */
  public static FirebaseApp provideFirebaseApp(Context context) {
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideFirebaseApp(context));
  }

  @Override
  public FirebaseApp get() {
    return provideFirebaseApp(contextProvider.get());
  }
}
