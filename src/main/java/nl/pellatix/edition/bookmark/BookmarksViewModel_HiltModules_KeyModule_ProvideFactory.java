/*
 * Exposes the KeyModule's provide method as a Factory of String for the BookmarksViewModel key.
 * get() simply delegates to the static provide(), and checkNotNullFromProvides throws if the
 * module returns null.
 */
package nl.pellatix.edition.bookmark;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookmarksViewModel_HiltModules$KeyModule.provide());
  }
}
