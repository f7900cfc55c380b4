/*
 * Holds the immutable display data for a review body block: nullable title and description with
 * their responsive styles, an integer rating, drawable resources for filled and empty stars, a
 * background variant and a color set. Equality, hashing and toString are written by hand over
 * every constructor property, so instances with equal fields compare equal the way a data class
 * would. The outer equals relies on the nested color class's own field-wise equality when it
 * compares colors. Colors left out at construction fall back to the file-private defaults at the
 * bottom, each a light and dark pair.
 */
package nl.pellatix.edition.article.model.body

import androidx.annotation.DrawableRes

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * blockId comes from BodyViewData, and rating is stored exactly as given, with no range check in
 * this class.
 */
public class ReviewViewData(
    override val blockId: String,
    public val backgroundStyle: BackgroundStyle,
    public val description: String?,
    public val descriptionStyle: ResponsiveTextStyle,
    public val isTitleUppercase: Boolean,
    public val rating: Int,
    public val title: String?,
    public val titleStyle: ResponsiveTextStyle,
    @param:DrawableRes public val ratingStarRes: Int,
    @param:DrawableRes public val ratingEmptyStarRes: Int,
    public val colors: ReviewColorViewData
) : BodyViewData() {

    /**
     * Sealed, so a when over the four variants can be exhaustive; each is a data object, so
     * comparison is by its single instance and toString prints its name.
     */
    public sealed class BackgroundStyle {
        public data object HetParool : BackgroundStyle()
        public data object Humo: BackgroundStyle()
        public data object Simple: BackgroundStyle()
        public data object DeMorgen: BackgroundStyle()
    }

    /**
     * Every argument has a default, so callers can pass only the colors they want to override.
     */
    public class ReviewColorViewData(
        public val backgroundColor: ViewDataColor = defaultReviewBackgroundColor,
        public val borderColor: ViewDataColor = defaultReviewBorderColor,
        public val starFilledColor: ViewDataColor = defaultReviewStarFilledColor,
        public val starOutlineColor: ViewDataColor = defaultReviewStarOutlineColor,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReviewColorViewData) return false

            if (backgroundColor != other.backgroundColor) return false
            if (borderColor != other.borderColor) return false
            if (starFilledColor != other.starFilledColor) return false
            if (starOutlineColor != other.starOutlineColor) return false

            return true
        }

        override fun hashCode(): Int {
            // Seeds with the first field and folds in each following one as 31 * result + hash, in
            // the same order as equals; Int multiplication wraps on overflow.
            var result = backgroundColor.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + starFilledColor.hashCode()
            result = 31 * result + starOutlineColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "ReviewColorViewData(backgroundColor=$backgroundColor, borderColor=$borderColor, " +
                "starFilledColor=$starFilledColor, starOutlineColor=$starOutlineColor)"
        }
    }

    /**
     * Compares all eleven properties; colors goes through ReviewColorViewData.equals, so two
     * separately built color sets with equal values still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewViewData) return false

        if (blockId != other.blockId) return false
        if (backgroundStyle != other.backgroundStyle) return false
        if (description != other.description) return false
        if (descriptionStyle != other.descriptionStyle) return false
        if (isTitleUppercase != other.isTitleUppercase) return false
        if (rating != other.rating) return false
        if (title != other.title) return false
        if (titleStyle != other.titleStyle) return false
        if (ratingStarRes != other.ratingStarRes) return false
        if (ratingEmptyStarRes != other.ratingEmptyStarRes) return false
        if (colors != other.colors) return false

        return true
    }

    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + backgroundStyle.hashCode()
        // A null description adds 0 instead of throwing, and title gets the same handling below.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + descriptionStyle.hashCode()
        result = 31 * result + isTitleUppercase.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + titleStyle.hashCode()
        result = 31 * result + ratingStarRes.hashCode()
        result = 31 * result + ratingEmptyStarRes.hashCode()
        result = 31 * result + colors.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewViewData(blockId=$blockId, backgroundStyle=$backgroundStyle, description=$description, " +
            "descriptionStyle=$descriptionStyle, isTitleUppercase=$isTitleUppercase, rating=$rating, " +
            "title=$title, titleStyle=$titleStyle, ratingStarRes=$ratingStarRes, " +
            "ratingEmptyStarRes=$ratingEmptyStarRes, colors=$colors)"
    }
}

/**
 * These are top-level and private to this file, yet the nested class defaults can use them; the
 * border default is neutral_600 in light mode but neutral_1000 in dark mode.
 */
private val defaultReviewBackgroundColor =
    RawColor(light = AppLightColors.neutral_100, dark = AppDarkColors.neutral_100)

private val defaultReviewBorderColor =
    RawColor(light = AppLightColors.neutral_600, dark = AppDarkColors.neutral_1000)

private val defaultReviewStarFilledColor =
    RawColor(light = AppLightColors.neutral_1000, dark = AppDarkColors.neutral_1000)

private val defaultReviewStarOutlineColor =
    RawColor(light = AppLightColors.neutral_600, dark = AppDarkColors.neutral_600)
