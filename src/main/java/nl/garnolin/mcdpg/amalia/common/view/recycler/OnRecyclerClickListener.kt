package nl.garnolin.mcdpg.amalia.common.view.recycler

/**
 * A click listener that the [BaseRecyclerAdapter] hands to each of its view holders.
 */
interface OnRecyclerClickListener
