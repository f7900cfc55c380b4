/*
 * Extends a Glide drawable request so that it loads into an IdlingResourceTarget bound to the
 * given SafeIdlingResource and view. Before loading, it may add an optional scaling transformation
 * chosen from the view's scale type. It adds none when a transformation is already set, when
 * transformations are not allowed, or when the view has no scale type.
 */
package nl.pellatix.edition.util.flexbox

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.CENTER_INSIDE
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.ImageView.ScaleType.FIT_END
import android.widget.ImageView.ScaleType.FIT_START
import android.widget.ImageView.ScaleType.FIT_XY
import android.widget.ImageView.ScaleType.MATRIX
import com.bumptech.glide.RequestBuilder
import nl.pellatix.common.utils.SafeIdlingResource

/**
 * this will apply the needed scaling to the RequestBuilder to call into() with your new [IdlingResourceTarget]
 */
fun RequestBuilder<Drawable>.intoIdlingResourceTarget(
    idlingResource: SafeIdlingResource,
    view: ImageView
) {
    (if (isTransformationSet || !isTransformationAllowed || view.scaleType == null) {
        this
    } else {
        // The transformation goes on a clone, so the caller's builder is left unchanged. FIT_XY is
        // mapped to center-inside rather than to a stretch.
        when (view.scaleType) {
            CENTER_CROP -> clone().optionalCenterCrop()
            CENTER_INSIDE -> clone().optionalCenterInside()
            FIT_CENTER, FIT_START, FIT_END -> clone().optionalFitCenter()
            FIT_XY -> clone().optionalCenterInside()
            MATRIX ->
                // Do not change size to fit the view
                this
            else -> this
        }
    }).into(IdlingResourceTarget(idlingResource, view))
}
