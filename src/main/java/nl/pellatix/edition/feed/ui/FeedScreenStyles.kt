/*
 * Marker type for feed screen styles; it declares no members.
 */
package nl.pellatix.edition.feed.ui

interface FeedScreenStyles
