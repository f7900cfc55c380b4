/*
 * Names image scaling modes and maps each one to an Android ImageView.ScaleType.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.widget.ImageView

enum class ScaleType {
    center, fill, fit, stretch;
    /**
     * fill crops to cover the view, and stretch ignores the aspect ratio.
     */
    fun toImageViewScaleType() = when(this) {
        center -> ImageView.ScaleType.CENTER
        fill -> ImageView.ScaleType.CENTER_CROP
        fit -> ImageView.ScaleType.FIT_CENTER
        stretch -> ImageView.ScaleType.FIT_XY
    }
}
