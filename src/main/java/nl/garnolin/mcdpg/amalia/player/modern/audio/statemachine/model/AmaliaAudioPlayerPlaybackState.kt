/*
 * Models the audio player's playback as a closed set of states: Inactive ones carry no data, while
 * Content ones mostly carry an AmaliaProgress. Each state's companion from factory builds it from
 * the previous state, so a transition is written as Target.from(current). Completed, Playing,
 * Buffering and Paused copy the previous state's progress via getProgressOrUnknown. Stopped and
 * Error discard the previous state entirely.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.model

import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.player.modern.model.ext.getProgressOrUnknown
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayerPlaybackState
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress

sealed interface AmaliaAudioPlayerPlaybackState : AmaliaPlayerPlaybackState {

    sealed interface Inactive : AmaliaAudioPlayerPlaybackState {

        /**
         * A plain class rather than a data class, so two Unstarted instances are never equal; the
         * same holds for Released and Stopped.
         */
        @Parcelize
        class Unstarted internal constructor() : Inactive {

            companion object

        }

        @Parcelize
        class Released internal constructor() : Inactive {

            companion object

        }

        @Parcelize
        class Stopped : Inactive {

            companion object {

                /**
                 * The previous state is ignored, so any progress it held is dropped.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState): Stopped = Stopped()

            }
        }

    }

    sealed interface Content : AmaliaAudioPlayerPlaybackState {

        @Parcelize
        data class Completed(
            override val progress: AmaliaProgress
        ) : Content, AmaliaAudioProgressState {

            companion object {

                /**
                 * Playing with progress p becomes Completed with the same p.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState): Completed =
                    Completed(
                        progress = other.getProgressOrUnknown()
                    )

            }
        }

        @Parcelize
        data class Error(
            val exception: AmaliaException
        ) : Content {

            companion object {

                /**
                 * Only error is kept; other is accepted for call symmetry but unused.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState, error: AmaliaException): Error =
                    Error(
                        exception = error
                    )

            }
        }

        @Parcelize
        data class Playing(
            override val progress: AmaliaProgress
        ) : Content, AmaliaAudioProgressState {

            companion object {

                fun from(other: AmaliaAudioPlayerPlaybackState): Playing =
                    Playing(
                        progress = other.getProgressOrUnknown()
                    )

            }
        }

        /**
         * With an internal constructor and no from factory, Seeking can only be built inside this
         * module, with an explicitly chosen progress.
         */
        @Parcelize
        data class Seeking internal constructor(
            override val progress: AmaliaProgress
        ) : Content, AmaliaAudioProgressState {

            companion object

        }

        @Parcelize
        data class Buffering(
            override val progress: AmaliaProgress
        ) : Content, AmaliaAudioProgressState {

            companion object {

                fun from(other: AmaliaAudioPlayerPlaybackState): Buffering =
                    Buffering(
                        progress = other.getProgressOrUnknown()
                    )

            }
        }

        @Parcelize
        data class Paused(
            override val progress: AmaliaProgress
        ) : Content, AmaliaAudioProgressState {

            companion object {

                /**
                 * Follows the same progress-carrying pattern as Playing.from and Buffering.from.
                 */
                fun from(other: AmaliaAudioPlayerPlaybackState): Paused =
                    Paused(
                        progress = other.getProgressOrUnknown()
                    )

            }
        }

    }

}
