/*
 * Compares an old and a new list of item wrappers for DiffUtil, so an adapter can dispatch only
 * the insertions, removals, moves and changes between the two lists.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import androidx.recyclerview.widget.DiffUtil
import nl.garnolin.mcdpg.amalia.common.view.recycler.wrapper.BaseItemWrapper

class BaseDiffCallback(
        private val oldData: List<BaseItemWrapper<*>>,
        private val newData: List<BaseItemWrapper<*>>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldData[oldPos]
        val new = newData[newPos]

        // Equal contentId marks the same logical item, even at a different position, so DiffUtil
        // can report a move.
        return old.contentId == new.contentId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]

        // DiffUtil asks this only for pairs already matched by contentId; a differing contentHash
        // makes it report a change that rebinds the row.
        return old.contentHash == new.contentHash
    }
}
