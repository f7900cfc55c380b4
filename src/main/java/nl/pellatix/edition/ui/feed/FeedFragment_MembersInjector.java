/*
 * Fills the five injected fields of a FeedFragment: the API host resolver, brand, paywall router,
 * deeplink destination converter and router. Each field has its own final provider, set at
 * construction, and its own static setter. Each injectMembers call reads every provider once and
 * passes the results to the setters in a fixed order.
 */
package nl.pellatix.edition.ui.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.navigation.DeeplinkDestinationConverter;
import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.temptation.presentation.PayWallRouter;
import nl.pellatix.network.httpnetwork.ApiHostResolver;

@QualifierMetadata
@DaggerGenerated
public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<ApiHostResolver> apiHostResolverProvider;

  private final Provider<DpgBrand> brandProvider;

  private final Provider<PayWallRouter> payWallRouterProvider;

  private final Provider<DeeplinkDestinationConverter> deeplinkDestinationConverterProvider;

  private final Provider<Router> routerProvider;

  /**
   * The arguments are stored without null checks, so a null provider fails only when injectMembers
   * calls get() on it.
   */
  public FeedFragment_MembersInjector(Provider<ApiHostResolver> apiHostResolverProvider,
      Provider<DpgBrand> brandProvider, Provider<PayWallRouter> payWallRouterProvider,
      Provider<DeeplinkDestinationConverter> deeplinkDestinationConverterProvider,
      Provider<Router> routerProvider) {
    this.apiHostResolverProvider = apiHostResolverProvider;
    this.brandProvider = brandProvider;
    this.payWallRouterProvider = payWallRouterProvider;
    this.deeplinkDestinationConverterProvider = deeplinkDestinationConverterProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The fields are set one after another in this order. If a provider's get() throws, the fields
    // before it stay assigned and the later ones keep their earlier values.
    injectApiHostResolver(instance, apiHostResolverProvider.get());
    injectBrand(instance, brandProvider.get());
    injectPayWallRouter(instance, payWallRouterProvider.get());
    injectDeeplinkDestinationConverter(instance, deeplinkDestinationConverterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly. It stores null if null is passed
   * and throws NullPointerException if the instance is null.
   */
  @InjectedFieldSignature("nl.pellatix.edition.ui.feed.FeedFragment.apiHostResolver")
  public static void injectApiHostResolver(FeedFragment instance, ApiHostResolver apiHostResolver) {
    instance.apiHostResolver = apiHostResolver;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.feed.FeedFragment.brand")
  public static void injectBrand(FeedFragment instance, DpgBrand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.feed.FeedFragment.payWallRouter")
  public static void injectPayWallRouter(FeedFragment instance, PayWallRouter payWallRouter) {
    instance.payWallRouter = payWallRouter;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.feed.FeedFragment.deeplinkDestinationConverter")
  public static void injectDeeplinkDestinationConverter(FeedFragment instance,
      DeeplinkDestinationConverter deeplinkDestinationConverter) {
    instance.deeplinkDestinationConverter = deeplinkDestinationConverter;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.feed.FeedFragment.router")
  public static void injectRouter(FeedFragment instance, Router router) {
    instance.router = router;
  }
}
