/*
 * Dagger factory for FirebaseRemoteConfig, built from both a Context and a FirebaseApp. get()
 * resolves both providers and hands them to ConfigModule.Companion.provideRemoteConfig, so the
 * FirebaseApp binding is requested each time remote config is.
 */
package nl.pellatix.config.di;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_Companion_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseApp> firebaseAppProvider;

  public ConfigModule_Companion_ProvideRemoteConfigFactory(Provider<Context> contextProvider, Provider<FirebaseApp> firebaseAppProvider) {
    this.contextProvider = contextProvider;
    this.firebaseAppProvider = firebaseAppProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Java evaluates arguments left to right, so the Context is resolved before the FirebaseApp on
    // each call.
    return provideRemoteConfig(contextProvider.get(), firebaseAppProvider.get());
  }

  public static FirebaseRemoteConfig provideRemoteConfig(Context context, FirebaseApp firebaseApp) {
    // A null from the module method throws here.
    return Preconditions.checkNotNullFromProvides(ConfigModule.Companion.provideRemoteConfig(context, firebaseApp));
  }
}
