package nl.garnolin.mcdpg.amalia.player.modern.model.player

import android.os.Parcelable

/**
 * Common parent of the audio and video playback states; each player type seals its own subtypes.
 */
interface AmaliaPlayerPlaybackState : Parcelable
