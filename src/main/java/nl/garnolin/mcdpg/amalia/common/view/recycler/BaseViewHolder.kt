/*
 * Holds a data-bound item view together with its context, its adapter and a click listener that
 * the adapter can assign.
 */
package nl.garnolin.mcdpg.amalia.common.view.recycler

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<Binding : ViewDataBinding>(
    val binding: Binding,
    private val context: Context,
    private val adapter: BaseRecyclerAdapter?
) : RecyclerView.ViewHolder(binding.root) {

    private var eventsListener: OnRecyclerClickListener? = null

    /**
     * Replaces any previous listener, and a null argument clears it.
     */
    fun setOnRecyclerClickListener(eventsListener: OnRecyclerClickListener?) {
        this.eventsListener = eventsListener
    }

}
