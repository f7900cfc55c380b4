package nl.pellatix.edition.feature.eom;

/**
 * String resource IDs for this module's texts and push titles.
 */
public final class R$string {
  public static int EditionViewer_newEditionAvailableAlert_openButton = 2132017293;

  public static int Eom_Feed_Push_Description = 2132017303;

  public static int Eom_Feed_Push_Title = 2132017305;

  private R$string() {
  }
}
