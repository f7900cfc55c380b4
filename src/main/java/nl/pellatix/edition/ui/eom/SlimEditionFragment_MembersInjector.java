/*
 * Fills the two injected fields of a SlimEditionFragment, its router and its push banner view data
 * mapper, from providers passed to the constructor. injectMembers calls get() on each provider in
 * turn and hands the result to the matching static setter. Each setter assigns one field and can
 * also be called directly.
 */
package nl.pellatix.edition.ui.eom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.edition.edition.header.EditionPushBannerViewDataMapper;
import nl.pellatix.edition.navigation.Router;

@QualifierMetadata
@DaggerGenerated
public final class SlimEditionFragment_MembersInjector implements MembersInjector<SlimEditionFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<EditionPushBannerViewDataMapper> pushBannerViewDataMapperProvider;

  public SlimEditionFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<EditionPushBannerViewDataMapper> pushBannerViewDataMapperProvider) {
    this.routerProvider = routerProvider;
    this.pushBannerViewDataMapperProvider = pushBannerViewDataMapperProvider;
  }

  @Override
  public void injectMembers(SlimEditionFragment instance) {
    // The router is set before the mapper, so if the mapper provider's get() throws, the router
    // field is already assigned.
    injectRouter(instance, routerProvider.get());
    injectPushBannerViewDataMapper(instance, pushBannerViewDataMapperProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.eom.SlimEditionFragment.router")
  public static void injectRouter(SlimEditionFragment instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.eom.SlimEditionFragment.pushBannerViewDataMapper")
  public static void injectPushBannerViewDataMapper(SlimEditionFragment instance,
      EditionPushBannerViewDataMapper pushBannerViewDataMapper) {
    // The field is written directly, so a null mapper is stored as is.
    instance.pushBannerViewDataMapper = pushBannerViewDataMapper;
  }
}
