/*
 * Declares a closed tree of keys that name user-facing texts, grouped by area: car, common,
 * destination and media. Each leaf is an object for fixed text, a data class for text that takes
 * arguments, or an enum entry. Every grouping interface is sealed, so a `when` over StringKey or
 * any subgroup can be exhaustive without an else branch, and adding a leaf makes every such `when`
 * handle it. Data class keys compare by value, so keys built with the same arguments are equal and
 * work as map keys.
 */
package nl.garnolin.mcdpg.amalia.assets.strings

/**
 * Root type that code asking for a text accepts. Because it is sealed, direct subtypes must sit in
 * this package and module.
 */
sealed interface StringKey {

    /*
     * LANGUAGE Keys
     */
    sealed interface Car : StringKey {
        sealed interface Header : Car {
            object Featured : Header
            object Podcasts : Header
        }

        sealed interface MediaMetadata : Car {
            object Episodes : MediaMetadata
            object NewEpisodes : MediaMetadata
            object RadioAdbreak : MediaMetadata
        }

        sealed interface Error : Car {
            object Default : Error
            object Network : Error
        }

        sealed interface Tab : Car {
            object Home : Tab
            object RecentlyPlayed : Tab
            object Radio : Tab
        }
    }

    /**
     * Keys shared across areas. A leaf here is only a Common key, not a Destination or Media key.
     */
    sealed interface Common : StringKey {

        sealed interface Label : Common {
            object Confirm : Label
            object GoBack : Label
            object Retry : Label
            object Understood : Label
            object Disabled : Label
        }

        sealed interface ContentDescription : Common {
            /**
             * Add and Remove are both Bookmark and ContentDescription keys. They are distinct
             * objects from Media.Audio.Bookmark.Add and Remove, which have the same simple names.
             */
            sealed interface Bookmark : ContentDescription {
                object Add : Bookmark
                object Remove : Bookmark
            }
            object Close : ContentDescription
            object Drag : ContentDescription
            object Favourite : ContentDescription
            object Feedback : ContentDescription
            object Follow : ContentDescription
            object Options : ContentDescription
            object Pause : ContentDescription
            object Play : ContentDescription
            object Premium : ContentDescription
            object Share : ContentDescription
            object Reload : ContentDescription
            object Back : ContentDescription
            object Watch : ContentDescription
        }

        sealed interface Error : Common {
            object Generic : Error
            object NetworkShort : Error
            object NetworkLong : Error
            object Geoblock : Error
            object VideoNotFound : Error
            object AudioEpisodePlayback : Error
        }
    }

    /**
     * Keys for destination screens. Three of its subgroups (Common, Video and Podcast) share
     * simple names with top-level or Media groups, so code importing both needs qualified names.
     */
    sealed interface Destination : StringKey {

        sealed interface Common : Destination {
            // Only groups the keys; they belong to the top-level Common
            sealed interface EpisodesCount {
                /**
                 * Because these implement StringKey.Common rather than Destination, an exhaustive
                 * `when` over Destination never sees them, while one over StringKey.Common must
                 * cover both. Singular(1) and Singular(2) are different keys.
                 */
                data class Singular(val count: Int) : StringKey.Common
                data class Plural(val count: Int) : StringKey.Common
            }
        }

        sealed interface Video : Destination {

            sealed interface Home : Video {
                object FavouriteShows : Home
                sealed interface FeedbackDialog : Home {
                    object Title : FeedbackDialog
                    object Body : FeedbackDialog
                    object Cta : FeedbackDialog
                }
            }

            sealed interface Error : Video {
                object PageNotFound : Error
                object PlaylistNotFound : Error
                object ShowNotFound : Error
            }

            sealed interface Live : Video {
                /**
                 * The live keys carry text that is already formatted rather than raw times.
                 * Active("20:30") equals another Active("20:30"), but not Today("20:30"), because
                 * each is a separate class.
                 */
                data class Active(val time: String) : Live
                data class Today(val time: String) : Live
                data class Tomorrow(val time: String) : Live
                data class Past(val dateTime: String) : Live
                data class Upcoming(val dateTime: String) : Live

                /**
                 * Counts here are Long, while EpisodesCount and Podcast.Common.Duration use Int.
                 * The caller picks Singular or Plural, and nothing in the key checks that the
                 * number fits the form chosen.
                 */
                sealed interface StartingSoon : Live {
                    data class Singular(val minute: Long) : StartingSoon
                    data class Plural(val minutes: Long) : StartingSoon
                }
            }
        }

        sealed interface Podcast : Destination {

            sealed interface Common : Podcast {
                object OptionAddBookmark : Common
                object OptionRemoveBookmark : Common
                object OptionOpenPodcast : Common
                object OptionResetProgress : Common

                object Play : Common

                object ShowMore : Common

                /**
                 * Each enum entry is itself a Podcast.Common key. A `when` over Date needs exactly
                 * the two branches Today and Yesterday.
                 */
                enum class Date : Common {
                    Today, Yesterday
                }

                sealed interface Error : Common {
                    object DetailNotFound : Error
                }

                /**
                 * Duration holds whole minutes as given, so Duration(90) stays 90 and is not split
                 * into hours. Duration(5) == Duration(5).
                 */
                data class Duration(val durationMin: Int) : Common
                data class EpisodeNumber(val episode: Int) : Common
            }

            sealed interface Home : Podcast {
                object MyList : Home
                object Favourites : Home
            }
        }

        sealed interface Game : Destination {
            object ContinueGameCta : Game
            object PlayGameCta : Game
            object NotFound : Game

            object RecentlyPlayedHeader : Game
            object PlaylistsHeader : Game

            object NotPlayedYetSubtitle : Game
            object CompletedSubtitle : Game
            object PausedSubtitle : Game
            object SeeAllBundle : Game

            sealed interface Feedback : Game {
                object IconContentDescription : Feedback
                object RequestTitle : Feedback
                object RequestMessage : Feedback
                object RequestCta : Feedback
            }

            /**
             * Result values are Strings, so numbers are turned into text before the key is built.
             * For example, Rank("3") and Rank("03") are different keys.
             */
            sealed interface Result : Game {
                data class Rank(val rank: String) : Result
                data class TimeInMMSS(val mmss: String) : Result

                sealed interface Points : Result {
                    data class Singular(val point: String) : Points
                    data class Plural(val points: String) : Points
                }

                sealed interface Attempts : Result {
                    data class Singular(val attempt: String) : Attempts
                    data class Plural(val attempts: String) : Attempts
                }
            }

            sealed interface Progress : Game {
                data class Rank(val rank: String) : Result
                data class TimeInMMSS(val mmss: String) : Result

                sealed interface Points : Result {
                    data class Singular(val point: String) : Points
                    data class Plural(val points: String) : Points
                }

                sealed interface Attempts : Result {
                    data class Singular(val attempt: String) : Attempts
                    data class Plural(val attempts: String) : Attempts
                }
            }

            /**
             * Keys for the dialog shown after subscribing to push messages: its title, its message
             * and its close action.
             */
            sealed interface Push : Game {
                object SubscribedDialogTitle : Push
                object SubscribedDialogMessage : Push
                object SubscribedDialogClose : Push
            }

            /**
             * Today is nested inside Home, so ExploreCta is a Today, Home, Game and Destination
             * key all at once.
             */
            sealed interface Home : Game {
                object TabToday : Home
                object TabExplore : Home

                sealed interface Today : Home {
                    object ExploreAnnouncementTitle : Today
                    object ExploreAnnouncementMessage : Today
                    object ExploreAnnouncementCta : Today
                    object ExploreCta : Today
                }
            }
        }
    }

    sealed interface Media : StringKey {

        sealed interface Playback : Media {
            /**
             * Playback.Live is a different object from Media.Video.Live, and equality checks
             * between the two are false.
             */
            object Live : Playback
            /**
             * The duration is a preformatted String, so the key does no time arithmetic.
             */
            data class RemainingDuration(val duration: String) : Playback

            sealed interface Error : Playback {
                object MediasessionTitle : Error
                object MediasessionBody : Error
            }
        }

        sealed interface Audio : Media {

            /**
             * The enum entries are Audio keys, and their names and ordinals come from the enum.
             * Reordering the entries changes their ordinals.
             */
            enum class Control : Audio {
                Forward, Rewind, Speed
            }

            sealed interface Player : Audio {
                object OpenPlayer : Player
                object About : Player
            }

            /**
             * Podcast.Error and Article.Error here are objects, not groups like the other Error
             * interfaces. This Podcast is distinct from Destination.Podcast.
             */
            sealed interface Embed : Audio {

                sealed interface Podcast : Embed {
                    object Episodes : Podcast
                    object Description : Podcast
                    object Loading : Podcast
                    object Error : Podcast
                }

                sealed interface Article : Embed {
                    object Start : Article
                    object Error : Article
                }
            }

            /**
             * The audio bookmark actions are separate from the content-description Bookmark keys,
             * even though both use Add and Remove.
             */
            sealed interface Bookmark : Audio {
                object Add : Bookmark
                object Remove : Bookmark
            }
        }

        sealed interface Video : Media {
            object UnMute : Video
            object Live : Video
            object Replay : Video
            object Subtitles : Video
            object CurrentVideo : Video

            sealed interface Quality : Video {
                object Title : Quality
                object Auto : Quality
            }
        }

        /**
         * Media.Game.Error.NotFound is a different key from Destination.Game.NotFound.
         */
        sealed interface Game : Media {
            object ConfirmExitGame : Game
            object Close : Game
            object PrerollLeadingText : Game
            object RewardedAdLeadingText : Game
            object LegacyCompletedSuccessTitle : Game
            object LegacyCompletedSuccessSubtitle : Game

            sealed interface Error : Game {
                object RewardRejected : Error
                object NotFound : Error
            }
        }
    }
}
