/*
 * Closed hierarchy of platform message types, grouped by feature into sealed sub-interfaces so
 * that a when over them can be checked for exhaustiveness.
 */
package nl.garnolin.mcdpg.amalia.messaging.message

public sealed interface MCDPGPlatformMessage {

    /**
     * Bookmark outcomes are data-less singleton objects, so handlers match them by identity rather
     * than reading fields.
     */
    public sealed interface PodcastBookmark : MCDPGPlatformMessage {
        public object AddSuccess : PodcastBookmark
        public object AddFailure : PodcastBookmark

        public object LoadFailure : PodcastBookmark

        public object RemoveSuccess : PodcastBookmark
        public object RemoveFailure : PodcastBookmark
    }

    /**
     * Favourite splits into Series and Show branches, both still sealed.
     */
    public sealed interface Favourite : MCDPGPlatformMessage {
        public sealed interface Series : Favourite
        public sealed interface Show : Favourite
    }

    public sealed interface PushSubscription : MCDPGPlatformMessage {
        public sealed interface Series : PushSubscription
    }

}
