/*
 * Turns null or empty strings into a fixed placeholder and passes others through.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.monitoring.extension

internal fun String?.orUnknown(): String {
    return if (this.isNullOrEmpty()) {
        "<Unknown>"
    } else {
        this
    }
}
