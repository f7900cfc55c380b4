/*
 * Maps every `StringKey` to its Dutch display text through one `when` expression in `getString`,
 * and keeps no state, so calls need no order and can come from anywhere. Plain keys are matched by
 * equality and return a fixed literal. Keys that carry values are matched with `is`; the smart
 * cast lets each branch read the key's own fields and interpolate them into the text. The `when`
 * is used as an expression with no `else` branch, so the compiler accepts it only while every key
 * is covered. Each new key therefore needs a branch here before the build succeeds.
 */
package nl.garnolin.mcdpg.amalia.assets.strings.providers

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

@Suppress("TooManyFunctions")
class StringProviderNl : StringProvider {

    /**
     * Resolves a key to text in one pass: the first matching branch wins and its literal or
     * template is returned directly. Nothing is looked up, cached or formatted by locale.
     * Interpolated fields are inserted through their `toString`, so the caller supplies any
     * rounding or padding. Singular versus plural is not decided here; the caller picks it by
     * building the `Singular` or `Plural` key. For example, `EpisodesCount.Plural` with count 3
     * yields "3 afleveringen", and `Singular` with count 1 yields "1 aflevering".
     */
    override fun getString(key: StringKey): String =
        when (key) {
            // region Common Strings ---------------------------------------------------------------------------------------------
            StringKey.Common.Error.Generic -> "Er ging iets mis, probeer het later opnieuw."
            // Two network errors exist side by side: this longer text also suggests trying another
            // connection, while `NetworkShort` below asks the user to check their connection.
            StringKey.Common.Error.NetworkLong -> "Helaas, het lijkt erop dat er verbindingsproblemen zijn. Probeer het later opnieuw, of via een andere internetverbinding."
            StringKey.Common.Error.NetworkShort -> "Je hebt geen internetverbinding. Controleer je verbinding en probeer het opnieuw."
            StringKey.Common.Error.AudioEpisodePlayback -> "Helaas, we kunnen de aflevering op dit moment niet afspelen. Kom later terug om het opnieuw te proberen."
            // The parenthesised "(meer)" lets one sentence cover both a video that never existed
            // and one that was removed.
            StringKey.Common.Error.VideoNotFound -> "Deze video is niet (meer) beschikbaar"
            StringKey.Common.Error.Geoblock -> "Helaas, deze video is niet beschikbaar op uw huidige locatie."
            StringKey.Common.Label.Retry -> "Opnieuw"
            StringKey.Common.Label.GoBack -> "Ga terug"
            StringKey.Common.Label.Confirm -> "OK"
            StringKey.Common.Label.Disabled -> "Uitgeschakeld"
            StringKey.Common.Label.Understood -> "Ik begrijp het"
            // Content descriptions are meant for accessibility labels on icons, so they stay short
            // verbs or nouns rather than sentences.
            StringKey.Common.ContentDescription.Back -> "Vorige"
            StringKey.Common.ContentDescription.Share -> "Delen"
            StringKey.Common.ContentDescription.Close -> "Sluiten"
            StringKey.Common.ContentDescription.Drag -> "Slepen"
            StringKey.Common.ContentDescription.Favourite -> "Favoriet"
            StringKey.Common.ContentDescription.Feedback -> "Feedback"
            StringKey.Common.ContentDescription.Follow -> "Volgen"
            StringKey.Common.ContentDescription.Options -> "Options"
            StringKey.Common.ContentDescription.Play -> "Afspelen"
            StringKey.Common.ContentDescription.Pause -> "Pauzeren"
            StringKey.Common.ContentDescription.Reload -> "Herladen"
            StringKey.Common.ContentDescription.Premium -> "Premium"
            StringKey.Common.ContentDescription.Watch -> "Kijken"
            StringKey.Common.ContentDescription.Bookmark.Add -> "Toevoegen aan bladwijzer"
            StringKey.Common.ContentDescription.Bookmark.Remove -> "Verwijderen uit bladwijzer"
            // endregion

            // region Media Strings ----------------------------------------------------------------------------------------------
            StringKey.Media.Audio.Embed.Podcast.Error -> "Helaas, er is iets fout gegaan"
            // Podcast and article embeds each have their own error text, so the two can be worded
            // differently without affecting each other.
            StringKey.Media.Audio.Embed.Podcast.Description -> "Over de podcast"
            StringKey.Media.Audio.Embed.Podcast.Loading -> "Podcast laden..."
            StringKey.Media.Audio.Embed.Podcast.Episodes -> "Afleveringen"
            StringKey.Media.Audio.Embed.Article.Error -> "Er is iets fout gegaan..."
            StringKey.Media.Audio.Embed.Article.Start -> "Artikel luisteren"
            // The audio bookmark labels describe the state the user reaches: "Luister later"
            // invites saving, and "Bewaard" shows that the item is already saved.
            StringKey.Media.Audio.Bookmark.Add -> "Luister later"
            StringKey.Media.Audio.Bookmark.Remove -> "Bewaard"
            StringKey.Media.Audio.Player.About -> "Over deze aflevering"
            StringKey.Media.Audio.Player.OpenPlayer -> "Naar de player"
            StringKey.Media.Audio.Control.Forward -> "Vooruit springen"
            StringKey.Media.Audio.Control.Rewind -> "Terug springen"
            StringKey.Media.Audio.Control.Speed -> "Snelheid"

            StringKey.Media.Video.CurrentVideo -> "Aan het kijken"
            // `Media.Video.Live` and `Media.Playback.Live` currently return the same "LIVE" text
            // but are separate keys, so either can change without touching the other.
            StringKey.Media.Video.Live -> "LIVE"
            StringKey.Media.Video.Replay -> "Opnieuw afspelen"
            StringKey.Media.Video.Subtitles -> "Ondertiteling"
            StringKey.Media.Video.UnMute -> "Dempen opheffen"
            StringKey.Media.Video.Quality.Title -> "Kwaliteit aanpassen"
            // Returned in lowercase, unlike the other labels, so it is shown exactly as written
            // here.
            StringKey.Media.Video.Quality.Auto -> "auto"

            StringKey.Media.Game.Error.NotFound -> "We kunnen het spel helaas niet vinden. Mogelijk bestaat deze niet meer."
            StringKey.Media.Game.Error.RewardRejected -> "Probeer later nog eens om een beloning te ontvangen"
            // "Sluiten" is also returned for `Common.ContentDescription.Close` and
            // `Game.Push.SubscribedDialogClose`; each key keeps its own literal.
            StringKey.Media.Game.Close -> "Sluiten"
            StringKey.Media.Game.PrerollLeadingText -> "Het spel begint na de advertentie"
            StringKey.Media.Game.RewardedAdLeadingText -> "Het spel gaat verder na de advertentie"
            StringKey.Media.Game.ConfirmExitGame -> "Druk nogmaals op terug om het spel af te sluiten"
            StringKey.Media.Game.LegacyCompletedSuccessTitle -> "Goed gedaan!"
            StringKey.Media.Game.LegacyCompletedSuccessSubtitle -> "Gefeliciteerd, je hebt de puzzel opgelost."

            StringKey.Media.Playback.Error.MediasessionTitle -> "Afspelen kan niet worden hervat"
            StringKey.Media.Playback.Error.MediasessionBody -> "Open de app om afspelen te hervatten."
            // The branch below interpolates `duration` straight before "min"; a duration of 12
            // gives "Nog 12 min".
            StringKey.Media.Playback.Live -> "LIVE"
            is StringKey.Media.Playback.RemainingDuration -> "Nog ${key.duration} min"

            // endregion

            // region Destination Strings ----------------------------------------------------------------------------------------
            is StringKey.Destination.Common.EpisodesCount.Singular -> "${key.count} aflevering"
            is StringKey.Destination.Common.EpisodesCount.Plural -> "${key.count} afleveringen"

            StringKey.Destination.Podcast.Common.ShowMore -> "...meer weergeven"
            StringKey.Destination.Podcast.Common.OptionAddBookmark -> "Bewaar aflevering"
            StringKey.Destination.Podcast.Common.OptionRemoveBookmark -> "Aflevering niet meer bewaren"
            StringKey.Destination.Podcast.Common.OptionOpenPodcast -> "Naar de podcast"
            StringKey.Destination.Podcast.Common.OptionResetProgress -> "Verwijderen uit deze lijst"
            StringKey.Destination.Podcast.Common.Play -> "Afspelen"
            // The two branches below read the key's fields: `EpisodeNumber` with episode 5 gives
            // "Afl. 5", and `Duration` with durationMin 45 gives "45 min".
            StringKey.Destination.Podcast.Common.Error.DetailNotFound -> "We kunnen de podcast helaas niet vinden. Mogelijk bestaat deze niet meer."
            is StringKey.Destination.Podcast.Common.EpisodeNumber -> "Afl. ${key.episode}"
            is StringKey.Destination.Podcast.Common.Duration -> "${key.durationMin} min"
            // Relative dates cover only today and yesterday; older dates must be formatted by the
            // caller, since no key here takes a date.
            StringKey.Destination.Podcast.Common.Date.Today -> "Vandaag"
            StringKey.Destination.Podcast.Common.Date.Yesterday -> "Gisteren"
            StringKey.Destination.Podcast.Home.Favourites -> "Mijn series"
            StringKey.Destination.Podcast.Home.MyList -> "Mijn lijst"

            // The three not-found errors share one sentence pattern and differ only in the noun:
            // series, playlist or page.
            StringKey.Destination.Video.Error.ShowNotFound -> "We kunnen deze serie helaas niet vinden. Mogelijk bestaat deze niet meer."
            StringKey.Destination.Video.Error.PlaylistNotFound -> "We kunnen deze playlist helaas niet vinden. Mogelijk bestaat deze niet meer."
            StringKey.Destination.Video.Error.PageNotFound -> "We kunnen deze pagina helaas niet vinden. Mogelijk bestaat deze niet meer."
            StringKey.Destination.Video.Home.FavouriteShows -> "Mijn favoriete series"
            StringKey.Destination.Video.Home.FeedbackDialog.Title -> "Feedback"
            // The body is joined from three literals. The `\n\n` inside the second literal ends
            // that sentence with a blank line, so the text appears as two paragraphs.
            StringKey.Destination.Video.Home.FeedbackDialog.Body ->
                "We zouden heel graag willen weten " +
                    "wat je van onze video omgeving vindt!\n\n" +
                    "Als je er nu geen zin in hebt kan je altijd later het feedback icon gebruiken."

            // In the `Live` branches below, `time` and `dateTime` arrive preformatted and only
            // have "uur" appended. A time of "20:30" in `Today` gives "Vandaag om 20:30 uur".
            // `StartingSoon` splits singular and plural so that "minuut" and "minuten" match the
            // number.
            StringKey.Destination.Video.Home.FeedbackDialog.Cta -> "Geef feedback"
            is StringKey.Destination.Video.Live.Active -> "Begonnen om ${key.time} uur"
            is StringKey.Destination.Video.Live.Past -> "${key.dateTime} uur"
            is StringKey.Destination.Video.Live.StartingSoon.Plural -> "Start binnen ${key.minutes} minuten"
            is StringKey.Destination.Video.Live.StartingSoon.Singular -> "Start binnen ${key.minute} minuut"
            is StringKey.Destination.Video.Live.Today -> "Vandaag om ${key.time} uur"
            is StringKey.Destination.Video.Live.Tomorrow -> "Morgen om ${key.time} uur"
            is StringKey.Destination.Video.Live.Upcoming -> "${key.dateTime} uur"
            // These headers, calls to action and subtitles describe game lists and a game's
            // progress state: paused, completed or not yet played.
            StringKey.Destination.Game.RecentlyPlayedHeader -> "Recent gespeeld"
            StringKey.Destination.Game.PlaylistsHeader -> "Alle puzzles en spellen"
            StringKey.Destination.Game.PlayGameCta -> "Nu spelen"
            StringKey.Destination.Game.ContinueGameCta -> "Speel verder"
            StringKey.Destination.Game.PausedSubtitle -> "Gepauzeerd"
            StringKey.Destination.Game.CompletedSubtitle -> "Voltooid"
            StringKey.Destination.Game.NotPlayedYetSubtitle -> "Nog niet gespeeld"
            StringKey.Destination.Game.NotFound -> "Het spel kan niet worden gevonden."
            StringKey.Destination.Game.SeeAllBundle -> "Bekijk alle"
            StringKey.Destination.Game.Home.Today.ExploreAnnouncementTitle -> "Vandaag scherm"
            // A single long literal with no line breaks; any wrapping is left to the view that
            // shows it.
            StringKey.Destination.Game.Home.Today.ExploreAnnouncementMessage -> "Welkom op het Vandaag scherm. Hier kan je elke dag wat nieuws beleven. Ons volledige aanbod kan je vinden in het Ontdek scherm. Veel plezier!"
            StringKey.Destination.Game.Home.Today.ExploreAnnouncementCta -> "Ontdek het nu"
            StringKey.Destination.Game.Feedback.IconContentDescription -> "Retour"
            StringKey.Destination.Game.Feedback.RequestTitle -> "Geef ons feedback!"
            // As with the video feedback body, `\n\n` separates the request from the hint about
            // where the feedback icon sits.
            StringKey.Destination.Game.Feedback.RequestMessage -> "Zo kunnen we blijven verbeteren.\n\nMocht je later feedback willen geven, staat het feedback icoon bovenin het menu."
            // In the `Result` and `Progress` branches below, `mmss` is inserted as given and
            // followed by "min", so an `mmss` of "03:15" gives "Voltooid in 03:15 min". `Points`
            // in `Progress` shows the same "Huidige score" text for both its singular and plural
            // keys.
            StringKey.Destination.Game.Feedback.RequestCta -> "Geef feedback"
            is StringKey.Destination.Game.Result.Rank -> "Rang: ${key.rank}"
            is StringKey.Destination.Game.Result.TimeInMMSS -> "Voltooid in ${key.mmss} min"
            is StringKey.Destination.Game.Result.Attempts.Singular -> "Voltooid in ${key.attempt} poging"
            is StringKey.Destination.Game.Result.Attempts.Plural -> "Voltooid in ${key.attempts} pogingen"
            is StringKey.Destination.Game.Result.Points.Singular -> "${key.point} punt"
            is StringKey.Destination.Game.Result.Points.Plural -> "${key.points} punten"
            is StringKey.Destination.Game.Progress.Rank -> "Rang: ${key.rank}"
            is StringKey.Destination.Game.Progress.TimeInMMSS -> "Huidige tijd: ${key.mmss} min"
            is StringKey.Destination.Game.Progress.Attempts.Singular -> "${key.attempt} poging"
            is StringKey.Destination.Game.Progress.Attempts.Plural -> "${key.attempts} pogingen"
            is StringKey.Destination.Game.Progress.Points.Singular -> "Huidige score: ${key.point}"
            is StringKey.Destination.Game.Progress.Points.Plural -> "Huidige score: ${key.points}"

            // The three push-subscription strings form the title, message and close button of one
            // confirmation dialog.
            StringKey.Destination.Game.Push.SubscribedDialogTitle -> "Meldingen ingeschakeld"
            StringKey.Destination.Game.Push.SubscribedDialogMessage -> "Je ontvangt vanaf nu meldingen voor dit spel"
            StringKey.Destination.Game.Push.SubscribedDialogClose -> "Sluiten"
            StringKey.Destination.Game.Home.TabToday -> "Vandaag"
            StringKey.Destination.Game.Home.TabExplore -> "Alle Spellen"
            // Returns the same text as `PlaylistsHeader`, but as a separate key, so the two can
            // diverge.
            StringKey.Destination.Game.Home.Today.ExploreCta -> "Alle puzzles en spellen"

            // endregion ---------------------------------------------------------------------------------------------------------
            StringKey.Car.MediaMetadata.NewEpisodes -> "Nieuwe afleveringen"
            // Car keys come after the destination region. `NewEpisodes` above belongs to
            // `MediaMetadata`, although it sits before the `Tab` and `Header` branches.
            StringKey.Car.Tab.RecentlyPlayed -> "Luister verder"
            StringKey.Car.Tab.Home -> "Home"
            StringKey.Car.Tab.Radio -> "Radio"
            StringKey.Car.Header.Featured -> "Uitgelicht"
            StringKey.Car.Header.Podcasts -> "Podcasts"
            // Lowercase and without a number, so it reads as a fragment rather than a full label.
            StringKey.Car.MediaMetadata.Episodes -> "afleveringen"
            StringKey.Car.Error.Default -> "Oeps..."
            StringKey.Car.Error.Network -> "U bent offline"
            // Covers radio playback while an ad break is running, separate from the podcast
            // episode metadata above.
            StringKey.Car.MediaMetadata.RadioAdbreak -> "Reclame speelt af"
        }
}
