package nl.pellatix.data.datamodel

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One page of a tablet edition section: its teaser grid and teasers as parsed from JSON (handed on
 * to the React Native grid as bundles), and how the page is drawn.
 */
@Parcelize
data class Page(
    val renderingDefinition: PageRenderingDefinition,
    val grid: List<@RawValue Any>?,
    val teasers: List<@RawValue Any>?,
) : Parcelable, Serializable
