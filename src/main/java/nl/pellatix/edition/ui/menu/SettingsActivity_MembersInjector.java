/*
 * Fills SettingsActivity's navigationRouterProvider field from a Provider. injectMembers fetches
 * one value and passes it to the static setter, which other code can also call directly with a
 * value of its own.
 */
package nl.pellatix.edition.ui.menu;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.di.NavigationRouterProvider;

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Asked for a value on every injectMembers call, so each injected activity gets whatever its
   * binding returns at that moment, either a new object or a shared one.
   */
  private final Provider<NavigationRouterProvider> navigationRouterProviderProvider;

  public SettingsActivity_MembersInjector(
      Provider<NavigationRouterProvider> navigationRouterProviderProvider) {
    this.navigationRouterProviderProvider = navigationRouterProviderProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectNavigationRouterProvider(instance, navigationRouterProviderProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.menu.SettingsActivity.navigationRouterProvider")
  public static void injectNavigationRouterProvider(SettingsActivity instance,
      NavigationRouterProvider navigationRouterProvider) {
    // Plain field write with no null check, so the field must not be private, and a null argument
    // is stored as is.
    instance.navigationRouterProvider = navigationRouterProvider;
  }
}
