package net.pellatix.pipoidcsdk;

/**
 * Resource IDs for the login colours; values are assigned by the resource build and must be read
 * at run time, never copied as literals.
 */
public final class R$color {
  public static int darkModeLoginBg = 2131099760;

  public static int lightModeLoginBg = 2131099856;
}
