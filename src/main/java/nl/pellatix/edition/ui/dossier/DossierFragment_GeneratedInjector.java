/*
 * Gives Hilt's fragment component a way to fill the injected members of a DossierFragment, through
 * this interface's single method.
 */
package nl.pellatix.edition.ui.dossier;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DossierFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DossierFragment_GeneratedInjector {
  void injectDossierFragment(DossierFragment dossierFragment);
}
