/*
 * Builds the serializer for the whole NativeAdModel sealed hierarchy by listing every concrete
 * subclass with its own serializer. Encoding writes the subclass's serial name beside its fields.
 * Decoding reads that name back and hands the rest of the object to the matching serializer. The
 * button and label serializers in this package cover subsets of this list.
 */
package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Implementing a no-argument function type lets the object act as a serializer factory. Each
 * invoke call builds a new SealedClassSerializer rather than reusing one.
 */
internal object NativeAdModelCompanion1 : () -> KSerializer<NativeAdModel> {
  /**
   * The 25 classes and 25 serializers pair by index, so adding or reordering a subclass means
   * editing both arrays at the same position. The first eight entries repeat the AbstractButton
   * and AbstractLabel subclasses in their order, so those values also round-trip as a plain
   * NativeAdModel. Any subclass missing here fails both encoding and decoding.
   */
  override fun invoke(): KSerializer<NativeAdModel> = SealedClassSerializer<NativeAdModel>("be.pellatix.advertising.banner.xandr.model.NativeAdModel", NativeAdModel::class, arrayOf(NativeAdModel.Button::class, NativeAdModel.LeadformClose::class, NativeAdModel.LeadformGoToPage::class, NativeAdModel.LeadformSubmit::class, NativeAdModel.Label::class, NativeAdModel.RichLabel::class, NativeAdModel.ValidationLabel::class, NativeAdModel.VideoCountdown::class, NativeAdModel.Box::class, NativeAdModel.Carousel::class, NativeAdModel.Column::class, NativeAdModel.DSA::class, NativeAdModel.Default::class, NativeAdModel.HeaderText::class, NativeAdModel.Image::class, NativeAdModel.Leadform::class, NativeAdModel.LeadformCheckbox::class, NativeAdModel.LeadformInput::class, NativeAdModel.Line::class, NativeAdModel.LinearGradient::class, NativeAdModel.Row::class, NativeAdModel.Space::class, NativeAdModel.Video::class, NativeAdModel.VideoMute::class, NativeAdModel.VideoPlayPause::class), arrayOf(NativeAdModel.Button.serializer(), NativeAdModel.LeadformClose.serializer(), NativeAdModel.LeadformGoToPage.serializer(), NativeAdModel.LeadformSubmit.serializer(), NativeAdModel.Label.serializer(), NativeAdModel.RichLabel.serializer(), NativeAdModel.ValidationLabel.serializer(), NativeAdModel.VideoCountdown.serializer(), NativeAdModel.Box.serializer(), NativeAdModel.Carousel.serializer(), NativeAdModel.Column.serializer(), NativeAdModel.DSA.serializer(), NativeAdModel.Default.serializer(), NativeAdModel.HeaderText.serializer(), NativeAdModel.Image.serializer(), NativeAdModel.Leadform.serializer(), NativeAdModel.LeadformCheckbox.serializer(), NativeAdModel.LeadformInput.serializer(), NativeAdModel.Line.serializer(), NativeAdModel.LinearGradient.serializer(), NativeAdModel.Row.serializer(), NativeAdModel.Space.serializer(), NativeAdModel.Video.serializer(), NativeAdModel.VideoMute.serializer(), NativeAdModel.VideoPlayPause.serializer()))
}
