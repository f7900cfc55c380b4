/*
 * Persists the user's preferred subtitle locale and video bitrate in AmaliaCache and exposes two
 * feature flags from the common player settings. Dependencies default to instances resolved from
 * the Koin context, which therefore has to be set up before construction.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCache
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonFeature
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.locale.LocaleStringParser

internal class TrackManagerPreferences(
   private val cache: AmaliaCache = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
   playerEngineSettings: AmaliaPlayerCommonSettings = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
   private val sdkSettings: AmaliaSdkSettings = AmaliaKoinContext.getInstance().requireKoin("Inject koin instances").get(),
) {
   /**
    * Both flags are read once at construction; later changes to the settings' feature set are not
    * seen by this instance.
    */
   val isHlsSubtitlesEnabled = playerEngineSettings.features.contains(AmaliaPlayerCommonFeature.HlsSubtitles)
   val isVideoQualitySwitchEnabled = playerEngineSettings.features.contains(AmaliaPlayerCommonFeature.VideoQualitySwitch)

   var preferredSubtitleLocale: String
      get() {
         return run {
            val default = sdkSettings.language
            cache.getString(
               key = PREF_SUBTITLE_LOCALE,
               defValue = default,
            ) ?: default
         }
      }
      set(value) {
         // The stored value is the result of this parsing, so reading the property back can differ
         // from what was assigned.
         val trackFriendlyLocale = LocaleStringParser.extractLanguageFromLocaleString(value)
         cache.setString(key = PREF_SUBTITLE_LOCALE, value = trackFriendlyLocale)
      }

   /**
    * Holds either "auto" or a bitrate written as a decimal string, stored without any parsing.
    */
   var preferredVideoBitrate: String
      get() {
         return cache.getString(key = PREF_VIDEO_BITRATE, defValue = AUTO) ?: AUTO
      }
      set(value) {
         cache.setString(key = PREF_VIDEO_BITRATE, value = value)
      }

   companion object {
      private const val PREF_SUBTITLE_LOCALE = "amalia_preferred_subtitle_track_locale"
      private const val PREF_VIDEO_BITRATE = "amalia_preferred_video_bitrate"
      private const val AUTO = "auto"
   }
}
