/*
 * Holds one teaser row and forwards clicks on the whole item view to the callbacks with whichever
 * teaser was last set.
 */
package nl.pellatix.edition.ui.eom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.ui.eom.SlimEditionCallbacks

class TeaserViewHolder(
    itemView: View,
    callbacks: SlimEditionCallbacks,
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            // A click is ignored while no teaser has been set or after it has been set to null.
            teaser?.let { callbacks.onTeaserSelected(it) }
        }
    }

    private var teaser: SlimTeaser? = null

    fun setTeaser(teaser: SlimTeaser?) {
        this.teaser = teaser
    }
}
