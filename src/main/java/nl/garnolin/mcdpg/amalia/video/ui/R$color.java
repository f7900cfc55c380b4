package nl.garnolin.mcdpg.amalia.video.ui;

/**
 * Color resource ids for the video UI; the numbers are assigned at build time, so look them up by
 * name rather than storing them.
 */
public final class R$color {
  public static int black_00 = 2131099695;

  public static int black_60p = 2131099699;

  public static int white = 2131100791;

  public static int white_80 = 2131100795;
}
