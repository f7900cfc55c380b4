package nl.pellatix.edition.feature.component.entertainment;

/**
 * Holds the single string resource id this module refers to.
 */
public final class R$string {
    public static int amalia_brand = 2132017510;
}
