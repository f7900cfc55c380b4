package nl.garnolin.mcdpg.amalia.common.view.recycler

/**
 * Set on a [BaseRecyclerAdapter] to be asked for more items while the list scrolls.
 */
interface OnLoadMoreListener
