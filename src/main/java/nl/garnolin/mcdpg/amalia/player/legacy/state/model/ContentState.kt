/*
 * Models one player's playback status as a mutable snapshot, with one subclass per phase (idle,
 * fetching, ready, buffering, completed, error). A phase change goes through a subclass's from,
 * which creates the new subclass and copies every shared field from the previous state, so only
 * the phase, and for Error the exception, changes. clone duplicates a state while keeping its
 * phase. equals and hashCode compare the fields one by one, and toMap flattens the state into
 * nested maps for emission.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaGenericException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource

sealed class ContentState : Emittable {
    /**
     * Each of the six subclasses overrides this with its own name, and equals, hashCode, toString
     * and toMap all include it.
     */
    open val type = "undefined"

    var isPrepared: Boolean = false
    var isPlaying: Boolean = false

    var adState: AdState = AdState.Idle()
    var ui: UIState = UIState()
    var mediaSource: AmaliaMediaSource? = null
    var progress: Progress = Progress(Progress.Type.Content)
    var volume: Float = 1f
    var metadata: ContentMetadata = ContentMetadata.Factory.createEmpty()
    var isMuted: Boolean = false
    var playerKey: String = ""
    var playbackSpeed: Float = 1f
    var subtitles: List<String> = emptyList()
    var selectedSubtitles: String = "off"
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    /**
     * Every field except type is assigned directly, so the target ends up referring to the same
     * adState, ui, progress, mediaSource and metadata objects as the source rather than to
     * duplicates. type is fixed by the subclass, and Error's exception is set by its constructor,
     * so copy does not touch either.
     */
    fun copy(from: ContentState) {
        this.isPlaying = from.isPlaying
        this.adState = from.adState
        this.ui = from.ui
        this.mediaSource = from.mediaSource
        this.progress = from.progress
        this.volume = from.volume
        this.isMuted = from.isMuted
        this.isPrepared = from.isPrepared
        this.playerKey = from.playerKey
        this.playbackSpeed = from.playbackSpeed
        this.selectedSubtitles = from.selectedSubtitles
        this.subtitles = from.subtitles
        this.videoWidth = from.videoWidth
        this.videoHeight = from.videoHeight
        this.metadata = from.metadata
    }

    /**
     * Builds a new instance of the same subclass and then copies the shared fields into it.
     * Because ContentState is sealed, the when must list all six subclasses.
     */
    fun clone(): ContentState {
        return when (this) {
            is Error -> Error(AmaliaGenericException()).also {
                it.copy(this)
            }
            is Fetching -> Fetching().also {
                it.copy(this)
            }
            is Idle -> Idle().also {
                it.copy(this)
            }
            is Completed -> Completed().also {
                it.copy(this)
            }
            is Buffering -> Buffering().also {
                it.copy(this)
            }
            is Ready -> Ready().also {
                it.copy(this)
            }
        }
    }

    /**
     * The javaClass check makes a Ready and a Buffering state unequal even when all their other
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as ContentState

        if (type != other.type) return false
        if (isPlaying != other.isPlaying) return false
        if (adState != other.adState) return false
        if (ui != other.ui) return false
        if (mediaSource != other.mediaSource) return false
        if (progress != other.progress) return false
        if (volume != other.volume) return false
        if (isMuted != other.isMuted) return false
        if (isPrepared != other.isPrepared) return false
        if (playerKey != other.playerKey) return false
        if (playbackSpeed != other.playbackSpeed) return false
        if (selectedSubtitles != other.selectedSubtitles) return false
        if (videoHeight != other.videoHeight) return false
        if (videoWidth != other.videoWidth) return false
        // Lists are compared by their printed form, so two lists with the same elements in the
        // same order, for example both printing "[en, nl]", count as equal.
        if (subtitles.toString() != other.subtitles.toString()) return false
        if (metadata != other.metadata) return false
        return true
    }

    /**
     * Fields are combined with the usual multiply-by-31 step. playerKey is left out, so states
     * that differ only in their key share a hash but are still unequal under equals.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + isPlaying.hashCode()
        result = 31 * result + adState.hashCode()
        result = 31 * result + ui.hashCode()
        result = 31 * result + (mediaSource?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + volume.hashCode()
        result = 31 * result + isMuted.hashCode()
        result = 31 * result + isPrepared.hashCode()
        result = 31 * result + playbackSpeed.hashCode()
        result = 31 * result + selectedSubtitles.hashCode()
        result = 31 * result + subtitles.hashCode()
        result = 31 * result + videoWidth.hashCode()
        result = 31 * result + videoHeight.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContentState(type='$type', isPrepared=$isPrepared, isPlaying=$isPlaying, adState=$adState, ui=$ui, mediaSource=$mediaSource, progress=$progress, volume=$volume, isMuted=$isMuted, playerKey='$playerKey', playbackSpeed=$playbackSpeed, subtitles=$subtitles, videoWidth=$videoWidth, metadata=$metadata, videoHeight=$videoHeight, selectedSubtitles='$selectedSubtitles')"
    }

    class Idle : ContentState() {
        override val type = "Idle"

        companion object {
            /**
             * All six from methods follow this pattern: construct the target phase, then copy
             * every shared field from the previous state.
             */
            fun from(previousState: ContentState) =
                Idle().also {
                    it.copy(previousState)
                }
        }
    }

    class Fetching : ContentState() {
        override val type = "Fetching"

        companion object {
            fun from(previousState: ContentState): Fetching =
                Fetching().also {
                    it.copy(previousState)
                }
        }
    }

    class Ready : ContentState() {
        override val type = "Ready"

        companion object {
            fun from(previousState: ContentState): Ready {
                return Ready().also {
                    it.copy(previousState)
                }
            }
        }
    }

    class Buffering : ContentState() {
        override val type = "Buffering"

        companion object {
            fun from(previousState: ContentState) = Buffering().also {
                it.copy(previousState)
            }
        }
    }

    class Completed : ContentState() {
        override val type = "Completed"

        companion object {
            fun from(previousState: ContentState) = Completed().also {
                it.copy(previousState)
            }
        }
    }

    /**
     * error is a var and is set through the constructor, because copy does not carry it over.
     * Error.from therefore takes the new exception as a separate argument.
     */
    class Error(var error: AmaliaException) : ContentState() {
        override val type = "Error"

        companion object {
            fun from(previousState: ContentState, error: AmaliaException) = Error(error).also {
                it.copy(previousState)
            }
        }
    }

    /**
     * adState, ui, progress and metadata are emitted as nested maps. A missing mediaSource gives a
     * null entry. subtitles and selectedSubtitles are not part of the map.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "playerKey" to playerKey,
            "type" to type,
            "isPlaying" to isPlaying,
            "adState" to adState.toMap(),
            "ui" to ui.toMap(),
            "mediaSource" to mediaSource?.toMap(),
            "progress" to progress.toMap(),
            "volume" to volume,
            "isMuted" to isMuted,
            "isPrepared" to isPrepared,
            "playbackSpeed" to playbackSpeed,
            "videoWidth" to videoWidth,
            "videoHeight" to videoHeight,
            "metadata" to metadata.toMap()
        )
    }
}
