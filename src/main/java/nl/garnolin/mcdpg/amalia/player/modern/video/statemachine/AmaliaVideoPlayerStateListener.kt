/*
 * Specialises the generic player state listener with Any as its type argument.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.statemachine

import nl.garnolin.mcdpg.amalia.player.modern.core.statemachine.listener.AmaliaPlayerStateListener

interface AmaliaVideoPlayerStateListener : AmaliaPlayerStateListener<Any>
