package nl.pellatix.edition;

public final class R$attr {
    /**
     * A lone attr ID, 0x7f04063a, is type 0x04, entry 0x063a. Resolve it through the theme, not as
     * a direct value.
     */
    public static int sectionNavigationStyle = 0x7f04063a;
}
