package net.pellatix.pipoidcsdk;

/**
 * String resource IDs; look the text up through Resources instead of storing the number.
 */
public final class R$string {
  public static int close_dialog = 2132017594;
}
