package nl.pellatix.data.datamodel.eom

import android.widget.ImageView

import com.squareup.moshi.JsonClass

/**
 * Block with a background image.
 * @property source String The background image name.
 * @property storagePath String The background image path in storage. Optional.
 * @property scaleType ScaleType The image scaleType, see [ImageView.ScaleType]. If not provided CENTER_CROP will be used.
 */
@JsonClass(generateAdapter = true)
data class EditionBackground(
  override val source: String,
  override val storagePath: String? = null,
  @JsonScaleType val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
): FlexBackground
