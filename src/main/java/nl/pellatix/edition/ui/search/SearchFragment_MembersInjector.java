/*
 * Fills SearchFragment's router and brand fields from two Providers. injectMembers fetches each
 * value and hands it to that field's static setter, and the setters can also be called on their
 * own.
 */
package nl.pellatix.edition.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<DpgBrand> brandProvider;

  public SearchFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<DpgBrand> brandProvider) {
    this.routerProvider = routerProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Router is set before brand. Each get runs once per injection, so two fragments receive
    // separate or shared objects depending on the bindings behind the providers.
    injectRouter(instance, routerProvider.get());
    injectBrand(instance, brandProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.search.SearchFragment.router")
  public static void injectRouter(SearchFragment instance, Router router) {
    // Direct field writes with no null check: the fields must not be private, and a null argument
    // is stored unchanged.
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.search.SearchFragment.brand")
  public static void injectBrand(SearchFragment instance, DpgBrand brand) {
    instance.brand = brand;
  }
}
