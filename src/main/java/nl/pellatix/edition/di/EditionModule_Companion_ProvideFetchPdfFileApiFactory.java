/*
 * Builds the FetchPdfFileApi by calling provideFetchPdfFileApi on the EditionModule companion with
 * a RetrofitBuilder. The static helper needs no module instance because it goes through the
 * companion object. The instance get() always throws, because this factory stores no builder it
 * could pass.
 */
package nl.pellatix.edition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import nl.pellatix.edition.data.FetchPdfFileApi;
import nl.pellatix.network.retrofit.RetrofitBuilder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditionModule_Companion_ProvideFetchPdfFileApiFactory implements Factory<FetchPdfFileApi> {
  @Override
  public FetchPdfFileApi get() {
    throw new RuntimeException("nl.pellatix.edition.di.EditionModule.Companion#provideFetchPdfFileApi(RetrofitBuilder) cannot be provided without an @Provides-annotated method.");
  }

  public static FetchPdfFileApi provideFetchPdfFileApi(RetrofitBuilder builder) {
    // A null API from the companion method is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(EditionModule.Companion.provideFetchPdfFileApi(builder));
  }
}
