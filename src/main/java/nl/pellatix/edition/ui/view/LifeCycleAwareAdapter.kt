/*
 * RecyclerView adapter base that tells each LifeCycleAwareViewHolder when its view is attached to
 * or detached from the window.
 */
package nl.pellatix.edition.ui.view

import androidx.recyclerview.widget.RecyclerView

abstract class LifeCycleAwareAdapter<VH : LifeCycleAwareViewHolder> : RecyclerView.Adapter<VH>() {

	override fun onViewAttachedToWindow(holder: VH) {
		super.onViewAttachedToWindow(holder)
		holder.handleAttachStateChange(true)
	}

	override fun onViewDetachedFromWindow(holder: VH) {
		super.onViewDetachedFromWindow(holder)
		holder.handleAttachStateChange(false)
	}
}
