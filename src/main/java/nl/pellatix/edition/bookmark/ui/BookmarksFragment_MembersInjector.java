/*
 * Fills the router and brand fields of a BookmarksFragment from two providers. injectMembers
 * resolves each provider once per call and passes the result to a static inject method that
 * assigns the field directly, so both fields must stay non-private and visible in this package.
 */
package nl.pellatix.edition.bookmark.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.navigation.Router;

@DaggerGenerated
@QualifierMetadata
public final class BookmarksFragment_MembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<DpgBrand> brandProvider;

  public BookmarksFragment_MembersInjector(Provider<Router> routerProvider, Provider<DpgBrand> brandProvider) {
    this.routerProvider = routerProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public void injectMembers(BookmarksFragment instance) {
    // router is set before brand, and a second call asks both providers again and overwrites both
    // fields.
    injectRouter(instance, routerProvider.get());
    injectBrand(instance, brandProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.bookmark.ui.BookmarksFragment.router")
  public static void injectRouter(BookmarksFragment instance, Router router) {
    // Plain assignment with no null check.
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.bookmark.ui.BookmarksFragment.brand")
  public static void injectBrand(BookmarksFragment instance, DpgBrand brand) {
    // Same direct write for the brand field.
    instance.brand = brand;
  }
}
