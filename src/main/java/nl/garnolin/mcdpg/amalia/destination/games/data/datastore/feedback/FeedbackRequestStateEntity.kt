/*
 * Fixed integers persisted for each feedback request state; existing stored data depends on them.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback

enum class FeedbackRequestStateEntity(
    val value: Int,
) {
    Idle(value = 0),
    ShouldShow(value = 1),
    Shown(value = 2),
}
