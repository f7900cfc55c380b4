/*
 * Supplies GetEditionToggleStateUseCase objects from two providers: the toggle-state repository
 * and a DpgBrand value. get() resolves both and passes them to newInstance in that order.
 * SetPreferredEditionToggleStateUseCase_Factory takes the same repository type but no brand.
 */
package nl.pellatix.edition.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import nl.pellatix.common.DpgBrand;
import nl.pellatix.edition.domain.repository.EditionToggleStateRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEditionToggleStateUseCase_Factory implements Factory<GetEditionToggleStateUseCase> {
  private final Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider;

  private final Provider<DpgBrand> dpgBrandProvider;

  public GetEditionToggleStateUseCase_Factory(
      Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider,
      Provider<DpgBrand> dpgBrandProvider) {
    this.editionToggleStateRepositoryProvider = editionToggleStateRepositoryProvider;
    this.dpgBrandProvider = dpgBrandProvider;
  }

  @Override
  public GetEditionToggleStateUseCase get() {
    // Both values are resolved again on each call. The repository is asked for first because Java
    // evaluates arguments left to right.
    return newInstance(editionToggleStateRepositoryProvider.get(), dpgBrandProvider.get());
  }

  public static GetEditionToggleStateUseCase_Factory create(
      Provider<EditionToggleStateRepository> editionToggleStateRepositoryProvider,
      Provider<DpgBrand> dpgBrandProvider) {
    return new GetEditionToggleStateUseCase_Factory(editionToggleStateRepositoryProvider, dpgBrandProvider);
  }

  // The parameter order matches the constructor: the repository first, then the brand.
  public static GetEditionToggleStateUseCase newInstance(
      EditionToggleStateRepository editionToggleStateRepository, DpgBrand dpgBrand) {
    return new GetEditionToggleStateUseCase(editionToggleStateRepository, dpgBrand);
  }
}
