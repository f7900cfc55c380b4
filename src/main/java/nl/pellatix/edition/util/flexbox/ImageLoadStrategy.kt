/*
 * Routes image loading through a swappable strategy. Callers use the companion object, which
 * forwards every apply call to a private delegate. That delegate starts as Normal, which loads the
 * request into an idling-resource target bound to SafeIdlingResource.mainInstance.
 */
package nl.pellatix.edition.util.flexbox

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import nl.pellatix.common.utils.SafeIdlingResource

interface ImageLoadStrategy {
    fun apply(request: RequestBuilder<Drawable>, imageView: ImageView)
    companion object : ImageLoadStrategy {
        private var delegate: ImageLoadStrategy = Normal
        override fun apply(request: RequestBuilder<Drawable>, imageView: ImageView) {
            delegate.apply(request, imageView)
        }
    }

    private object Normal : ImageLoadStrategy {
        override fun apply(request: RequestBuilder<Drawable>, imageView: ImageView) {
            request.intoIdlingResourceTarget(SafeIdlingResource.mainInstance, imageView)
        }
    }
}
