package nl.pellatix.edition;

/**
 * Each field is an Android style or theme resource ID, applied through theme or style attributes
 * rather than read as text.
 */
public final class R$style {
    public static int EditionViewerAppTheme = 2132083048;
    public static int Eom_Feed_Section_Indicator = 2132083088;
    public static int Eom_Feed_Section_Indicator_DefaultActive = 2132083089;
    public static int Eom_Feed_Section_Indicator_DefaultInactive = 2132083090;
    /**
     * The name marks this as a theme, so it can be supplied where a dialog expects a theme
     * resource.
     */
    public static int RoundedBottomSheetDialogTheme = 2132083408;
    public static int SectionNavigation = 2132083428;
    public static int SectionNavigationButton = 2132083429;
    public static int SectionNavigationStyle = 2132083430;
}
