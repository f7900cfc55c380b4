/*
 * Two choices: no icon, or the video icon over the image.
 */
package nl.pellatix.edition.feature.component.model

/**
 * The icon drawn over a teaser's image.
 */
enum class OverlayIcon {
    None,
    Video,
}
