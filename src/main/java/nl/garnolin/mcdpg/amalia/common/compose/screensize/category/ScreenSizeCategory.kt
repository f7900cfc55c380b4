/*
 * Four size buckets, smallest first, which ScreenSizeCategoryCalculator assigns from a dp value.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize.category

enum class ScreenSizeCategory {

    Small,

    Medium,

    Large,

    ExtraLarge,
}
