package nl.pellatix.edition.domain.analytics.dispatcher

interface AnalyticsEventConst {

    companion object {
        /**
         * General event tracking keys and values
         */
        const val EVENT_KEY = "event"
        const val EVENT_KEY_CONTENT_ID = "content_id"
        /**
         * Joins parts of composed event keys, e.g. "menu" + "_" + "click".
         */
        const val EVENT_KEY_SEPARATOR = "_"
        const val EVENT_KEY_DARK_MODE_ENABLED = "dark_mode"
        const val EVENT_KEY_READING_MODE = "reading_mode"

        const val EVENT_VALUE_CLICK = "clicks"
        const val EVENT_VALUE_MENU_CLICK = "menu_click"
        const val EVENT_VALUE_TEASER_CLICK = "teaser_click"
        const val EVENT_VALUE_SCREEN_INFO = "screen_info"
        const val EVENT_VALUE_LOAD_MORE_CLICK = "load_more"
        const val EVENT_VALUE_OPEN_FROM_WEB = "open_from_web"
        const val EVENT_VALUE_READING_MODE_TOGGLE_CLICK = "reading_mode_toggle"


        /**
         * Keys and values to track Page type and Page identifier
         */
        const val EVENT_KEY_PAGE_TYPE = "page_type"
        const val EVENT_KEY_PAGE_IDENTIFIER = "page_identifier"
        const val EVENT_KEY_SCREEN_NAME = "screen_name"

        /**
         * Keys and values to track Actions that can be done on Article's
         */
        const val ADD_BOOKMARK_EVENT = "add_to_list"
        const val REMOVE_BOOKMARK_EVENT = "remove_from_list"
    }

    enum class PageType(val key: String) {
        Onboarding("onboarding"),
        Settings("settings"),
        Eom("eom"),
        Article("article"),
        Url("url"),
        WebView("webview"),
        Home("home"),
        Section("section"),
        PrivacyWall("privacywall"),
        Overview("overview"),
        Search("search"),
        Menu("menu"),
        Photo("photo"),
        TvGuide("tv-guide"),
        Game("game"),
        Other("other"),
        /**
         * Shares the key "overview" with Overview, so the two page types cannot be told apart once
         * sent.
         */
        Bookmarks("overview") // Bookmarks === overview
        ;
    }

    enum class PageIdentifier(val key: String) {
        Default("default"),
        Edition("edition"),
        /**
         * Cnv.key is "CNV", but the Cnv scope writes the page identifier as lowercase "cnv"
         * directly, not through this key.
         */
        Cnv("CNV"),
        ;
    }

    object FeedTracking {
        const val HOME = "home"
        const val SPECIALS = "specials"
        const val SECTIONS = "sections"
        const val POPULAR = "popular"
        /**
         * These feed names are sent as written, spaces included; renaming a value changes what is
         * recorded for that feed.
         */
        const val JUST_IN = "net binnen"
        const val TV_GUIDE = "tv guide"
    }

    /**
     * Enum representation for [ArticleTeaserContentType] that indicates what type content type is associated with the clicked teaser.
     *
     * @param key The allowed string representations for this [ArticleTeaserContentType] sent to SnowPlow.
     */
    enum class ArticleTeaserContentType(val key: String) {
        Regular("REGULAR_ARTICLE"),
        Live("LIVE_ARTICLE"),
        ;
    }

    /**
     * Enum representation for [ArticleTeaserListType] that indicates which list the tracked item belongs to in which the teaser was clicked.
     *
     * @param key The allowed key representations for this list type.
     */
    enum class ArticleTeaserListType(val key: String) {
        Recent("RECENT"),
        /**
         * Unlike the uppercase Recent key, this key is a lowercase phrase; values are passed
         * through as they stand.
         */
        EditorialTips("lees ook"),
        ;
    }

    /**
     * Enum representation for [ArticleTeaserType] that indicates what type of teaser is associated with the clicked teaser.
     *
     * @param key The allowed string representations for this [ArticleTeaserType] sent to SnowPlow.
     */
    enum class ArticleTeaserType(val key: String) {
        Article("article"),
        Player("player"),
        Game("game"),
        Product("product"),
        Page("page"),
        /**
         * The slash is part of the key; this constant must not be split.
         */
        Url("outbound/url"),
        ;
    }
}
