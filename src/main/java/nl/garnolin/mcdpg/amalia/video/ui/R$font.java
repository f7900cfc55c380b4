package nl.garnolin.mcdpg.amalia.video.ui;

/**
 * Font resource ids; load them through the resource system, since the raw values are not stable
 * across builds.
 */
public final class R$font {
  public static int roboto_bold = 2131296374;

  public static int roboto_regular = 2131296381;
}
