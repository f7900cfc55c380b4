package nl.pellatix.edition.foundation.configuration;

/**
 * XML resource ID for the bundled default values of the remote configuration.
 */
public final class R$xml {
  public static int remote_config_defaults = 2132279309;

  private R$xml() {
  }
}
