/*
 * Builds the polymorphic serializer for NativeAdModel.AbstractButton, covering its four
 * subclasses; each call to invoke creates a new serializer.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object NativeAdModelAbstractButtonCompanion1 :
    () -> KSerializer<NativeAdModel.AbstractButton> {
  /**
   * Subclasses and serializers are paired by position, so an added subclass needs its serializer
   * at the same index. Decoding rejects any type name not listed here.
   */
  override fun invoke(): KSerializer<NativeAdModel.AbstractButton> = SealedClassSerializer<NativeAdModel.AbstractButton>("be.pellatix.advertising.banner.xandr.model.NativeAdModel.AbstractButton", NativeAdModel.AbstractButton::class, arrayOf(NativeAdModel.Button::class, NativeAdModel.LeadformClose::class, NativeAdModel.LeadformGoToPage::class, NativeAdModel.LeadformSubmit::class), arrayOf(NativeAdModel.Button.serializer(), NativeAdModel.LeadformClose.serializer(), NativeAdModel.LeadformGoToPage.serializer(), NativeAdModel.LeadformSubmit.serializer()))
}
