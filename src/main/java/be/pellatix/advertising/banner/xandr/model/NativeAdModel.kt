package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * NativeAdModel
 *
 * Sealed class for the elements that can be included in a native ad.
 * Every element contains a [padding], optional [weight] property and optionally a [borderColor] and [borderWidth]
 *
 * @property padding Padding: Determines amount of padding around the component.
 * @property weight Float?: Determines the weight of the element in the parent container/row.
 * @property cornerRadius Float: Amount of rounded corners around an element.
 * @property borderColor Color: Color of the border around the element.
 * @property borderWidth Float
 */
@Generated
@Serializable
sealed class NativeAdModel {

    /**
     * The amount of space around the layout.
     */
    abstract val padding: Padding

    /**
     * The <b>weight</b> a view is supposed to take up within a [Row] or [Column]
     * view.
     *
     * If the weight is null, it is not applied.
     *
     * If the weight is not null, the size attribute will only be applied on the
     * direction perpendicular to the direction of the layout (i.e for [Column], it
     * will be applied to the horizontal axis, and to the vertical axis for [Row]).
     */
    abstract val weight: Float?

    /**
     * The <b>corner radius</b> to apply to the background and border.
     *
     * If 0 or negative, no corner radius is applied.
     */
    abstract val cornerRadius: Float

    /**
     * The <b>color</b> of the border.
     */
    abstract val borderColor: Color

    /**
     * The <b>width</b> of the border. If negative, border not drawn.
     */
    abstract val borderWidth: Float

    @Generated
    @Serializable
    sealed class AbstractButton : NativeAdModel() {
        abstract val size: Size?
        abstract val backgroundColor: Color
        abstract val label: Label
    }

    // Declaration order defines the serial element order.
    @Generated
    @Serializable
    sealed class AbstractLabel : NativeAdModel() {
        override val padding: Padding = Padding()
        override val weight: Float? = null
        override val cornerRadius: Float = 0F
        override val borderColor: Color = Color()
        override val borderWidth: Float = 0F
        val textFormatAndroid: String = "%s"
        val textSize: Float = 18F
        val textColor: Color = Color()
        val textFont: String? = null
        val textFontWeight: Int? = null
        val backgroundColor: Color = Color()
        val innerPadding: Padding = Padding()
        val maxLines: Int = Int.MAX_VALUE
        val height: Int? = null
        val lineHeight: Float? = null
        val shadow: Shadow? = null
        val minimumTextSize: Float? = null
        val valueType: String = "none"
        private val minimumScaleFactor: Float = 0F
        val uppercase: Boolean = false
    }

    @Generated
    @Serializable
    @SerialName("box")
    data class Box(
        @SerialName("padding")
        override val padding: Padding = Padding(),
        @SerialName("weight")
        override val weight: Float? = null,
        @SerialName("cornerRadius")
        override val cornerRadius: Float = 0f,
        @SerialName("borderColor")
        override val borderColor: Color = Color(),
        @SerialName("borderWidth")
        override val borderWidth: Float = 0f,
        @SerialName("backgroundColor")
        val backgroundColor: Color = Color(),
        @SerialName("height")
        val height: Int? = null,
        @SerialName("width")
        val width: Int? = null,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName("button")
    class Button(

        override val padding: Padding = Padding(),

        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,

        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,

        override val backgroundColor: Color = Color(),

        override val label: Label,
        override val size: Size? = null,
        val valueType: String = "none"
    ) : AbstractButton()

    /**
     * A carousel displaying a set of assets in a scrollable manner.
     * @param padding The outer padding of a carousel.
     */
    @Generated
    @Serializable
    @SerialName("carousel")
    data class Carousel(
        override val padding: Padding = Padding(),

        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,

        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,

        val pageWidth: Int = 0,
        val pageSpacing: Int = 0,
        val sidePadding: Int = 0,

        private val backgroundColor: Color = Color(),
        val indicator: CarouselIndicator? = null,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel() {

        /**
         * An indicator for the carousel. An indicator is a visual representation of the current position of the carousel.
         */
        @Generated
        @SerialName("indicator")
        @Serializable
        @JsonClassDiscriminator("style")
        sealed class CarouselIndicator {

            /**
             * The position of the indicator in the carousel.
             */
            abstract val position: String?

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
            data class Progress(
                override val position: String? = null,
                val padding: Padding = Padding(),
                val activeColor: Color = Color(),
                val inactiveColor: Color = Color(),
                val activeHeight: Int = 0,
                val inactiveHeight: Int = 0,
                val spacing: Int = 0,
            ) : CarouselIndicator()
        }
    }

    @Generated
    @SerialName("column")
    @Serializable
    data class Column(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,

        val backgroundColor: Color = Color(),
        val height: Int? = null,
        val width: Int? = null,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

    @Serializable
    @SerialName("dsa")
    @Generated
    data class DSA(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        @SerialName("view")
        val nativeAdModel: NativeAdModel
    ) : NativeAdModel()

    // Style model with every property optional; unset properties fall back to these defaults.
    @Generated
    @Serializable
    data class Default(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f
    ) : NativeAdModel()

    /**
     * This type represents the top part of the Native Ad.
     * It holds a label and the colour of the line drawn with it.
     * */
    @Generated
    @Serializable
    @SerialName("header")
    data class HeaderText(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0F,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0F,
        val label: Label,
        val lineColor: Color = Color(),
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName("image")
    data class Image(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val contentMode: ContentMode = ContentMode.fit,
        val valueType: String = "none",
        val backgroundColor: Color = Color(),
        val size: Size? = null,
        val assetRefAndroid: String? = null
    ) : NativeAdModel()

    /**
     * Text label, serialized under the type name "label". All of its properties come from [AbstractLabel].
     */
    @Generated
    @SerialName("label")
    @Serializable
    class Label : AbstractLabel()

    @Generated
    @Serializable
    @SerialName(value = "leadform")
    data class Leadform(
        @SerialName(value = "padding")
        override val padding: Padding = Padding(),

        @SerialName(value = "weight")
        override val weight: Float? = null,

        @SerialName(value = "cornerRadius")
        override val cornerRadius: Float = 0f,

        @SerialName(value = "borderColor")
        override val borderColor: Color = Color(),

        @SerialName(value = "borderWidth")
        override val borderWidth: Float = 0f,

        @SerialName(value = "backgroundColor")
        val backgroundColor: Color = Color(),

        @SerialName(value = "pages")
        val nativeAdModels: List<NativeAdModel>
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName(value = "leadformCheckbox")
    data class LeadformCheckbox(
        @SerialName(value = "padding")
        override val padding: Padding = Padding(),

        @SerialName(value = "weight")
        override val weight: Float? = null,

        @SerialName(value = "cornerRadius")
        override val cornerRadius: Float = 0f,

        @SerialName(value = "borderColor")
        override val borderColor: Color = Color(),

        @SerialName(value = "borderWidth")
        override val borderWidth: Float = 0f,

        @SerialName(value = "default")
        val default: Boolean = false,

        @SerialName(value = "fieldName")
        val fieldName: String,

        @SerialName(value = "validation")
        val validation: Validation? = null,

        @SerialName(value = "onError")
        val onError: OnError? = null
    ) : NativeAdModel() {

        @Serializable
        @Generated
        data class Validation(
            val id: String,
            val required: Boolean = false,
            val messageRequired: String? = null,
        )

        @Serializable
        @Generated
        data class OnError(
            val borderColor: Color
        )
    }

    /**
     * A button to be used to replace the generic button representing a Leadform close element as provided by Xandr.
     */
    @Generated
    @Serializable
    @SerialName("leadformClose")
    data class LeadformClose(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null
    ) : AbstractButton()

    // Lead form button that navigates to the given page.
    @Serializable
    @SerialName("leadformGoToPage")
    @Generated
    data class LeadformGoToPage(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
        val pageNumber: Int = 0,
    ): AbstractButton()

    /**
     * Text fields
     */
    @Serializable
    @SerialName("leadformInput")
    @Generated
    data class LeadformInput(
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,

        /**
         * Text size
         */
        val textSize: Float = 14f,

        /**
         * Text color
         */
        val textColor: Color,

        /**
         * Font family
         */
        val textFont: String? = null,

        /**
         * Font weight
         */
        val textFontWeight: Int? = null,

        /**
         * Background color
         */
        val backgroundColor: Color = Color(),

        /**
         * Padding
         */
        override val padding: Padding = Padding(),

        /**
         * Inner padding
         */
        val innerPadding: Padding = Padding(),

        /**
         * Optional size
         */
        val size: Size? = null,

        /**
         * Placeholder text
         */
        val placeholder: String = "",

        val inputType: InputType = InputType.TEXT,

        val fieldName: String,

        /**
         * Number of visible lines in the text field
         */
        val lineCount: Int = 1,

        val validation: Validation? = null,
        val onError: OnError? = null,
    ): NativeAdModel() {

        @Serializable
        @Generated
        data class Validation(
            val id: String,
            val regex: String? = null,
            val required: Boolean = false,
            val messageRequired: String? = null,
            val messageValidation: String? = null,
        )

        // Colours applied to the input while it shows a validation error.
        @Generated
        @Serializable
        data class OnError(
            val color: Color? = null,
            val borderColor: Color? = null,
        )
    }

    /**
     * Submit Button in LeadForm Model.
     *
     * @property validation Validation object.
     */
    @Generated
    @Serializable
    @SerialName("leadformSubmit")
    data class LeadformSubmit(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        override val backgroundColor: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
        val pageNumber: Int = -1,
        val validation: Validation? = null,
    ) : AbstractButton() {
        /**
         * Validation
         *
         * @property id A validation message id.
         * @property messageValidation Error validation message.
         */
        @Generated
        @Serializable
        data class Validation(
            val id: String,
            val messageValidation: String? = null,
        )
    }

    // MARK: - Line

    @Generated
    @Serializable
    @SerialName("line")
    data class Line(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val lineColor: Color,
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName("linearGradient")
    data class LinearGradient(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val start: Point? = null,
        val stop: Point? = null,
        val colorStops: List<ColorStop> = emptyList(),
    ) : NativeAdModel()

    // All serialized fields of the rich label are inherited from AbstractLabel.
    @Generated
    @Serializable
    @SerialName("richLabel")
    class RichLabel : AbstractLabel()

    /**
     * <p>A row container, with a horizontal layout.</p>
     *
     * <p>The direction depends on the current layout direction.</p>
     */
    @Generated
    @Serializable
    @SerialName("row")
    data class Row(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),

        /**
         * An absolute <b>height</b> to apply to this view.
         *
         * If not null, takes precedence over [weight] (only for the Column axis).
         *
         * When left null, inferred from the parent (if defined there) or from child View contents.
         */
        val height: Int? = null,

        /**
         * An absolute <b>width</b> to apply to this view.
         *
         * If not null, takes precedence over [weight] (only for the Row axis).
         *
         * When left null, inferred from the parent (if defined there) or from child View contents.
         */
        val width: Int? = null,

        val alignment: VerticalAlignment = VerticalAlignment.center,

        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>
    ): NativeAdModel() {
        companion object;
    }

    // Spacer ad element; only its padding takes part in equality, hashing and toString.
    @Generated
    @SerialName("spacer")
    @Serializable
    data class Space(
        override val padding: Padding = Padding(),
    ) : NativeAdModel() {
        override var weight: Float? = null
            private set
        override var cornerRadius: Float = 0f
            private set
        override val borderColor: Color = Color()
        override var borderWidth: Float = 0f
            private set
        val backgroundColor: Color = Color()
    }

    @Serializable
    @SerialName("validationLabel")
    data class ValidationLabel(
        val errorId: String
    ) : AbstractLabel()

    /**
     * Represents a video ad layout.
     */
    @Generated
    @Serializable
    @SerialName("video")
    data class Video(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0.0F,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0.0F,
    ) : NativeAdModel()

    // Label that counts down the remaining video time; serialized as "videoTimer".
    @Serializable
    @SerialName("videoTimer")
    data class VideoCountdown(
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList(),
    ) : AbstractLabel()

    @Generated
    @SerialName("videoMute")
    @Serializable
    data class VideoMute(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList(),
        val muteIcon: String? = null,
        val unmuteIcon: String? = null,
    ) : NativeAdModel()

    @Generated
    @Serializable
    @SerialName("videoPlayPause")
    data class VideoPlayPause(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList(),
        val playIcon: String? = null,
        val pauseIcon: String? = null
    ) : NativeAdModel()
}
