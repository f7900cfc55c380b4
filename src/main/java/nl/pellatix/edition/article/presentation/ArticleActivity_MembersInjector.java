/*
 * Fills the router, brand and payWallRouter fields of an ArticleActivity from three providers.
 * injectMembers resolves each provider once per call and passes the values to the static inject
 * methods. Those methods assign the fields directly, so the fields must stay non-private and
 * visible in this package. Each static method can also set its single field on its own.
 */
package nl.pellatix.edition.article.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.temptation.presentation.PayWallRouter;

@DaggerGenerated
@QualifierMetadata
public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<DpgBrand> brandProvider;

  private final Provider<PayWallRouter> payWallRouterProvider;

  public ArticleActivity_MembersInjector(Provider<Router> routerProvider, Provider<DpgBrand> brandProvider, Provider<PayWallRouter> payWallRouterProvider) {
    this.routerProvider = routerProvider;
    this.brandProvider = brandProvider;
    this.payWallRouterProvider = payWallRouterProvider;
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    // Fields are set in the order router, brand, payWallRouter. Injecting the same activity twice
    // asks every provider again and overwrites all three values.
    injectRouter(instance, routerProvider.get());
    injectBrand(instance, brandProvider.get());
    injectPayWallRouter(instance, payWallRouterProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.article.presentation.ArticleActivity.router")
  public static void injectRouter(ArticleActivity instance, Router router) {
    // Plain assignment with no null check, so whatever the provider returned is stored as is.
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.article.presentation.ArticleActivity.brand")
  public static void injectBrand(ArticleActivity instance, DpgBrand brand) {
    // Same direct write as injectRouter, here for the brand field.
    instance.brand = brand;
  }

  @InjectedFieldSignature("nl.pellatix.edition.article.presentation.ArticleActivity.payWallRouter")
  public static void injectPayWallRouter(ArticleActivity instance, PayWallRouter payWallRouter) {
    // Same direct write, here for the paywall router field.
    instance.payWallRouter = payWallRouter;
  }
}
