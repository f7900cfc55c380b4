/*
 * Groups drawable resource ids for icons and logos into nested singleton objects, reached as
 * DpgIcons.rubriek and DpgIcons.logo. Those two getters return the nested objects themselves, so
 * callers can keep them as values. Every entry is a plain resource id Int, and turning it into an
 * image is left to the caller.
 */
package nl.pellatix.ui.icon

import androidx.annotation.DrawableRes
import nl.pellatix.edition.common.ui.R

public object DpgIcons {
    public val rubriek: RubriekIcons get() = RubriekIcons
    public val logo: LogoIcons get() = LogoIcons

    @DrawableRes
    public val bookmark_filled: Int = R.drawable.ic_bookmark_filled

    public object LogoIcons {
        @DrawableRes
        public val logoLargeDrawable: Int = R.drawable.logo_large

        @DrawableRes
        public val logoLargeDrawableAlt: Int = R.drawable.logo_large_alternative

        @DrawableRes
        public val logoPlaceholderSquareDrawable: Int = R.drawable.logo_placeholder_square

        @DrawableRes
        public val logoDpgAccount: Int = R.drawable.logo_dpg_account

        @DrawableRes
        public val logoDpgAccountNight: Int = R.drawable.logo_dpg_account_night
    }

    public object RubriekIcons {
        @DrawableRes
        public val puzzles: Int = R.drawable.ic_rubriek_puzzles

        @DrawableRes
        public val bookmarking: Int = R.drawable.ic_rubriek_bookmarking

        @DrawableRes
        public val edition: Int = R.drawable.ic_rubriek_edition

        @DrawableRes
        public val newsletter: Int = R.drawable.ic_rubriek_newsletter

        /**
         * Reuses the bookmarking drawable id instead of having a drawable of its own, so both
         * entries show the same icon.
         */
        @DrawableRes
        public val tv_gids: Int = bookmarking

        @DrawableRes
        public val video: Int = R.drawable.ic_rubriek_video

        @DrawableRes
        public val about_vk: Int = R.drawable.ic_rubriek_about_vk
    }
}
