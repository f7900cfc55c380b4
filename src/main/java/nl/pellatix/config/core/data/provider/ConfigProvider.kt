/*
 * Turns raw ConfigManager values into FeatureToggle objects, one property per toggle. Each
 * property is a getter, so every access queries configManager again and builds a new
 * FeatureToggle, and nothing is cached. Some toggles parse extra string or number keys into
 * structured fields, and featureToggles bundles a fixed subset in a fixed order. overrideConfig
 * forwards a boolean override to the same ConfigManager.
 */
package nl.pellatix.config.core.data.provider

import javax.inject.Inject
import nl.pellatix.common.extensions.between
import nl.pellatix.config.core.domain.FeatureToggle
import nl.pellatix.edition.featuretoggle.isFeatureToggled

/**
 * Reads feature toggle (FT) configs from [ConfigManager].
 * Each read is mapped to specific [FeatureToggle] config value.
 */
class ConfigProvider @Inject constructor(
    private val configManager: ConfigManager,
) {

    /**
     * configName is the same key that enabled is read from, as in every toggle in this class.
     */
    val eomCnvToggle
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isEomCnvToggleEnabled"),
            configName = "isEomCnvToggleEnabled",
            name = "EoM CNV toggle",
            description = "Enable the new EoM CNV screen",
        )

    /**
     * socialMediaRedirection splits on the exact two-character separator comma-space, so "a, b"
     * gives [a, b] but "a,b" stays one item. login and password both come from one key split on
     * commas: "user,secret" gives user and secret, "a,b,c" gives a and c, and a value without a
     * comma fills both with the whole string.
     */
    val webContentIntegration
        get() = FeatureToggle.WebContent(
            enabled = configManager.getBoolean("webContentIntegrationFeatureEnabled"),
            configName = "webContentIntegrationFeatureEnabled",
            name = "Web Content integration",
            description = "Feature toggle which switches the way we display Web-based content. " +
                    "Currently we have 2 options: ChromeTab or custom WebView",
            extraJsCode = configManager.getString("webContentIntegrationFeatureJsExtra"),
            socialMediaRedirection = configManager.getString("webContentIntegrationFeatureSocialMediaRedirection")
                .split(", "),
            login = configManager.getString("webContentIntegrationLoginPassword").split(",")
                .firstOrNull(),
            password = configManager.getString("webContentIntegrationLoginPassword").split(",")
                .lastOrNull(),
        )

    val specials
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isSpecialsBottomTabEnabled"),
            configName = "isSpecialsBottomTabEnabled",
            name = "Specials Bottom Tab",
            description = "Feature toggle which enables the specials bottom tab",
        )

    /**
     * emails splits on commas and on spaces and then drops blank pieces, so "a, b" yields [a, b]
     * instead of keeping the empty item that appears between the two separators.
     */
    val debugMenu
        get() = FeatureToggle.DebugMenu(
            enabled = configManager.getBoolean("isDebugMenuEnabled"),
            configName = "isDebugMenuEnabled",
            name = "Debug Menu",
            description = "DebugMenu is the tool which controls feature toggles, environment and keys of the app",
            emails = configManager.getString("debugMenuAccessibleEmails")
                .run { split(",", " ").filter { it.isNotBlank() } },
        )

    val readState
        get() = configManager
            .run {
                val isReadStateEnabledValue = getBoolean("isReadStateEnabled")
                // The double opacity is narrowed to Float and kept only when between accepts it
                // for the 0f to 1f range; otherwise the alpha falls back to 1f, e.g. 0.4 stays 0.4
                // while 1.5 or -0.2 becomes 1f.
                val readStateOpacityValue = getDouble("readStateOpacity").toFloat()
                FeatureToggle.ReadHistory(
                    enabled = isReadStateEnabledValue,
                    configName = "isReadStateEnabled",
                    name = "Read state",
                    description = "Mark UI elements (teasers, tiles, search results) which were visited by user",
                    itemDecorationAlpha = if (readStateOpacityValue.between(0f, 1f)) {
                        readStateOpacityValue
                    } else {
                        1f
                    },
                )
            }

    val pushBox
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isPushBoxEnabled"),
            configName = "isPushBoxEnabled",
            name = "Push Box implementation",
            description = "Enable Push Box implementation to be shown",
        )

    /**
     * Besides the main flag, two further boolean keys supply the SDK init options.
     */
    val tracking
        get() = FeatureToggle.Tracking(
            enabled = configManager.getBoolean("trackingSDKEnabled"),
            configName = "trackingSDKEnabled",
            name = "Tracking SDK",
            description = "Feature toggle which enables the tracking sdk integration",
            initOptionClearCache = configManager.getBoolean("trackingSDKInitOptionClearCache"),
            initOptionShipped = configManager.getBoolean("trackingSDKInitOptionShipped"),
        )

    /**
     * enabled is true when the remote flag is on or isFeatureToggled reports the local name
     * my-environment-force-enable, so the local check can switch the toggle on but never off;
     * nativeArticle below works the same way.
     */
    val myEnvironment
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isMijnOmgevingEnabled")
                    || isFeatureToggled("my-environment-force-enable"),
            configName = "isMijnOmgevingEnabled",
            name = "My Environment (Mijn Omgeving)",
        )

    val oneApp
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isOneAppAEnabled"),
            configName = "isOneAppAEnabled",
            name = "One App",
        )

    val nativeArticle
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isNativeArticleEnabled") ||
                    isFeatureToggled("native-article"),
            configName = "isNativeArticleEnabled",
            name = "Native Article",
        )

    val gamePaywall
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isGamePaywallEnabled"),
            configName = "isGamePaywallEnabled",
            name = "Pre Game Paywall",
            description = "Feature toggle which enables the paywall on pre game screen",
        )

    val podcastPaywall
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("isPodcastPaywallEnabled"),
            configName = "isPodcastPaywallEnabled",
            name = "Pre Podcast Paywall",
            description = "Feature toggle which enables the paywall on pre podcast screen",
        )

    val bookmarking
        get() = FeatureToggle.Bookmarking(
            enabled = configManager.getBoolean("isBookmarkingEnabled"),
            configName = "isBookmarkingEnabled",
            name = "Bookmarking",
            description = "Bookmark feature. Affects article page, WebViewIntegration and Rubriek ONTDEK menu",
            loginRequired = configManager.getBoolean("isBookmarkingEnabled"),

        )

    val inAppSnowplow
        get() = FeatureToggle.Simple(
            enabled = configManager.getBoolean("snowplowEnabled"),
            configName = "snowplowEnabled",
            name = "In app",
            description = "Feature toggle which enables Snowplow in app. The new tracking sdk includes it's own snowplow implementation, then in the future this will won't be required",
        )

    /**
     * Lists eleven toggles in the order shown; specials, debugMenu and tracking are not included.
     * Every access evaluates each getter, so the list holds fresh objects that read the current
     * config.
     */
    val featureToggles: List<FeatureToggle>
        get() = listOf(
            eomCnvToggle,
            myEnvironment,
            nativeArticle,
            oneApp,
            pushBox,
            webContentIntegration,
            readState,
            gamePaywall,
            podcastPaywall,
            bookmarking,
            inAppSnowplow
        )

    /**
     * Forwards to configManager, whose default overrideConfig writes enabled into its map under
     * toggleName; the getters in this class read only through getBoolean and the other typed
     * getters.
     */
    fun overrideConfig(toggleName: String, enabled: Boolean) {
        configManager.overrideConfig(toggleName, enabled)
    }

    companion object
}
