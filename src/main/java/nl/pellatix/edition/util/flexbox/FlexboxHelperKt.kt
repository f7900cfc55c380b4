/*
 * Lets Glide requests end with intoViewWithStrategy, which hands the request and target view to
 * ImageLoadStrategy.
 */
@file:JvmName("FlexboxHelperKt")

package nl.pellatix.edition.util.flexbox

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

fun RequestBuilder<Drawable>.intoViewWithStrategy(view: ImageView) {
    ImageLoadStrategy.apply(this, view)
}
