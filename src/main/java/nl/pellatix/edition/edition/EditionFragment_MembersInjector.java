/*
 * Fills the four injected fields of EditionFragment: router, brand, eomScreenProvider and
 * payWallRouter. The constructor keeps one Provider per field. injectMembers resolves each
 * provider once per injection and hands the value to a static setter that writes the field
 * directly. Because the fields are assigned from this package, they must not be private. A
 * component can also call a static setter alone to assign one field without holding an injector
 * instance.
 */
package nl.pellatix.edition.edition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.temptation.presentation.PayWallRouter;
import nl.pellatix.feature.eom.EomScreenProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditionFragment_MembersInjector implements MembersInjector<EditionFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<DpgBrand> brandProvider;

  private final Provider<EomScreenProvider> eomScreenProvider;

  private final Provider<PayWallRouter> payWallRouterProvider;

  public EditionFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<DpgBrand> brandProvider, Provider<EomScreenProvider> eomScreenProvider,
      Provider<PayWallRouter> payWallRouterProvider) {
    this.routerProvider = routerProvider;
    this.brandProvider = brandProvider;
    this.eomScreenProvider = eomScreenProvider;
    this.payWallRouterProvider = payWallRouterProvider;
  }

  // Fields are set in this fixed order, from router through payWallRouter. If a provider throws,
  // the fields after it stay unset on the instance.
  @Override
  public void injectMembers(EditionFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectBrand(instance, brandProvider.get());
    injectEomScreenProvider(instance, eomScreenProvider.get());
    injectPayWallRouter(instance, payWallRouterProvider.get());
  }

  // The annotation records the fully qualified name of the field this setter writes, which ties
  // the static method to EditionFragment.router.
  @InjectedFieldSignature("nl.pellatix.edition.edition.EditionFragment.router")
  public static void injectRouter(EditionFragment instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.edition.EditionFragment.brand")
  public static void injectBrand(EditionFragment instance, DpgBrand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("nl.pellatix.edition.edition.EditionFragment.eomScreenProvider")
  public static void injectEomScreenProvider(EditionFragment instance, EomScreenProvider eomScreenProvider) {
    instance.eomScreenProvider = eomScreenProvider;
  }

  @InjectedFieldSignature("nl.pellatix.edition.edition.EditionFragment.payWallRouter")
  public static void injectPayWallRouter(EditionFragment instance, PayWallRouter payWallRouter) {
    instance.payWallRouter = payWallRouter;
  }
}
