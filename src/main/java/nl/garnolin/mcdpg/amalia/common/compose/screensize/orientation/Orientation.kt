/*
 * Enumerates the two screen orientations, with Portrait at ordinal 0 and Landscape at ordinal 1.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize.orientation

enum class Orientation {

    Portrait,

    Landscape,
}
