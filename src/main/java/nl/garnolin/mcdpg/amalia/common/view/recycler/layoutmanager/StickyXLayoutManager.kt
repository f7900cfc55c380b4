package nl.garnolin.mcdpg.amalia.common.view.recycler.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list layout of a [nl.garnolin.mcdpg.amalia.common.view.recycler.BaseRecyclerAdapter] with sticky headers enabled.
 */
class StickyXLayoutManager(
    context: Context,
    private val headerHandler: StickyHeaderHandler
) : LinearLayoutManager(context)
