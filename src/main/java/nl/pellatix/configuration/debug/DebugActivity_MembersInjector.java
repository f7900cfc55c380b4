/*
 * Dagger members injector that sets the router field of a DebugActivity, taking a fresh Router
 * from its provider on each injectMembers call.
 */
package nl.pellatix.configuration.debug;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.navigation.Router;

@DaggerGenerated
@QualifierMetadata
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<Router> routerProvider;

  public DebugActivity_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.configuration.debug.DebugActivity.router")
  public static void injectRouter(DebugActivity instance, Router router) {
    // This is a direct field write from another class, so DebugActivity.router must not be
    // private.
    instance.router = router;
  }
}
