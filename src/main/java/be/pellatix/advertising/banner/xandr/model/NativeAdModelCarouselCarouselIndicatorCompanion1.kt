// The SealedClassSerializer constructor taking class annotations is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Supplies the serializer for Carousel.CarouselIndicator through a no-argument function, so each
 * call yields a fresh instance.
 */
internal object NativeAdModelCarouselCarouselIndicatorCompanion1 :
    () -> KSerializer<NativeAdModel.Carousel.CarouselIndicator> {
  /**
   * The JsonClassDiscriminator annotation makes JSON use a "style" key, not the default key, to
   * choose the subclass. Progress is currently the only option, so any other style value fails to
   * decode.
   */
  override fun invoke(): KSerializer<NativeAdModel.Carousel.CarouselIndicator> = SealedClassSerializer<NativeAdModel.Carousel.CarouselIndicator>("indicator", NativeAdModel.Carousel.CarouselIndicator::class, arrayOf(NativeAdModel.Carousel.CarouselIndicator.Progress::class), arrayOf(NativeAdModel.Carousel.CarouselIndicator.Progress.serializer()), arrayOf<Annotation>(JsonClassDiscriminator("style")))
}
