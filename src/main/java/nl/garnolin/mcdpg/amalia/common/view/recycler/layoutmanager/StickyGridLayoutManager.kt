package nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid layout of a [nl.garnolin.mcdpg.amalia.common.view.recycler.BaseRecyclerAdapter] with sticky headers enabled.
 */
class StickyGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val headerHandler: StickyHeaderHandler
) : GridLayoutManager(context, spanCount)
