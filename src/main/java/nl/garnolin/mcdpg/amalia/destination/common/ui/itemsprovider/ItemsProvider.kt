package nl.garnolin.mcdpg.amalia.destination.common.ui.itemsprovider

/**
 * A simple interface that can provide items
 *
 * @param T the type of items that this provider is providing.
 */
interface ItemsProvider<T> {
    /**
     * A snapshot of the current state of the items provider
     */
    interface State
}
