/*
 * Fills four injected fields of an ArticleDetailActivity: a router, a brand, and two use cases,
 * one for generating an advertisement page view id and one for getting it. Each field has its own
 * provider, kept from construction, and a static setter that assigns the field directly.
 * injectMembers asks each provider for a value and passes it to the matching setter, one after
 * another. Fields share nothing beyond what the providers themselves share.
 */
package nl.pellatix.edition.ui.articledetail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.advertisement.domain.usecase.GenerateAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  /**
   * Providers are stored unresolved, and no value is fetched until injectMembers runs, so building
   * this injector creates none of the dependencies.
   */
  private final Provider<Router> routerProvider;

  private final Provider<DpgBrand> brandProvider;

  private final Provider<GenerateAdvertisementPageViewIdUseCase> generateAdvertisementPageViewIdUseCaseProvider;

  private final Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider;

  public ArticleDetailActivity_MembersInjector(Provider<Router> routerProvider,
      Provider<DpgBrand> brandProvider,
      Provider<GenerateAdvertisementPageViewIdUseCase> generateAdvertisementPageViewIdUseCaseProvider,
      Provider<GetAdvertisementPageViewIdUseCase> getAdvertisementPageViewIdUseCaseProvider) {
    this.routerProvider = routerProvider;
    this.brandProvider = brandProvider;
    this.generateAdvertisementPageViewIdUseCaseProvider = generateAdvertisementPageViewIdUseCaseProvider;
    this.getAdvertisementPageViewIdUseCaseProvider = getAdvertisementPageViewIdUseCaseProvider;
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {

    // Fields are set in declaration order, so if a provider throws, the fields set before it stay
    // set and the rest keep their previous values.
    injectRouter(instance, routerProvider.get());

    injectBrand(instance, brandProvider.get());

    // The generate and get use cases are separate bindings and are fetched separately, so whether
    // they share state depends on how each is provided.
    injectGenerateAdvertisementPageViewIdUseCase(instance, generateAdvertisementPageViewIdUseCaseProvider.get());

    injectGetAdvertisementPageViewIdUseCase(instance, getAdvertisementPageViewIdUseCaseProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailActivity.router")
  public static void injectRouter(ArticleDetailActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailActivity.brand")
  public static void injectBrand(ArticleDetailActivity instance, DpgBrand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailActivity.generateAdvertisementPageViewIdUseCase")
  public static void injectGenerateAdvertisementPageViewIdUseCase(ArticleDetailActivity instance,
      GenerateAdvertisementPageViewIdUseCase generateAdvertisementPageViewIdUseCase) {
    instance.generateAdvertisementPageViewIdUseCase = generateAdvertisementPageViewIdUseCase;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.articledetail.ArticleDetailActivity.getAdvertisementPageViewIdUseCase")
  public static void injectGetAdvertisementPageViewIdUseCase(ArticleDetailActivity instance,
      GetAdvertisementPageViewIdUseCase getAdvertisementPageViewIdUseCase) {
    instance.getAdvertisementPageViewIdUseCase = getAdvertisementPageViewIdUseCase;
  }
}
