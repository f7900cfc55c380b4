/*
 * Declares a feed tracking type that has no members of its own.
 */
package nl.pellatix.edition.feed.ui.tracking

interface FeedTrackingDelegate
