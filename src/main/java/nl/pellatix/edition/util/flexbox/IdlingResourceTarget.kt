/*
 * Wraps Glide's ImageView target so that a test idling resource stays busy from load start until
 * the image is shown, fails or is cleared. The loading flag pairs every increment with exactly one
 * decrement, whatever order Glide's callbacks arrive in.
 */
package nl.pellatix.edition.util.flexbox

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

import nl.pellatix.common.utils.SafeIdlingResource

/**
 * Shows the image in [view] like Glide's own target, and keeps [idlingResource] busy while the
 * image loads.
 */
class IdlingResourceTarget(
    private val idlingResource: SafeIdlingResource,
    view: ImageView,
) : DrawableImageViewTarget(view) {

    /**
     * True between a counted start and its matching finish.
     */
    private var loading = false

    override fun onLoadStarted(placeholder: Drawable?) {
        // A second start without a finish in between is counted only once.
        if (!loading) {
            loading = true
            idlingResource.increment()
        }
        super.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Super runs first, so the image is already in the view when the resource can go idle.
        super.onResourceReady(resource, transition)
        finishLoading()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        finishLoading()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        finishLoading()
    }

    /**
     * Start, then ready, then cleared gives one increment and one decrement; the clear finds
     * loading false and does nothing.
     */
    private fun finishLoading() {
        if (loading) {
            loading = false
            idlingResource.decrement()
        }
    }
}
