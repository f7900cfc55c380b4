/*
 * Copies each font resource ID from an AmaliaVideoUiFonts instance once, at construction, into
 * read-only properties, one per UI element.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.fonts

import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiFonts

internal class AmaliaVideoUiFontsProvider(fonts: AmaliaVideoUiFonts) {
    /**
     * The field use-site target places FontRes on each generated backing field, not on the getter.
     */
    @field:FontRes
    val recommendations = fonts.recommendationsFont

    @field:FontRes
    val duration = fonts.durationFont

    @field:FontRes
    val volumeLabel = fonts.volumeLabelFont

    @field:FontRes
    val liveIndicator = fonts.liveIndicatorFont

    @field:FontRes
    val ziggoDuration = fonts.ziggoDurationFont

    @field:FontRes
    val errorMessage = fonts.errorMessageFont

    @field:FontRes
    val clickout = fonts.clickoutFont
}
