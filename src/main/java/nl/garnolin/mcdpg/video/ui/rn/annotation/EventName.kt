/*
 * Tags a function with an event name, readable by reflection.
 */
package nl.garnolin.mcdpg.video.ui.rn.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
internal annotation class EventName(
    val name: String
)
