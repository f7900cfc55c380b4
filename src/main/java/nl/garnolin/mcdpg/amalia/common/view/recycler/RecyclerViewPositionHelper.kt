/*
 * Built only through createHelper, and each call reads recyclerView.layoutManager afresh. A
 * missing layout manager, or one that is not a LinearLayoutManager, gives
 * RecyclerView.NO_POSITION. GridLayoutManager is a LinearLayoutManager subclass, so it is handled.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reads visible positions from the layout manager the recycler view has at the time of the call.
 */
class RecyclerViewPositionHelper private constructor(private val recyclerView: RecyclerView) {

    /**
     * The adapter position of the last visible item, or -1 when there is none.
     */
    fun findLastVisibleItemPosition(): Int =
        (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

    companion object {
        fun createHelper(recyclerView: RecyclerView) = RecyclerViewPositionHelper(recyclerView)
    }
}
