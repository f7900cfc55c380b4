/*
 * Holds an image background's source, optional storage path and scale type, serialized through the
 * generated SlimBackgroundJsonAdapter.
 */
package nl.pellatix.data.datamodel.eom

import android.widget.ImageView
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlimBackground(
    override val source: String,
    override val storagePath: String? = null,
    @JsonScaleType val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : FlexBackground
