package nl.pellatix.edition.feature.identity;

/**
 * String resource IDs holding the identity service's base URL, country code and client IDs.
 */
public final class R$string {
  public static int pip_base_url = 2132018064;

  public static int pip_country_code = 2132018065;

  public static int pip_edition_client_id = 2132018066;

  public static int pip_go_client_id = 2132018067;

  private R$string() {
  }
}
