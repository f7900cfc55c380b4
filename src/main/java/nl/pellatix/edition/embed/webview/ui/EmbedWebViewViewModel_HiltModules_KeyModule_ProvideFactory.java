/*
 * Exposes the EmbedWebViewViewModel key module's provide() as a Dagger Factory<String>. get() and
 * the static provide() both return that constant, and checkNotNullFromProvides throws if it is
 * ever null.
 */
package nl.pellatix.edition.embed.webview.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmbedWebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EmbedWebViewViewModel_HiltModules$KeyModule.provide());
  }
}
