/*
 * ViewHolder that is its own LifecycleOwner by delegating to a ViewHolderLifeCycleOwner built from
 * the parent owner's lifecycle; the adapter feeds attach changes in through
 * handleAttachStateChange.
 */
package nl.pellatix.edition.ui.view

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

open class LifeCycleAwareViewHolder(
	parentLifecycleOwner: LifecycleOwner,
	itemView: View,
	private val lifeCycleOwner: ViewHolderLifeCycleOwner = ViewHolderLifeCycleOwner(
		parentLifecycleOwner.lifecycle
	)
) : RecyclerView.ViewHolder(itemView), LifecycleOwner by lifeCycleOwner {

	fun handleAttachStateChange(attached: Boolean) {
		lifeCycleOwner.attached = attached
	}

}
