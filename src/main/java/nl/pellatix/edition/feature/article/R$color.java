package nl.pellatix.edition.feature.article;

public final class R$color {
  /**
   * Use this field rather than its numeric value, which is fixed only for one build.
   */
  public static int neutral_500=0x7f060375;
}
