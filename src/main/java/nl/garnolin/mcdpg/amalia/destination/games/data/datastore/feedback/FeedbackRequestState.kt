package nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback

/**
 * State of the feedback request flow.
 */
public enum class FeedbackRequestState {
    /**
     * No feedback request is pending.
     */
    Idle,

    /**
     * The user should be presented with the flow.
     */
    ShouldShow,

    /**
     * The user has been presented with the flow and should no longer be presented.
     */
    Shown,
}
