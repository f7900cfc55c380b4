/*
 * Declares an empty interface that adds no members of its own.
 */
package nl.garnolin.mcdpg.amalia.common.compose.player

interface AmaliaPlayButtonState
