/*
 * Holds Android font resource ids, one per text element of the video UI, checked by @FontRes.
 */
package nl.garnolin.mcdpg.amalia.video.ui

import androidx.annotation.FontRes

data class AmaliaVideoUiFonts(
    @FontRes val recommendationsFont: Int,
    @FontRes val durationFont: Int,
    @FontRes val volumeLabelFont: Int,
    @FontRes val liveIndicatorFont: Int,
    @FontRes val ziggoDurationFont: Int,
    @FontRes val errorMessageFont: Int,
    @FontRes val clickoutFont: Int,
)
