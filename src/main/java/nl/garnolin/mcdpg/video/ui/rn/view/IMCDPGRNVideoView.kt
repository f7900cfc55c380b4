/*
 * Marker interface implemented by the React Native video views here.
 */
package nl.garnolin.mcdpg.video.ui.rn.view

internal interface IMCDPGRNVideoView
