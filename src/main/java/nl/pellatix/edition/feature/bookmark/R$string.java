package nl.pellatix.edition.feature.bookmark;

/**
 * Resource ids for this module's strings. The fields are plain ints, so a value can be passed
 * wherever a string resource id is expected.
 */
public final class R$string {
    public static int Bookmarks_emptyList_subtitle = 2132017236;
    public static int Bookmarks_emptyList_title = 2132017237;
    public static int Bookmarks_onboarding_closeButtonTitle = 2132017239;
    public static int Bookmarks_onboarding_header = 2132017240;
    public static int Bookmarks_onboarding_loginButtonTitle = 2132017241;
    public static int Bookmarks_onboarding_subtitle = 2132017242;
    public static int Bookmarks_onboarding_title = 2132017243;
    public static int Feed_More_Button = 2132017315;
    public static int SectionList_bookmarks_title = 2132017448;
}
