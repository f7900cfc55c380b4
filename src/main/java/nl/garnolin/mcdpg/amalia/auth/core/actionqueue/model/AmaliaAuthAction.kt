/*
 * The closed set of actions that travel, parcelled inside an AmaliaAuthActionQueue, from the auth
 * gate to AmaliaLaunchIntentsActivity, whose run method branches on each subclass. Every subclass
 * is @Parcelize, so the whole queue fits in one intent extra.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent

/**
 * An action that runs once the auth gate allows the content.
 */
public sealed class AmaliaAuthAction : Parcelable {

    /**
     * Resolves the podcast episode and starts playing it.
     */
    @Parcelize
    public data class PlayPodcast(val audioPlayable: PodcastIntent) : AmaliaAuthAction()

    /**
     * Starts playing the radio stream.
     */
    @Parcelize
    internal data class PlayRadio(val audioPlayable: AmaliaAudioPlayable) : AmaliaAuthAction()

    /**
     * Starts [intent] as a component of [type].
     */
    @Parcelize
    public data class StartIntent(val type: Type, val intent: Intent) : AmaliaAuthAction() {
        /**
         * Tells run how to start the intent; Activity is the only kind there is.
         */
        public enum class Type {
            Activity,
        }
    }
}
