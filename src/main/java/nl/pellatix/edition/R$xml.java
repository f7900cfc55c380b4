package nl.pellatix.edition;

/**
 * This is an XML resource ID. The name suggests default values for remote configuration.
 */
public final class R$xml {
    public static int remote_config_defaults = 2132279309;
}
