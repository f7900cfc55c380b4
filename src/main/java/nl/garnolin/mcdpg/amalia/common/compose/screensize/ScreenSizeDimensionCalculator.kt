/*
 * Declares an empty class with no constructor parameters or members.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize

class ScreenSizeDimensionCalculator
