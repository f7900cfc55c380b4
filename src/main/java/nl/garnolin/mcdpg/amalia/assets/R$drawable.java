package nl.garnolin.mcdpg.amalia.assets;

/**
 * Placeholder image IDs; each value is a generated resource ID, so compare against the field, not
 * the number.
 */
public final class R$drawable {
  public static int img_placeholder = 2131231110;

  public static int img_placeholder_blur = 2131231111;
}
