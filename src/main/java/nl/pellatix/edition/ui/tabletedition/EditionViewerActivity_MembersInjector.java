/*
 * Fills the router and featureManager fields of an EditionViewerActivity from two component
 * Providers. injectMembers takes one value from each provider and passes it to a static setter
 * that assigns the matching field.
 */
package nl.pellatix.edition.ui.tabletedition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import nl.pellatix.edition.navigation.Router;
import nl.pellatix.edition.ui.tabletedition.widget.FeatureManager;

@QualifierMetadata
@DaggerGenerated
public final class EditionViewerActivity_MembersInjector implements MembersInjector<EditionViewerActivity> {
  private final Provider<Router> routerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public EditionViewerActivity_MembersInjector(Provider<Router> routerProvider, Provider<FeatureManager> featureManagerProvider) {
    this.routerProvider = routerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public void injectMembers(EditionViewerActivity instance) {
    // Router first, then feature manager; if the first get() throws, this call sets neither field.
    injectRouter(instance, routerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Static, so one field can be set without building an injector; it assigns directly, so the
   * field cannot be private.
   */
  @InjectedFieldSignature("nl.pellatix.edition.ui.tabletedition.EditionViewerActivity.router")
  public static void injectRouter(EditionViewerActivity instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("nl.pellatix.edition.ui.tabletedition.EditionViewerActivity.featureManager")
  public static void injectFeatureManager(EditionViewerActivity instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
