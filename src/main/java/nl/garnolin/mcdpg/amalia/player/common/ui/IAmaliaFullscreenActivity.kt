/*
 * Marker interface with no members, for types to implement.
 */
package nl.garnolin.mcdpg.amalia.player.common.ui

interface IAmaliaFullscreenActivity
