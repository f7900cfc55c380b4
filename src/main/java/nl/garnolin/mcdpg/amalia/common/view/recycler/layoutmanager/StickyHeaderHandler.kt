/*
 * A fun interface, so a lambda returning the adapter's item list can implement it.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager

import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

/**
 * Gives the sticky layout managers the adapter's current items.
 */
fun interface StickyHeaderHandler {
    fun getAdapterData(): List<BaseItemWrapper<*>>
}
