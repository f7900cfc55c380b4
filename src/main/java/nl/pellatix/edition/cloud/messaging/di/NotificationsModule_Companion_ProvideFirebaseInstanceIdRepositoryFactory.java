/*
 * Supplies a FirebaseInstanceIdRepository by calling the companion's no-argument
 * provideFirebaseInstanceIdRepository, so this factory holds no providers and needs no constructor
 * arguments.
 */
package nl.pellatix.edition.cloud.messaging.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsModule_Companion_ProvideFirebaseInstanceIdRepositoryFactory implements Factory<FirebaseInstanceIdRepository> {
  @Override
  public FirebaseInstanceIdRepository get() {
    // Delegates to the static method and caches nothing, so reuse depends on how the component
    // wraps this factory.
    return provideFirebaseInstanceIdRepository();
  }

  public static FirebaseInstanceIdRepository provideFirebaseInstanceIdRepository() {
    // A null from the module method makes checkNotNullFromProvides throw rather than return.
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.provideFirebaseInstanceIdRepository());
  }
}
