/*
 * Exposes the current player's tracks to the rest of the player as AmaliaTrackInfo objects,
 * filtered by type and by feature flags, and applies user track choices. Each read goes through
 * playerManager.player at call time, so results follow whichever player is current and fall back
 * to empty or null when there is none. Selecting or disabling a track both changes the player and
 * records the choice in TrackManagerPreferences, which keeps the preferred subtitle locale and
 * video bitrate.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.tracks

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi

import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.exo.AmaliaPlayerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfo
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.track.AmaliaTrackInfoType

@OptIn(UnstableApi::class)
internal class TrackManagerLegacy(
   private val playerManager: PlayerManagerLegacy,
   val trackManagerPrefs: TrackManagerPreferences,
   private val trackInfoFactory: AmaliaTrackInfoFactory,
) {
   /**
    * Read on every access rather than cached, so a player swapped in by playerManager is picked up
    * without rebuilding this class.
    */
   private val amaliaPlayer: AmaliaPlayerLegacy?
      get() = playerManager.player

   /** Get the available tracks from the player */
   private val tracks: Tracks
      get() = amaliaPlayer?.currentTracks ?: Tracks.EMPTY

   /** HLS subtitles */
   private val subtitleTracks: Tracks
      get() = if (trackManagerPrefs.isHlsSubtitlesEnabled) {
         // Filtering keeps whole groups of the subtitle type; when the HLS subtitles feature is
         // off, the empty result makes subtitle lists and selected-subtitle lookups come back
         // empty or null.
         Tracks(tracks.groups
            .filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Subtitle) })
      } else {
         Tracks.EMPTY
      }

   /**
    * Audio is never gated by a feature flag, unlike subtitles and video.
    */
   private val audioTracks: Tracks
      get() = Tracks(tracks.groups.filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Audio) })

   private val videoTracks: Tracks
      get() = if (trackManagerPrefs.isVideoQualitySwitchEnabled) {
         Tracks(tracks.groups.filter { it.type == AmaliaTrackInfoTypeMapper.toExoTrackType(AmaliaTrackInfoType.Video) })
      } else {
         Tracks.EMPTY
      }

   val subtitleTrackInfos: List<AmaliaTrackInfo> get() = subtitleTracks.toTrackInfos()

   /**
    * Sorting before distinctBy keeps the highest-bitrate entry per name: tracks named 720p at 3000
    * and 2500 bps collapse to the 3000 one.
    */
   val videoTrackInfos: List<AmaliaTrackInfo>
      get() = videoTracks
         .toTrackInfos()
         .sortedByDescending { it.bitrate }
         .distinctBy { it.name }

   /**
    * Returns at most one entry: the map is keyed by type and only overrides of the requested type
    * pass the filter, so if several groups match, the last one iterated wins.
    */
   fun getOverrides(type: AmaliaTrackInfoType): Map<AmaliaTrackInfoType, TrackSelectionOverride> {
      val player = amaliaPlayer ?: return emptyMap()
      val mutableMap = hashMapOf<AmaliaTrackInfoType, TrackSelectionOverride>()
      player
         .trackOverrides
         .filter { AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(it.key.type) == type }
         .forEach { (trackGroup, trackSelectionOverride) ->
            mutableMap[AmaliaTrackInfoTypeMapper.toAmaliaTrackInfoType(trackGroup.type)] = trackSelectionOverride
         }
      return mutableMap
   }

   /**
    * Only Video and Subtitle choices are applied; Audio and Unknown are ignored without any error.
    */
   fun selectTrack(trackInfo: AmaliaTrackInfo) {
      when (trackInfo.type) {
         AmaliaTrackInfoType.Video -> selectVideoTrack(trackInfo)
         AmaliaTrackInfoType.Subtitle -> selectSubtitleTrack(trackInfo)
         else -> {}
      }
   }

   /**
    * Selects video quality to be adaptive.
    */
   fun selectAdaptiveVideo() {
      amaliaPlayer?.setVideoTrackAuto()
      // Stores the same "auto" value the preferences use as their default bitrate.
      trackManagerPrefs.preferredVideoBitrate = "auto"
   }

   fun disableTrack(trackInfoType: AmaliaTrackInfoType) {
      amaliaPlayer?.disableTrack(trackInfoType)
      // Unselect subtitles
      if (trackInfoType == AmaliaTrackInfoType.Subtitle) {
         // Only subtitles record a preference on disable; disabling other types leaves the stored
         // preferences untouched.
         trackManagerPrefs.preferredSubtitleLocale = "off"
      }
   }

   private fun selectVideoTrack(trackInfo: AmaliaTrackInfo) {
      amaliaPlayer?.overrideTrack(trackInfo)
      trackManagerPrefs.preferredVideoBitrate = trackInfo.bitrate.toString()
   }

   private fun selectSubtitleTrack(trackInfo: AmaliaTrackInfo) {
      amaliaPlayer?.overrideTrack(trackInfo)
      trackManagerPrefs.preferredSubtitleLocale = trackInfo.locale
   }

   /**
    * Video lookup returns null whenever the video quality switch is off, because videoTracks is
    * then empty and nothing can match.
    */
   fun getSelectedTrackInfo(type: AmaliaTrackInfoType): AmaliaTrackInfo? {
      return when (type) {
         AmaliaTrackInfoType.Video -> amaliaPlayer?.currentVideoFormat?.getSelectedPlayingTrackInfo(videoTracks)
         AmaliaTrackInfoType.Subtitle -> getSelectedSubtitleTrackInfo()
         AmaliaTrackInfoType.Audio -> amaliaPlayer?.currentAudioFormat?.getSelectedPlayingTrackInfo(audioTracks)
         AmaliaTrackInfoType.Unknown -> null
      }
   }

   /**
    * Matches the player's current format against the candidates by format id; if several share the
    * id, the last one visited is returned.
    */
   private fun Format.getSelectedPlayingTrackInfo(track: Tracks): AmaliaTrackInfo? {
      var trackInfo: AmaliaTrackInfo? = null
      forEach(track) { i, group, format ->
         if (id == format.id) {
            trackInfo = trackInfoFactory.createTrackInfo(i, group, format)
         }
      }
      return trackInfo
   }

   /**
    * Uses the group's own selection flag rather than a current format; the last selected subtitle
    * track found wins.
    */
   private fun getSelectedSubtitleTrackInfo(): AmaliaTrackInfo? {
      var trackInfo: AmaliaTrackInfo? = null
      forEach(subtitleTracks) { i, group, format ->
         if (group.isTrackSelected(i)) {
            trackInfo = trackInfoFactory.createTrackInfo(i, group, format)
         }
      }
      return trackInfo
   }

   private fun Tracks.toTrackInfos(): List<AmaliaTrackInfo> {
      val trackInfos = mutableListOf<AmaliaTrackInfo>()
      forEach(this) { i, group, format ->
         trackInfos.add(trackInfoFactory.createTrackInfo(i, group, format))
      }
      return trackInfos
   }

   /**
    * trackIndex is the position inside its group, not across all groups, so it only identifies a
    * track together with that group.
    */
   private fun forEach(tracks: Tracks, lambda: (trackIndex: Int, group: Tracks.Group, trackFormat: Format) -> Unit) {
      for (group in tracks.groups) {
         for (indexInGroup in 0 until group.length) {
            val trackFormat = group.getTrackFormat(indexInGroup)
            lambda(indexInGroup, group, trackFormat)
         }
      }
   }

   /**
    * Builds the preferences with their default constructor arguments, which are resolved from the
    * Koin context.
    */
   internal class Factory {
      fun create(playerManager: PlayerManagerLegacy): TrackManagerLegacy {
         return TrackManagerLegacy(
            playerManager = playerManager,
            trackManagerPrefs = TrackManagerPreferences(),
            trackInfoFactory = AmaliaTrackInfoFactory(),
         )
      }
   }
}
