/*
 * Maps each interaction kind to the lowercase string sent to tracking.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.model

enum class EomInteractionType(val value: String) {
    CLICK("click"),
    SWIPE("swipe")
}
