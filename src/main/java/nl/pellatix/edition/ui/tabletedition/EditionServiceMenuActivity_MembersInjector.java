/*
 * Fills the navigationRouterProvider field of an EditionServiceMenuActivity. The injector holds a
 * Provider from the component, and injectMembers asks it for a value and hands that to the static
 * setter, which writes the field.
 */
package nl.pellatix.edition.ui.tabletedition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.di.NavigationRouterProvider;

@QualifierMetadata
@DaggerGenerated
public final class EditionServiceMenuActivity_MembersInjector implements MembersInjector<EditionServiceMenuActivity> {
  private final Provider<NavigationRouterProvider> navigationRouterProviderProvider;

  public EditionServiceMenuActivity_MembersInjector(Provider<NavigationRouterProvider> navigationRouterProviderProvider) {
    this.navigationRouterProviderProvider = navigationRouterProviderProvider;
  }

  @Override
  public void injectMembers(EditionServiceMenuActivity instance) {
    // A fresh get() runs on every call, so each injected activity receives whatever the provider
    // yields at that moment.
    injectNavigationRouterProvider(instance, navigationRouterProviderProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.tabletedition.EditionServiceMenuActivity.navigationRouterProvider")
  public static void injectNavigationRouterProvider(EditionServiceMenuActivity instance,
      NavigationRouterProvider navigationRouterProvider) {
    // Assigns the field directly from this class, so the field cannot be private.
    instance.navigationRouterProvider = navigationRouterProvider;
  }
}
