/*
 * Converts Source items to Destination; the list overload applies the single-item map to each
 * element in order.
 */
package nl.pellatix.common.utils

interface Mapper<Source, Destination> {

    fun map(item: Source): Destination

    fun map(items: List<Source>): List<Destination> = items.map { map(it) }
}
