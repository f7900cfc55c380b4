/*
 * Maps placement names to parcelable Position subclasses so each keeps its string name across
 * parcels; fromName turns a name into a fresh instance and falls back to Unknown for any unmatched
 * string.
 */
package com.pellatix.temptationsdk.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Position(val name: String) : Parcelable {
    companion object {
        const val ARTICLE_TOP = "ARTICLE_TOP"
        const val PAGE_BOTTOM = "PAGE_BOTTOM"
        const val ARTICLE_BOTTOM = "ARTICLE_BOTTOM"
        const val ARTICLE_INLINE = "ARTICLE_INLINE"
        const val OVERLAY = "OVERLAY"
        const val POPUP = "POPUP"
        const val TOAST = "TOAST"
        const val VIDEO_INLINE = "VIDEO_INLINE"
        const val NO_POSITION = "NO_POSITION"
        const val FULLSCREEN = "FULLSCREEN"
        const val PAGE_TOP = "PAGE_TOP"

        /**
         * Matching is exact and case-sensitive, so "article_top" becomes Unknown("article_top").
         * Each call builds a new object, and these plain classes compare by reference, so compare
         * positions by name.
         */
        fun fromName(name: String): Position {
            return when (name) {
                ARTICLE_TOP -> ArticleTop()
                PAGE_BOTTOM -> PageBottom()
                ARTICLE_BOTTOM -> ArticleBottom()
                ARTICLE_INLINE -> ArticleInline()
                OVERLAY -> Overlay()
                POPUP -> Popup()
                TOAST -> Toast()
                VIDEO_INLINE -> VideoInline()
                NO_POSITION -> NoPosition()
                FULLSCREEN -> FullScreen()
                PAGE_TOP -> PageTop()
                else -> Unknown(name)
            }
        }
    }
    @Parcelize class ArticleTop : Position(ARTICLE_TOP)
    @Parcelize class ArticleBottom : Position(ARTICLE_BOTTOM)
    @Parcelize class NoPosition : Position(NO_POSITION)
    @Parcelize class VideoInline : Position(VIDEO_INLINE)
    @Parcelize class ArticleInline : Position(ARTICLE_INLINE)
    @Parcelize class PageTop : Position(PAGE_TOP)
    @Parcelize class PageBottom : Position(PAGE_BOTTOM)
    @Parcelize class FullScreen : Position(FULLSCREEN)
    @Parcelize class Popup : Position(POPUP)
    @Parcelize class Overlay : Position(OVERLAY)
    @Parcelize class Toast : Position(TOAST)
    /**
     * The raw string becomes name as well as value, so fromName(position.name) gives back the same
     * string for unrecognised names too.
     */
    @Parcelize class Unknown(val value: String) : Position(value)
}
