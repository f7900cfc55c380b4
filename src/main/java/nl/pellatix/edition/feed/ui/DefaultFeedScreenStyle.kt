/*
 * Default feed screen style, which adds nothing of its own.
 */
package nl.pellatix.edition.feed.ui

object DefaultFeedScreenStyle : FeedScreenStyles
