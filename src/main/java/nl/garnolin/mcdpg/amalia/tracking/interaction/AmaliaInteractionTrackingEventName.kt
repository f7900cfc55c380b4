package nl.garnolin.mcdpg.amalia.tracking.interaction

/**
 * Wrapper for an analytics event name
 */
@JvmInline
value class AmaliaInteractionTrackingEventName(val value: String)
