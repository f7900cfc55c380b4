/*
 * Native audio stream view that reuses the episode view, handing it the stream's id and then
 * forcing the fixed-height relayout.
 */
package be.pellatix.podcast.reactnative.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import be.pellatix.podcast.reactnative.properties.AudioStreamProperties

@SuppressLint("ViewConstructor")
open class MCDPGRNAudioStreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : MCDPGRNPodcastEpisodeView(context, attrs, defStyleAttr) {

    /**
     * The id here is the stream URL, because fromReadableMap copies url into id.
     */
    fun setAudioStreamProperties(props: AudioStreamProperties) {
        setMcId(props.id)
        relayoutView()
    }
}
