package nl.garnolin.mcdpg.amalia.player.common.ui

/**
 * A view that holds a video player, so commands from outside (e.g. React Native) can be routed to
 * the player it shows.
 */
interface IVideoViewContainer
