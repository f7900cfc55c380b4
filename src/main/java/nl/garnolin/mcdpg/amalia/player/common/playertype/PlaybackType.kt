/*
 * Closed set of parcelable playback kinds: three audio entries and one video singleton, each
 * carrying a string id.
 */
package nl.garnolin.mcdpg.amalia.player.common.playertype

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PlaybackType : Parcelable {

    val id: String

    companion object {
        /**
         * Order: Podcast, Radio, Article, then Video.
         */
        val all: List<PlaybackType> = Audio.values().toList() + Video
    }

    @Parcelize
    enum class Audio(override val id: String) : PlaybackType {
        Podcast("podcast"),
        Radio("radio"),
        Article("article"),
    }

    @Parcelize
    object Video : PlaybackType { override val id: String get() = "video" }
}
