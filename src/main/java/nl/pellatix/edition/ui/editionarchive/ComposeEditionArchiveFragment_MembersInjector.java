/*
 * Fills the router field of a ComposeEditionArchiveFragment. Each injectMembers call asks the
 * stored provider for a Router and passes it to the static injectRouter, which can also be called
 * on its own.
 */
package nl.pellatix.edition.ui.editionarchive;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class ComposeEditionArchiveFragment_MembersInjector implements MembersInjector<ComposeEditionArchiveFragment> {
  private final Provider<Router> routerProvider;

  public ComposeEditionArchiveFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(ComposeEditionArchiveFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.editionarchive.ComposeEditionArchiveFragment.router")
  public static void injectRouter(ComposeEditionArchiveFragment instance, Router router) {
    instance.router = router;
  }
}
