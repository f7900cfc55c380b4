/*
 * Provides a lifecycle computed from the parent lifecycle and an attached flag. A change to either
 * input, and only an actual change, recomputes the state through mergeStates. The parent is
 * observed through a weakly held observer registered in the init block.
 */
package nl.pellatix.edition.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.ref.WeakReference

class ViewHolderLifeCycleOwner(private val parentLifecycle: Lifecycle) : LifecycleOwner {

	var attached = false
		set(value) {
			if (field != value) {
				field = value
				mergeStates()
			}
		}
	/**
	 * Declared before parentState and the init block, so it is initialized before any setter can
	 * call mergeStates.
	 */
	private val internalLifeCycle = LifecycleRegistry(this)
	/**
	 * Because this starts equal to the parent's state, the events LifecycleRegistry replays to the
	 * new observer leave it unchanged, so the internal lifecycle stays INITIALIZED until attached
	 * changes or the parent moves.
	 */
	private var parentState = parentLifecycle.currentState
		set(value) {
			if (field != value) {
				field = value
				mergeStates()
			}
		}
	private val parentObserver: LifecycleObserver = weakParentObserver(WeakReference(this))

	private companion object {
		// Holds the owner weakly, so a discarded holder can be collected; the observer then unregisters itself.
		fun weakParentObserver(ref: WeakReference<ViewHolderLifeCycleOwner>): LifecycleObserver =
			object : LifecycleEventObserver {
				override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
					val owner = ref.get()
					if (owner == null) {
						source.lifecycle.removeObserver(this)
					} else {
						owner.parentState = source.lifecycle.currentState
					}
				}
			}
	}

	init {
		parentLifecycle.addObserver(parentObserver)
	}

	// While detached the state is capped at CREATED
	private fun mergeStates() {
		// For example, a RESUMED parent gives CREATED while detached and RESUMED while attached; a
		// DESTROYED or INITIALIZED parent is passed through regardless of attachment.
		internalLifeCycle.currentState =
			if (attached || !parentState.isAtLeast(Lifecycle.State.CREATED)) {
				parentState
			} else {
				Lifecycle.State.CREATED
			}
	}

	/**
	 * Observers registered on the holder see this merged lifecycle, not the parent's.
	 */
	override val lifecycle: Lifecycle get() = internalLifeCycle
}
