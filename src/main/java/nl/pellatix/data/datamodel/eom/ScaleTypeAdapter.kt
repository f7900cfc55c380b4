/*
 * Pairs the JSON strings fit, center_crop and center_inside with ImageView scale types for
 * TwoWayMapper.
 */
package nl.pellatix.data.datamodel.eom

import android.widget.ImageView

class ScaleTypeAdapter : TwoWayMapper<ImageView.ScaleType>(mapOf(
        "fit" to ImageView.ScaleType.FIT_XY,
        "center_crop" to ImageView.ScaleType.CENTER_CROP,
        "center_inside" to ImageView.ScaleType.CENTER_INSIDE
))
