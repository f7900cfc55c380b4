package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Generated
@Serializable
public sealed class NativeAdModel {

    /**
     * A carousel displaying a set of assets in a scrollable manner.
     * @param padding The outer padding of a carousel.
     */
    @Generated
    @SerialName("carousel")
    @Serializable
    public class Carousel(
        public val padding: Padding,
    ) : NativeAdModel() {

        /**
         * An indicator for the carousel. An indicator is a visual representation of the current position of the carousel.
         */
        @Generated
        @SerialName("indicator")
        @Serializable
        @JsonClassDiscriminator("style")
        public sealed class CarouselIndicator {

            /**
             * The position of the indicator in the carousel.
             */
            public abstract val position: String?

            /**
             * A progress bar indicator for the carousel.
             * @param position The position of the indicator in the carousel.
             * @param padding The padding of the indicator.
             * @param activeColor The color of the active part of the indicator.
             * @param inactiveColor The color of the inactive part of the indicator.
             * @param activeHeight The height of the active part of the indicator.
             * @param inactiveHeight The height of the inactive part of the indicator.
             * @param spacing The spacing between the active and inactive part of the indicator.
             */
            @SerialName("progress")
            @Serializable
            public data class Progress(
                override val position: String? = null,
                public val padding: Padding = Padding(),
                public val activeColor: Color = Color(),
                public val inactiveColor: Color = Color(),
                public val activeHeight: Int = 0,
                public val inactiveHeight: Int = 0,
                public val spacing: Int = 0,
            ) : CarouselIndicator()
        }
    }
}
