package nl.garnolin.mcdpg.amalia.podcast.ui.util

/**
 * Holds no members; nothing references it here.
 */
object ViewRnUtil
