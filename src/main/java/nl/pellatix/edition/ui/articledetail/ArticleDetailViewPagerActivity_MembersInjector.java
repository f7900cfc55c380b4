/*
 * Fills two injected fields of an ArticleDetailViewPagerActivity: a WebContentIntegration and a
 * Router. The constructor takes the providers with web content integration first and router
 * second. injectMembers reads each provider and passes the value to a static setter that assigns
 * the field directly.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.component.web.WebContentIntegration;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailViewPagerActivity_MembersInjector implements MembersInjector<ArticleDetailViewPagerActivity> {
  /**
   * Held unresolved, so the value is only created when injectMembers runs.
   */
  private final Provider<WebContentIntegration> webContentIntegrationProvider;

  private final Provider<Router> routerProvider;

  public ArticleDetailViewPagerActivity_MembersInjector(
      Provider<WebContentIntegration> webContentIntegrationProvider,
      Provider<Router> routerProvider) {
    this.webContentIntegrationProvider = webContentIntegrationProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(ArticleDetailViewPagerActivity instance) {

    // Web content integration is set before the router, so if its provider throws, the router is
    // not set.
    injectWebContentIntegration(instance, webContentIntegrationProvider.get());

    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity.webContentIntegration")
  public static void injectWebContentIntegration(ArticleDetailViewPagerActivity instance,
      WebContentIntegration webContentIntegration) {
    instance.webContentIntegration = webContentIntegration;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailViewPagerActivity.router")
  public static void injectRouter(ArticleDetailViewPagerActivity instance, Router router) {
    instance.router = router;
  }
}
