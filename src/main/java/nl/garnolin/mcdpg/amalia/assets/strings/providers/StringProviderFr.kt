/*
 * Turns each StringKey into its French display text for the app's shared string lookup. The whole
 * lookup is one `when` expression with no `else` branch, so the compiler requires a branch for
 * every key subtype. A new key therefore stops this class from compiling until it gets a French
 * text. Most branches return a fixed literal. Keys that carry values put those values into the
 * text through string templates, so the caller supplies the numbers and times and this class only
 * formats them.
 */
package nl.garnolin.mcdpg.amalia.assets.strings.providers

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider

/**
 * Implements StringProvider for French and keeps no state, so one instance returns the same text
 * for the same key on every call and can be shared freely. The region comments group the branches
 * by the top-level StringKey branch (Common, Media, Destination, Car). Where the texts sit has no
 * effect on the lookup.
 */
class StringProviderFr : StringProvider {
    /**
     * Resolves a key by checking the `when` branches from top to bottom and returning the first
     * match; no branch throws. Most branches test the key's type with `is`, which also smart-casts
     * `key` so the template can read that subtype's properties. For example,
     * `Media.Playback.RemainingDuration` with duration 12 gives "12 min de la fin", and
     * `Destination.Common.EpisodesCount.Singular` with count 1 gives "1 épisode". Singular or
     * plural is not chosen here from the number. The caller picks the Singular or Plural subtype,
     * and this branch only fills in the value it carries, so `Plural` with count 1 would still
     * read "1 épisodes". Each template value appears in its `toString()` form, so any padding or
     * rounding, such as the `mmss` text in the game result lines, must already be done by the
     * caller. Some keys map to the same literal (Play, Close and the "Retour" descriptions).
     * Changing one of them does not change the others.
     */
    override fun getString(key: StringKey): String =
        when (key) {
            // region Common
            is StringKey.Common.Error.Generic -> "Une erreur est survenue, merci de réessayer plus tard."
            is StringKey.Common.Error.NetworkLong -> "Désolé, il semblerait que vous rencontriez des problèmes de connexion. Veuillez réessayer plus tard ou à partir d'une autre connexion internet."
            is StringKey.Common.Error.NetworkShort -> "Vous n'avez pas de connexion Internet. Vérifiez votre connexion et réessayez."
            is StringKey.Common.Error.AudioEpisodePlayback -> "Impossible de lire l'épisode pour l'instant. Veuillez réessayer plus tard."
            is StringKey.Common.Error.VideoNotFound -> "Cette vidéo n'est pas / n'est plus disponible"
            is StringKey.Common.Error.Geoblock -> "Désolé, cette vidéo n'est pas disponible dans votre région."
            is StringKey.Common.Label.Retry -> "Réessayer"
            is StringKey.Common.Label.GoBack -> "Retourner"
            is StringKey.Common.Label.Confirm -> "D'accord"
            is StringKey.Common.Label.Understood -> "J'ai compris"
            is StringKey.Common.Label.Disabled -> "Désactivé"
            is StringKey.Common.ContentDescription.Back -> "Retour"
            is StringKey.Common.ContentDescription.Share -> "Partager"
            is StringKey.Common.ContentDescription.Close -> "Fermer"
            is StringKey.Common.ContentDescription.Drag -> "Glisser"
            is StringKey.Common.ContentDescription.Favourite -> "Favori"
            is StringKey.Common.ContentDescription.Feedback -> "Retour"
            is StringKey.Common.ContentDescription.Follow -> "Suivre"
            is StringKey.Common.ContentDescription.Options -> "Opties"
            is StringKey.Common.ContentDescription.Play -> "Lire"
            is StringKey.Common.ContentDescription.Pause -> "Pause"
            is StringKey.Common.ContentDescription.Reload -> "Recharger"
            is StringKey.Common.ContentDescription.Premium -> "Premium"
            is StringKey.Common.ContentDescription.Watch -> "Regarder"
            is StringKey.Common.ContentDescription.Bookmark.Add -> "Ajouter aux favoris"
            is StringKey.Common.ContentDescription.Bookmark.Remove -> "Retirer des favoris"
            // endregion

            // region Media
            is StringKey.Media.Audio.Embed.Podcast.Error -> "Désolé, quelque chose s'est mal passé"
            is StringKey.Media.Audio.Embed.Article.Error -> "Une erreur est survenue..."
            is StringKey.Media.Audio.Bookmark.Add -> "Écoutez plus tard"
            is StringKey.Media.Audio.Bookmark.Remove -> "Conservé"
            is StringKey.Media.Audio.Embed.Article.Start -> "Écouter l'article"
            is StringKey.Media.Audio.Embed.Podcast.Loading -> "Charger le player..."
            is StringKey.Media.Audio.Embed.Podcast.Episodes -> "Episodes"
            is StringKey.Media.Audio.Embed.Podcast.Description -> "Sur le podcast"
            is StringKey.Media.Audio.Player.About -> "À propos de cet épisode"
            is StringKey.Media.Audio.Player.OpenPlayer -> "Vers le player"
            // This branch and the two after it have no `is`, so they compare `key` for equality
            // against a single object instead of testing its type. That only matches if Forward,
            // Rewind and Speed are singletons: `when` uses `equals` here, so another instance of
            // the same type would not match. These branches also give no smart cast, so they
            // cannot read properties from the key. They still count toward exhaustiveness for
            // singleton keys, so removing one stops the class from compiling.
            StringKey.Media.Audio.Control.Forward -> "Avancer"
            // Equality match like the line above. Rewind must stay a single object for this branch
            // to match and for the `when` to stay exhaustive.
            StringKey.Media.Audio.Control.Rewind -> "Reculer"
            // Same equality match for Speed. The text is a fixed label, so the current playback
            // rate has to be shown next to it by the caller, not through this key.
            StringKey.Media.Audio.Control.Speed -> "Vitesse"
            is StringKey.Media.Video.CurrentVideo -> "En cours de lecture"
            is StringKey.Media.Video.Live -> "EN DIRECT"
            is StringKey.Media.Video.Replay -> "Rejouer"
            is StringKey.Media.Video.Subtitles -> "Sous-titres"
            is StringKey.Media.Video.UnMute -> "Remettre le son"
            is StringKey.Media.Video.Quality.Title -> "Ajuster la qualité"
            is StringKey.Media.Video.Quality.Auto -> "auto"
            is StringKey.Media.Game.Error.NotFound -> "Désolé, nous ne trouvons pas le jeu. Il n'existe peut-être plus."
            is StringKey.Media.Game.Error.RewardRejected -> "Veuillez réessayer plus tard pour recevoir une récompense"
            is StringKey.Media.Game.Close -> "Fermer"
            is StringKey.Media.Game.PrerollLeadingText -> "Le jeu commence après la publicité"
            is StringKey.Media.Game.RewardedAdLeadingText -> "Le jeu continue après la publicité"
            is StringKey.Media.Game.ConfirmExitGame -> "Appuyez à nouveau sur retour pour fermer le jeu"
            is StringKey.Media.Game.LegacyCompletedSuccessTitle -> "Bien joué!"
            is StringKey.Media.Game.LegacyCompletedSuccessSubtitle -> "Félicitations, vous avez résolu le puzzle."
            is StringKey.Media.Playback.Error.MediasessionTitle -> "La lecture ne peut pas être reprise"
            is StringKey.Media.Playback.Error.MediasessionBody -> "Ouvrez l'application pour reprendre la lecture."
            is StringKey.Media.Playback.Live -> "EN DIRECT"
            is StringKey.Media.Playback.RemainingDuration -> "${key.duration} min de la fin"

            // endregion

            // region Destination
            is StringKey.Destination.Common.EpisodesCount.Singular -> "${key.count} épisode"
            is StringKey.Destination.Common.EpisodesCount.Plural -> "${key.count} épisodes"
            is StringKey.Destination.Podcast.Common.Error.DetailNotFound -> "Désolé, nous ne trouvons pas le podcast. Il n'existe peut-être plus."
            is StringKey.Destination.Podcast.Common.Play -> "Lire"
            is StringKey.Destination.Podcast.Common.OptionAddBookmark -> "Enregistrer l'épisode"
            is StringKey.Destination.Podcast.Common.OptionRemoveBookmark -> "Ne plus enregistrer l'épisode"
            is StringKey.Destination.Podcast.Common.OptionOpenPodcast -> "Aller au podcast"
            is StringKey.Destination.Podcast.Common.OptionResetProgress -> "Supprimer de cette liste"
            is StringKey.Destination.Podcast.Common.EpisodeNumber -> "Épisode ${key.episode}"
            is StringKey.Destination.Podcast.Common.Duration -> "${key.durationMin} min"
            is StringKey.Destination.Podcast.Common.ShowMore -> "...voir plus"
            // Today and Yesterday are matched by equality, like the audio control keys, so they
            // must be single objects. They are fixed words with no date value. The caller decides
            // which relative day applies and, for any older date, uses some other key or format.
            // Note that `Destination.Game.Home.TabToday` returns the same "Aujourd'hui" through a
            // separate branch, so editing one does not change the other.
            StringKey.Destination.Podcast.Common.Date.Today -> "Aujourd'hui"
            // Equality match for the single Yesterday object. It has no date parameter, so the
            // caller must decide that the date is exactly one day back before choosing this key.
            StringKey.Destination.Podcast.Common.Date.Yesterday -> "Hier"
            is StringKey.Destination.Podcast.Home.Favourites -> "Mes séries"
            is StringKey.Destination.Podcast.Home.MyList -> "Ma liste"

            is StringKey.Destination.Video.Error.ShowNotFound -> "Désolé, nous ne trouvons pas cette série. Il n'existe peut-être plus."
            is StringKey.Destination.Video.Error.PlaylistNotFound -> "Désolé, nous ne trouvons pas cette liste de lecture. Il n'existe peut-être plus."
            is StringKey.Destination.Video.Error.PageNotFound -> "Désolé, nous ne trouvons pas cette page. Il n'existe peut-être plus."
            is StringKey.Destination.Video.Home.FavouriteShows -> "Mes séries préférées"
            is StringKey.Destination.Video.Home.FeedbackDialog.Title -> "Retour"
            is StringKey.Destination.Video.Home.FeedbackDialog.Body -> "Nous aimerions beaucoup savoir ce que vous pensez de notre environnement vidéo!\n\nSi vous n'avez pas envie de le faire maintenant, vous pouvez toujours utiliser l'icône de retour plus tard."
            is StringKey.Destination.Video.Home.FeedbackDialog.Cta -> "Donnez votre avis"
            is StringKey.Destination.Video.Live.Active -> "Commencé à ${key.time} heures"
            is StringKey.Destination.Video.Live.Past -> "${key.dateTime} heures"
            is StringKey.Destination.Video.Live.StartingSoon.Plural -> "Début dans ${key.minutes} minutes"
            is StringKey.Destination.Video.Live.StartingSoon.Singular -> "Début dans ${key.minute} minute"
            is StringKey.Destination.Video.Live.Today -> "Aujourd'hui à ${key.time} heures"
            is StringKey.Destination.Video.Live.Tomorrow -> "Demain à ${key.time} heures"
            is StringKey.Destination.Video.Live.Upcoming -> "${key.dateTime} heures"

            is StringKey.Destination.Game.RecentlyPlayedHeader -> "Joué récemment"
            is StringKey.Destination.Game.PlaylistsHeader -> "Tous les jeux et casse-tête"
            is StringKey.Destination.Game.PlayGameCta -> "Joue maintenant"
            is StringKey.Destination.Game.ContinueGameCta -> "Jouer sur"
            is StringKey.Destination.Game.PausedSubtitle -> "En pause"
            is StringKey.Destination.Game.CompletedSubtitle -> "Terminé"
            is StringKey.Destination.Game.NotPlayedYetSubtitle -> "Pas encore joué"
            is StringKey.Destination.Game.NotFound -> "Le jeu ne peut pas être trouvé"
            is StringKey.Destination.Game.SeeAllBundle -> "Voir tout"
            is StringKey.Destination.Game.Home.Today.ExploreAnnouncementTitle -> "Prêt pour le prochain niveau? 🎉"
            is StringKey.Destination.Game.Home.Today.ExploreAnnouncementMessage -> "Découvrez notre nouvelle section puzzles. Avec vos jeux de confiance dans un aperçu pratique. Beaucoup de plaisir!"
            is StringKey.Destination.Game.Home.Today.ExploreAnnouncementCta -> "Découvrez-le maintenant"
            is StringKey.Destination.Game.Feedback.IconContentDescription -> "Retour"
            is StringKey.Destination.Game.Feedback.RequestTitle -> "Donnez-nous vos commentaires!"
            is StringKey.Destination.Game.Feedback.RequestMessage -> "De cette façon, nous pouvons continuer à nous améliorer.\n\nSi vous souhaitez fournir des commentaires ultérieurement, l'icône de commentaires se trouve en haut du menu."
            is StringKey.Destination.Game.Feedback.RequestCta -> "Donnez votre avis"
            is StringKey.Destination.Game.Result.Rank -> "Rang: ${key.rank}"
            is StringKey.Destination.Game.Result.TimeInMMSS -> "Terminé en ${key.mmss} min"
            is StringKey.Destination.Game.Result.Attempts.Singular -> "Terminé en ${key.attempt} tentative"
            is StringKey.Destination.Game.Result.Attempts.Plural -> "Terminé en ${key.attempts} tentatives"
            is StringKey.Destination.Game.Result.Points.Singular -> "${key.point} point"
            is StringKey.Destination.Game.Result.Points.Plural -> "${key.points} points"
            is StringKey.Destination.Game.Progress.Rank -> "Rang: ${key.rank}"
            is StringKey.Destination.Game.Progress.TimeInMMSS -> "Temps actuel: ${key.mmss} min"
            is StringKey.Destination.Game.Progress.Attempts.Singular -> "${key.attempt} tentative"
            is StringKey.Destination.Game.Progress.Attempts.Plural -> "${key.attempts} tentatives"
            is StringKey.Destination.Game.Progress.Points.Singular -> "Score actuel: ${key.point}"
            is StringKey.Destination.Game.Progress.Points.Plural -> "Score actuel: ${key.points}"
            is StringKey.Destination.Game.Push.SubscribedDialogTitle -> "Notifications activées"
            is StringKey.Destination.Game.Push.SubscribedDialogMessage -> "Vous recevrez désormais des notifications pour ce jeu"
            is StringKey.Destination.Game.Push.SubscribedDialogClose -> "Fermer"
            is StringKey.Destination.Game.Home.TabExplore -> "Tout les jeux"
            is StringKey.Destination.Game.Home.TabToday -> "Aujourd'hui"
            is StringKey.Destination.Game.Home.Today.ExploreCta -> "Tous les jeux et casse-tête"
            // endregion

            // region Car
            is StringKey.Car.Tab.RecentlyPlayed -> "Continuer à écouter"
            is StringKey.Car.Tab.Home -> "Home"
            is StringKey.Car.Tab.Radio -> "Radio"
            is StringKey.Car.Header.Featured -> "Mis en exergue"
            is StringKey.Car.Header.Podcasts -> "Podcasts"
            is StringKey.Car.MediaMetadata.NewEpisodes -> "Nouveaux épisodes"
            is StringKey.Car.MediaMetadata.Episodes -> "épisodes"
            is StringKey.Car.MediaMetadata.RadioAdbreak -> "Jeux publicitaires"
            is StringKey.Car.Error.Default -> "Oops..."
            is StringKey.Car.Error.Network -> "U plié hors ligne"
            // endregion
        }
}
