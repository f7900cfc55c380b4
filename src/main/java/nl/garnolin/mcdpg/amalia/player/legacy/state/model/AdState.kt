/*
 * The ad phase as a sealed hierarchy: the subclasses differ only in their type name, and all share
 * the same mutable fields. A move to a new phase goes through that subclass's from, which creates
 * a new object and copies over playing, the event and the progress, so only the phase changes.
 * Equality is by class and fields, which lets StateMachine skip notifying when nothing changed.
 * clone gives a separate object of the same kind.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state.model

import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * Where the ad of a player is: none (Idle), being fetched, playing or paused (Ready), buffering,
 * done, or failed. Each state carries whether the ad plays, the last ad event and its progress.
 */
sealed class AdState : Emittable {
    open val type = "undefined"

    var playing: Boolean = false
    var adEvent: String? = null
    var progress: Progress = Progress(Progress.Type.Ad)

    /**
     * The Progress reference is shared between both states, not duplicated.
     */
    fun copy(from: AdState) {
        this.playing = from.playing
        this.adEvent = from.adEvent
        this.progress = from.progress
    }

    /**
     * Each branch builds a fresh object of the same subclass and then copies the fields in; Error
     * also keeps its message. Reassigning a field on the clone leaves the original untouched.
     */
    fun clone(): AdState {
        return when (this) {
            is Idle -> Idle()
            is Fetching -> Fetching()
            is Ready -> Ready()
            is Buffering -> Buffering()
            is Completed -> Completed()
            is Error -> Error(message)
        }.also { it.copy(this) }
    }

    override fun equals(other: Any?): Boolean {
        // States of different subclasses are never equal, even when all their fields match.
        if (javaClass != other?.javaClass) return false

        other as AdState

        if (playing != other.playing) return false
        if (adEvent != other.adEvent) return false
        if (progress != other.progress) return false
        // Error states must also carry the same message, so Error("a") and Error("b") differ even
        // when all other fields match. For the other subclasses both sides are null, so this check
        // passes.
        return (this as? Error)?.message == (other as? Error)?.message
    }

    override fun hashCode(): Int {
        // The type name stands in for the class, because equal states always share a class.
        // Leaving the message out still gives equal hashes for equal objects.
        var result = type.hashCode()
        result = 31 * result + playing.hashCode()
        result = 31 * result + (adEvent?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        return result
    }

    override fun toString(): String = "AdState(type='$type', playing=$playing, adEvent=$adEvent, progress=$progress)"

    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "type" to type,
            "playing" to playing,
            "adEvent" to adEvent,
            "progress" to progress.toMap()
        )
    }

    /**
     * Idle has no from; it always starts with the default fields.
     */
    class Idle : AdState() {
        override val type = "Idle"
    }

    class Fetching : AdState() {
        override val type = "Fetching"

        companion object {
            fun from(previousState: AdState) = Fetching().also { it.copy(previousState) }
        }
    }

    class Ready : AdState() {
        override val type = "Ready"

        companion object {
            fun from(previousState: AdState) = Ready().also { it.copy(previousState) }
        }
    }

    class Buffering : AdState() {
        override val type = "Buffering"

        companion object {
            fun from(previousState: AdState) = Buffering().also { it.copy(previousState) }
        }
    }

    class Completed : AdState() {
        override val type = "Completed"

        companion object {
            fun from(previousState: AdState) = Completed().also { it.copy(previousState) }
        }
    }

    class Error(val message: String) : AdState() {
        override val type = "Error"

        /**
         * The map of an error state also carries the message.
         */
        override fun toMap(): HashMap<String, Any?> = super.toMap().apply { put("message", message) }

        companion object {
            fun from(message: String, previousState: AdState) = Error(message).also { it.copy(previousState) }
        }
    }
}
