/*
 * Builds the polymorphic serializer for NativeAdModel.AbstractLabel, covering four label-like
 * subclasses, so label fields accept any of them.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object NativeAdModelAbstractLabelCompanion1 :
    () -> KSerializer<NativeAdModel.AbstractLabel> {
  /**
   * The first argument is the base type's serial name. The two arrays must stay aligned by index,
   * because each class is matched to the serializer at its position.
   */
  override fun invoke(): KSerializer<NativeAdModel.AbstractLabel> = SealedClassSerializer<NativeAdModel.AbstractLabel>("be.pellatix.advertising.banner.xandr.model.NativeAdModel.AbstractLabel", NativeAdModel.AbstractLabel::class, arrayOf(NativeAdModel.Label::class, NativeAdModel.RichLabel::class, NativeAdModel.ValidationLabel::class, NativeAdModel.VideoCountdown::class), arrayOf(NativeAdModel.Label.serializer(), NativeAdModel.RichLabel.serializer(), NativeAdModel.ValidationLabel.serializer(), NativeAdModel.VideoCountdown.serializer()))
}
