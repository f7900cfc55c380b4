package nl.pellatix.edition.featuretoggle

// This is the real feature toggle list, apps which don't use the configuration part of
// the feature toggle system can just copy this and make the featureToggleConfigurationList empty
val featureToggleList = mapOf(
        "enable_iam_messaging" to R.bool.enable_iam_messaging,
        "use-feed-marketing-position" to R.bool.enable_feed_marketing_position,
        "use-edition-marketing-position" to R.bool.enable_edition_marketing_position,
        "develop-debug-auth-id" to R.bool.debug_enable_show_authid,
        "cnv-enabled" to R.bool.enable_cnv,
        "force-fake-review-manager" to R.bool.force_fake_review_manager,
        "allow-dark-mode" to R.bool.allow_dark_mode,
        "enable-developer-values" to R.bool.enable_developer_values,
        "simulate-force-update" to R.bool.simulate_force_update,
        "force-enable-native-homefeed" to R.bool.force_enable_native_homefeed,
        "native-homefeed-v2" to R.bool.native_feed_v2,
        "native-article" to R.bool.native_article,
        "my-environment-force-enable" to R.bool.my_environment_force_enable
)

// If you don't use the configuration part of the feature toggle then you can
// just leave this blank and use the featureToggleList above as an enum
private val featureToggleConfigurationList = listOf(
    "cnv-enabled",
    "allow-dark-mode"
)
