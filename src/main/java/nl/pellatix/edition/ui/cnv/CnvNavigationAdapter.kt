/*
 * Feeds a list of CNV navigation items that starts with an empty spacer row. Callers give it the
 * items with setData, then mark the highlighted item with setSelectedItem, which redraws every
 * row. Each real row gets the shared click callback and its item index, which is its position
 * minus one because of the spacer.
 */
package nl.pellatix.edition.ui.cnv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import nl.pellatix.domain.cnv.pdf.data.enity.CnvNavigationItem
import nl.pellatix.edition.databinding.ListItemCnvNavigationBinding
import nl.pellatix.edition.ui.view.LifeCycleAwareAdapter
import nl.pellatix.edition.ui.view.LifeCycleAwareViewHolder

class CnvNavigationAdapter(
        private val lifeCycleOwner: LifecycleOwner,
        private val itemClickedCallback: CnvNavigationItemCallback
) : LifeCycleAwareAdapter<LifeCycleAwareViewHolder>() {

    /**
     * Must be set through setData before the list is measured, because getItemCount and
     * onBindViewHolder dereference it with !!.
     */
    private var cnvNavigationItems: List<CnvNavigationItem>? = null

    /**
     * Item index handed to every row on bind; the starting value -1 matches no row index.
     */
    private var selectedItem: Int = -1

    /**
     * Only stores the list and does not notify, so rows refresh on the next setSelectedItem call
     * or some other notify.
     */
    @UiThread
    fun setData(data: List<CnvNavigationItem>) {
        cnvNavigationItems = data
    }

    @UiThread
    fun setSelectedItem(item: Int) {
        selectedItem = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeCycleAwareViewHolder {
        return if (viewType == TYPE_ITEM_EMPTY) {
            // Empty spacer view at the top of the list.
            CnvNavigationEmptyViewHolder(lifeCycleOwner, View(parent.context))
        } else {
            val binding = ListItemCnvNavigationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )

            CnvNavigationViewHolder(lifeCycleOwner, binding).also {
                binding.callback = itemClickedCallback
            }
        }
    }

    /**
     * One extra row for the spacer at position 0, so three items give a count of 4.
     */
    override fun getItemCount(): Int = cnvNavigationItems!!.size + 1

    override fun onBindViewHolder(holder: LifeCycleAwareViewHolder, position: Int) {

        if (holder is CnvNavigationViewHolder) {
            // Adapter positions run one ahead of list indices: position 3 binds item 2.
            val item = cnvNavigationItems!![position - 1]
            holder.bind(item, position - 1, selectedItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_ITEM_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    companion object {
        private const val TYPE_ITEM = 1

        private const val TYPE_ITEM_EMPTY = 2
    }

}
