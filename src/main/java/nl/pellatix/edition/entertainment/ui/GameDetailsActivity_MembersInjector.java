/*
 * Writes the single injected dpgBrand field of GameDetailsActivity. injectMembers resolves the
 * brand from its provider at the moment of injection and passes it to the static injectDpgBrand,
 * which assigns the field directly. The static form lets the field be set without holding an
 * injector instance, and it requires the field to be reachable from this package.
 */
package nl.pellatix.edition.entertainment.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameDetailsActivity_MembersInjector implements MembersInjector<GameDetailsActivity> {
  private final Provider<DpgBrand> dpgBrandProvider;

  public GameDetailsActivity_MembersInjector(Provider<DpgBrand> dpgBrandProvider) {
    this.dpgBrandProvider = dpgBrandProvider;
  }

  @Override
  public void injectMembers(GameDetailsActivity instance) {
    injectDpgBrand(instance, dpgBrandProvider.get());
  }

  @InjectedFieldSignature("nl.pellatix.edition.entertainment.ui.GameDetailsActivity.dpgBrand")
  public static void injectDpgBrand(GameDetailsActivity instance, DpgBrand dpgBrand) {
    instance.dpgBrand = dpgBrand;
  }
}
