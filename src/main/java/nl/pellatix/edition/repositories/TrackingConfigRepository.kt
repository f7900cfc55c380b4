/*
 * Declares three read-only tracking settings: an enabled switch and two init options.
 */
package nl.pellatix.edition.repositories

interface TrackingConfigRepository {
    val enabled: Boolean

    val initOptionClearCache: Boolean

    val initOptionShipped: Boolean
}
